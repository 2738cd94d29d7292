/*
 * Hosts the main screen: an ll_main area that holds one fragment at a time, and a three-entry
 * bottom menu whose clicks swap that fragment and recolor the menu. On start it registers for
 * EventBus events and then checks the permission list. If every permission is already granted,
 * init runs at once; otherwise it runs after the request returns, whatever the result. init shows
 * the presenter's agreement tips, loads the index fragment and stores a name and avatar if none is
 * saved. menuIndex records the shown tab (0, 1 or 3) and is shared by init, the tips callback and
 * onTitleClick.
 */
package com.daldevia.business.main.view;

import android.Manifest;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.naiguikeji.znfy.R;
import com.daldevia.base.BaseActivity;
import com.daldevia.base.BaseFragment;
import com.daldevia.business.index.view.IndexFragment;
import com.daldevia.business.main.contract.MainContract;
import com.daldevia.business.main.presenter.MainPresenter;
import com.daldevia.business.mine.view.MineFragment;
import com.daldevia.business.thesaurus.view.ThesaurusFragment;
import com.daldevia.util.CommonBus;
import com.daldevia.util.CommonCallback;
import com.daldevia.util.CommonUtil;
import com.daldevia.util.SharePreferenceUtils;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

public class MainActivity extends BaseActivity<MainPresenter> implements EasyPermissions.PermissionCallbacks, MainContract.IView {

    @BindView(R.id.iv_menu_index)
    ImageView ivIndex;
    @BindView(R.id.tv_menu_index)
    TextView tvIndex;
    @BindView(R.id.iv_menu_thesaurus)
    ImageView ivThesaurus;
    @BindView(R.id.tv_menu_thesaurus)
    TextView tvThesaurus;
    @BindView(R.id.iv_menu_mine)
    ImageView ivMine;
    @BindView(R.id.tv_menu_mine)
    TextView tvMine;

    /**
     * Checked and requested as one group: hasPermissions is true only when every entry is granted,
     * so a single missing one sends the whole request.
     */
    private String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.INTERNET,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    /**
     * Current tab: 0 for index, 1 for thesaurus, 3 for mine, and no path sets 2. onTitleClick
     * compares against it so that a click on the shown tab does not reload it.
     */
    private int menuIndex = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected MainPresenter initPresenter() {
        return new MainPresenter(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // The isRegistered check keeps a repeated initData from registering this activity twice,
        // which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initPermissions();
    }

    private void initPermissions() {
        if (EasyPermissions.hasPermissions(this, permissions)) {
            init();
        } else {
            // The request uses code 0, and init waits for onRequestPermissionsResult.
            EasyPermissions.requestPermissions(this, "申请权限", 0, permissions);
        }
    }

    private void init() {
        // The callback's code decides the outcome: 1 keeps the user on tab 0, and any other code
        // exits the app through CommonUtil.
        presenter.showAgreeTips(this, new CommonCallback() {
            @Override
            public void onResult(int code, Object data) {
                if (code == 1)
                    menuIndex = 0;
                else
                    CommonUtil.exitApp(MainActivity.this);
            }
        });
        // The index fragment loads right away and does not wait for the tips callback, so
        // menuIndex is reset here as well.
        menuIndex = 0;
        switchFragment(R.id.ll_main, IndexFragment.newInstance(), false);
        // The presenter's name and avatar are saved only when no avatar is stored yet, so later
        // launches keep the stored values that MineFragment reads.
        if (TextUtils.isEmpty(SharePreferenceUtils.getAvatar())) {
            SharePreferenceUtils.saveNameAndImage(presenter.getNickName(), presenter.getAvatarPath());
        }

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions sorts the results and calls onPermissionsGranted and
        // onPermissionsDenied, which here only log.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        Log.i(TAG, "onRequestPermissionsResult = " + permissions.toString());
        // init runs after every result, denials included, so the main screen still loads when
        // permissions are refused.
        init();
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        Log.i(TAG, "onPermissionsGranted: " + Arrays.toString(perms.toArray()));
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        Log.i(TAG, "onPermissionsDenied: " + Arrays.toString(perms.toArray()));
    }


    /**
     * Runs on the main thread for each posted CommonBus and only logs the event together with the
     * current tab.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CommonBus commonBus) {
        Log.e(TAG, "onEventMainThread: menuIndex = " + menuIndex + ", messageEvent = " + commonBus);
    }

    @OnClick({R.id.ll_main_index, R.id.ll_main_mine, R.id.ll_main_thesaurus})
    public void onTitleClick(View view) {
        // Stays null when the clicked tab is already current, which skips the fragment switch
        // below.
        BaseFragment fragment = null;
        switch (view.getId()) {
            case R.id.ll_main_index:
                Log.e(TAG, "onTitleClick: IndexFragment menuIndex = " + menuIndex);
                if (menuIndex != 0) {
                    menuIndex = 0;
                    fragment = IndexFragment.newInstance();
                    Log.e(TAG, "onTitleClick: IndexFragment");
                    selected(0);
                }
                break;
            case R.id.ll_main_thesaurus:
                if (menuIndex != 1) {
                    menuIndex = 1;
                    fragment = ThesaurusFragment.newInstance();
                    Log.e(TAG, "onTitleClick: ThesaurusFragment");
                    selected(1);
                }
                break;
            case R.id.ll_main_mine:
                // The mine tab uses 3, and selected checks for the same value.
                if (menuIndex != 3) {
                    menuIndex = 3;
                    fragment = MineFragment.newInstance();
                    Log.e(TAG, "onTitleClick: MineFragment");
                    selected(3);
                }
                break;
        }
        if (fragment != null) {
            // Each switch passes a new fragment instance from newInstance.
            switchFragment(R.id.ll_main, fragment, false);
        }
    }

    /**
     * Recolors all three entries at once: the entry matching index gets its selected icon and blue
     * text, and the others get the plain icon and gray text. For example, selected(1) gives ban2
     * with blue for thesaurus, and bann5 and banne3 with gray for index and mine.
     */
    private void selected(int index) {
        ivIndex.setImageResource(index == 0 ? R.drawable.ban1 : R.drawable.bann5);
        tvIndex.setTextColor(index == 0 ? Color.parseColor("#1F93FF") : Color.parseColor("#8D8D8D"));

        ivThesaurus.setImageResource(index == 1 ? R.drawable.ban2 : R.drawable.banne);
        tvThesaurus.setTextColor(index == 1 ? Color.parseColor("#1F93FF") : Color.parseColor("#8D8D8D"));

        ivMine.setImageResource(index == 3 ? R.drawable.mine_s : R.drawable.banne3);
        tvMine.setTextColor(index == 3 ? Color.parseColor("#1F93FF") : Color.parseColor("#8D8D8D"));
    }

}
