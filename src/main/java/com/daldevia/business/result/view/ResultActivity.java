/*
 * Lets the user edit a text and translate it between two languages picked in spinners, starting
 * from a result passed in the intent. initData fills both spinners, shows the first source and
 * translation of the passed bean, and sends a new request through the presenter when the
 * keyboard's search action fires. The presenter answers through ReturnTranslate, which shows the
 * first translated entry or a failure toast. Buttons close the screen, clear both texts, or swap
 * the two languages.
 */
package com.daldevia.business.result.view;

import android.content.Intent;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.naiguikeji.znfy.R;
import com.daldevia.base.BaseActivity;
import com.daldevia.business.data.TranslateBean;
import com.daldevia.business.result.contract.ResultContract;
import com.daldevia.business.result.presenter.ResultPresenter;
import com.daldevia.util.Const;

import org.angmarch.views.NiceSpinner;

public class ResultActivity extends BaseActivity<ResultPresenter> implements ResultContract.IView {
    @BindView(R.id.nice_spinner_src)
    NiceSpinner spinnerSrc;
    @BindView(R.id.nice_spinner_des)
    NiceSpinner spinnerDes;
    @BindView(R.id.tv_result)
    TextView tvRes;
    @BindView(R.id.et_res_search)
    EditText edSearch;


    @Override
    protected ResultPresenter initPresenter() {
        return new ResultPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_res;
    }

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        TranslateBean translateBean = null;
        // Defaults used when there is no intent: source index 0 and target index 1.
        int fromIndex = 0;
        int toIndex = 1;
        if (intent != null) {
            translateBean = (TranslateBean) intent.getSerializableExtra("translate_bean");
            fromIndex = intent.getIntExtra("from_index", 0);
            toIndex = intent.getIntExtra("to_index", 1);
        }
        initSpinner(fromIndex, toIndex);
        if (translateBean != null) {
            // Only the first entry is shown; an empty or absent list leaves both fields blank.
            if (translateBean.getTrans_result() != null && translateBean.getTrans_result().size() > 0) {
                edSearch.setText(translateBean.getTrans_result().get(0).getSrc());
                tvRes.setText(translateBean.getTrans_result().get(0).getDst());
            }
        }
        edSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //搜索功能
                    tvRes.setText("");
                    String searchContent = v.getText().toString();
                    Log.e(TAG, "onEditorAction: searchContent = " + searchContent);
                    // The spinner index picks the key from Const.LAN_LIST_KEY, so that list must
                    // line up by position with Const.LAN_LIST_CN, which supplies the names shown.
                    presenter.translate(searchContent,
                            Const.LAN_LIST_KEY.get(spinnerSrc.getSelectedIndex()),
                            Const.LAN_LIST_KEY.get(spinnerDes.getSelectedIndex()));
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });
    }

    /**
     * 初始化Spinner相关
     * @param fromIndex fromIndex
     * @param toIndex toIndex
     */
    private void initSpinner(int fromIndex, int toIndex) {
        spinnerSrc.attachDataSource(Const.LAN_LIST_CN);
        spinnerSrc.setBackgroundResource(R.drawable.bg_agree_solid);
        spinnerSrc.setTextSize(16);
        // The index must lie within Const.LAN_LIST_CN; an index of 2 selects the third name.
        spinnerSrc.setSelectedIndex(fromIndex);
        spinnerDes.attachDataSource(Const.LAN_LIST_CN);
        spinnerDes.setBackgroundResource(R.drawable.bg_agree_solid);
        spinnerDes.setTextSize(16);
        spinnerDes.setSelectedIndex(toIndex);
    }

    @Override
    public void ReturnTranslate(final TranslateBean bean) {
        // Posts the update to the main thread, where views may be touched, whatever thread
        // delivered the bean.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Error code 0 with at least one result entry means success, and only the first
                // entry is shown.
                if (bean != null && bean.getError_code() == 0 && bean.getTrans_result() != null
                        && bean.getTrans_result().size() > 0) {
                    tvRes.setText(bean.getTrans_result().get(0).getDst());
                } else {
                    Toast.makeText(ResultActivity.this, "翻译失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @OnClick({R.id.iv_result_back, R.id.ib_res_delete, R.id.btn_index_exchange})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_result_back:
                finish();
                break;
            case R.id.ib_res_delete:
                edSearch.setText("");
                tvRes.setText("");
                break;
            case R.id.btn_index_exchange:
                // Both indices are read before either is set, so the swap does not lose the first
                // value: with source 0 and target 1, source becomes 1 and target 0.
                int to = spinnerDes.getSelectedIndex();
                int from = spinnerSrc.getSelectedIndex();
                spinnerDes.setSelectedIndex(from);
                spinnerSrc.setSelectedIndex(to);
                break;
            default:
        }
    }
}
