/*
 * Shows a result text from the starting intent beside a picture held in the static
 * CommonUtil.bitmap, with a back button that closes the screen. initData sets the text only when
 * the "result" extra is non-empty and the image only when that shared bitmap is non-null, so
 * whatever code sets the bitmap must do so before this screen starts.
 */
package com.daldevia.business.result.view;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.naiguikeji.znfy.R;
import com.daldevia.base.BaseActivity;
import com.daldevia.business.data.TranslateBean;
import com.daldevia.business.result.contract.ResultContract;
import com.daldevia.business.result.presenter.ResultPresenter;
import com.daldevia.util.CommonUtil;

public class ResultBitmapActivity extends BaseActivity<ResultPresenter> implements ResultContract.IView {
    @BindView(R.id.iv_result_bitmap)
    ImageView ivResBitmap;
    @BindView(R.id.tv_result)
    TextView tvRes;

    @Override
    protected ResultPresenter initPresenter() {
        return new ResultPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_res_voice;
    }

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        if (intent != null) {
            String resultContent = intent.getStringExtra("result");
            // An absent or empty extra leaves the layout's own text in place.
            if (!TextUtils.isEmpty(resultContent)) {
                tvRes.setText(resultContent);
            }
            // This check sits inside the intent check, so with no intent the image is not set
            // either.
            if (CommonUtil.bitmap != null) {
                ivResBitmap.setImageBitmap(CommonUtil.bitmap);
            }
        }
    }

    @Override
    public void ReturnTranslate(TranslateBean bean) {

    }

    @OnClick(R.id.iv_result_back)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_result_back:
                finish();
                break;
            default:
        }
    }
}
