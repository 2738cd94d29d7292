/*
 * Runs the typed-translation screen: the user picks source and target languages in two spinners,
 * types text, and asks the presenter to translate it, with the answer coming back through
 * ReturnTranslate. initData seeds the spinner selections from intent extras, and onClick handles
 * back, swap and translate. Spinner positions are used as indexes into Const.LAN_LIST_KEY, so that
 * list must line up position by position with Const.LAN_LIST_CN. ReturnTranslate may be called off
 * the main thread, so it switches to it before touching views.
 */
package com.daldevia.business.translate.view;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.naiguikeji.znfy.R;
import com.daldevia.base.BaseActivity;
import com.daldevia.business.data.TranslateBean;
import com.daldevia.business.translate.contract.TranslateVoiceContract;
import com.daldevia.business.translate.presenter.TranslateVoicePresenter;
import com.daldevia.util.Const;

import org.angmarch.views.NiceSpinner;

public class TranslateWriteActivity extends BaseActivity<TranslateVoicePresenter> implements TranslateVoiceContract.IView {

    @BindView(R.id.nice_spinner_src)
    NiceSpinner spinnerSrc;
    @BindView(R.id.nice_spinner_des)
    NiceSpinner spinnerDes;
    @BindView(R.id.tv_result)
    TextView tv_result;
    @BindView(R.id.et_input)
    EditText et_input;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_write;
    }

    @Override
    protected TranslateVoicePresenter initPresenter() {
        return new TranslateVoicePresenter(this);
    }

    @Override
    protected void initData() {
        super.initData();
        Log.e(TAG, "initData Thread.currentThread().getId()：" + Thread.currentThread().getId());
        Intent intent = getIntent();
        // These defaults make the first list entry the source and the second the target when there
        // is no intent or an extra is missing.
        int src = 0;
        int des = 1;
        if (intent != null) {
            src = getIntent().getIntExtra("language_src", 0);
            des = getIntent().getIntExtra("language_des", 1);
        }
        initSpinner(src, des);
    }

    private void initSpinner(int src, int des) {
        // Both spinners show the same list, so a given index means the same language in either
        // one.
        spinnerSrc.attachDataSource(Const.LAN_LIST_CN);
        spinnerSrc.setTextSize(16);
        spinnerSrc.setSelectedIndex(src);
        spinnerSrc.setTextColor(Color.BLACK);
        spinnerDes.attachDataSource(Const.LAN_LIST_CN);
        spinnerDes.setTextSize(16);
        spinnerDes.setTextColor(Color.BLACK);
        spinnerDes.setSelectedIndex(des);
    }

    @OnClick({R.id.iv_voice_back, R.id.btn_translate, R.id.btn_index_exchange})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_voice_back:
                finish();
                break;
            case R.id.btn_index_exchange:
                // Both indexes are read before either is set, so nothing is overwritten; for
                // example, source 0 and target 1 become source 1 and target 0.
                int des = spinnerDes.getSelectedIndex();
                int src = spinnerSrc.getSelectedIndex();
                spinnerDes.setSelectedIndex(src);
                spinnerSrc.setSelectedIndex(des);
                break;
            case R.id.btn_translate:
                String text = et_input.getText().toString();
                // Input of only spaces, such as three blanks, trims to length 0 and is refused
                // with a toast, so no request is sent.
                if (TextUtils.isEmpty(text) || text.trim().length() == 0) {
                    Toast.makeText(this, "请输入内容", Toast.LENGTH_SHORT).show();
                } else {
                    // The selected position picks the language key that the presenter sends for
                    // the translation.
                    String fromLan = Const.LAN_LIST_KEY.get(spinnerSrc.getSelectedIndex());
                    String toLan = Const.LAN_LIST_KEY.get(spinnerDes.getSelectedIndex());
                    presenter.translate(text, fromLan, toLan);
                }
                break;
        }
    }

    @Override
    public void ReturnTranslate(final TranslateBean bean) {
        // The callback may arrive on a worker thread, so the view updates are posted to the UI
        // thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A null bean or any nonzero error code counts as failure; otherwise only the
                // first entry of the translation results is shown.
                if (bean == null || bean.getError_code() != 0) {
                    Toast.makeText(TranslateWriteActivity.this, "翻译失败", Toast.LENGTH_SHORT).show();
                } else {
                    tv_result.setText(bean.getTrans_result().get(0).getDst());
                }
            }
        });
    }
}
