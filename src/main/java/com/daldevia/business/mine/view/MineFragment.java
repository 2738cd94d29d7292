/*
 * Shows the user's saved nickname and a round-cropped avatar above a list of strings from the
 * presenter. initData connects the RecyclerView to a MineAdapter and fills it with the presenter's
 * data. Clicking an item opens NormalActivity with the clicked position as its type extra. The
 * name and avatar come from SharePreferenceUtils, where MainActivity's init stores them when no
 * avatar was saved.
 */
package com.daldevia.business.mine.view;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.naiguikeji.znfy.R;
import com.daldevia.base.BaseFragment;
import com.daldevia.business.mine.adapter.MineAdapter;
import com.daldevia.business.mine.contract.MineContract;
import com.daldevia.business.mine.presenter.MinePresenter;
import com.daldevia.business.normal.view.NormalActivity;
import com.daldevia.util.SharePreferenceUtils;

/**
 * 我的
 */

public class MineFragment extends BaseFragment<MinePresenter> implements MineContract.IView {

    @BindView(R.id.iv_mine_avatar)
    ImageView ivAvatar;
    @BindView(R.id.iv_mine_nickname)
    TextView tvNickName;
    @BindView(R.id.recyclerview_mine)
    RecyclerView recyclerView;

    private MineAdapter adapter;

    public static MineFragment newInstance() {
        return new MineFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected MinePresenter initPresenter() {
        return new MinePresenter(this);
    }

    @Override
    protected void initData(View view, Bundle bundle) {
        super.initData(view, bundle);
        adapter = new MineAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // The list content comes entirely from the presenter, and the adapter only renders it.
        adapter.setNewData(presenter.getListData());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Object item = adapter.getItem(position);
                Log.d(TAG, "onItemClick: position = " + position + ", item = " + item);
                // Position 4 opens nothing and is only logged; every other position is passed on
                // as the page type.
                if (position != 4) {
                    startActivity(position);
                }
            }
        });
        tvNickName.setText(SharePreferenceUtils.getNickName());
        // Glide loads the saved avatar, crops it to a circle and ties the request to the host
        // activity's lifecycle.
        Glide.with(getActivity())
                .load(SharePreferenceUtils.getAvatar())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(ivAvatar);
    }

    @Override
    public void startActivity(int pager) {
        Intent intent = new Intent(getActivity(), NormalActivity.class);
        // The list position is sent under the key "type", so NormalActivity receives it as the
        // page to show.
        intent.putExtra("type", pager);
        startActivity(intent);
    }
}
