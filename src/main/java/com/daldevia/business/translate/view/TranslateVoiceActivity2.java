/*
 * Runs the same press-and-hold voice translation flow as TranslateVoiceActivity but without a
 * result list: recognized text and translations are only written to the log. Intent extras choose
 * the initial spinner selections, holding the start button starts the client and releasing it
 * stops the client, and the exchange button swaps the languages. The client is built in initData
 * after the touch listener is set and is destroyed with the screen.
 */
package com.daldevia.business.translate.view;

import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.translate.asr.TransAsrClient;
import com.baidu.translate.asr.TransAsrConfig;
import com.naiguikeji.znfy.R;
import com.daldevia.base.BaseActivity;
import com.daldevia.business.translate.presenter.TranslateVoicePresenter;
import com.daldevia.util.Const;

import org.angmarch.views.NiceSpinner;

public class TranslateVoiceActivity2 extends BaseActivity<TranslateVoicePresenter> {
    private TransAsrConfig config;
    private TransAsrClient client;

    @BindView(R.id.nice_spinner_src)
    NiceSpinner spinnerSrc;
    @BindView(R.id.nice_spinner_des)
    NiceSpinner spinnerDes;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_voice;
    }

    @Override
    protected TranslateVoicePresenter initPresenter() {
        // No presenter is created; client calls are made from this class.
        return null;
    }

    @Override
    protected void initData() {
        super.initData();
        //当前语种下标
        int language_src = 0;
        int language_des = 1;
        Intent intent = getIntent();
        // Missing extras fall back to 0 for the source and 1 for the target.
        if (intent != null) {
            language_src = getIntent().getIntExtra("language_src", 0);
            language_des = getIntent().getIntExtra("language_des", 1);
        }
        initSpinner(language_src, language_des);
        // Recording lasts only while the button is pressed: down starts recognition, up or a
        // cancelled touch stops it.
        // Returning false lets the button still get its normal touch handling.
        findViewById(R.id.btn_voice_start).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // 开始录制
                        Log.e(TAG, "onTouch: down");
                        // Both keys are read from Const.LAN_LIST_KEY at the spinner's selected
                        // index, so that list must line up with Const.LAN_LIST_CN shown in the
                        // spinners.
                        startRecognize(Const.LAN_LIST_KEY.get(spinnerSrc.getSelectedIndex()), Const.LAN_LIST_KEY.get(spinnerDes.getSelectedIndex()));
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // 录制结束
                        Log.e(TAG, "onTouch: up");
                        stopRecognize();
                        break;
                }
                return false;
            }
        });
        initClient();
    }

    private void initSpinner(int language_src, int language_des) {
        spinnerSrc.attachDataSource(Const.LAN_LIST_CN);
        spinnerSrc.setTextSize(16f);
        spinnerSrc.setSelectedIndex(language_src);
        spinnerSrc.setTextColor(Color.BLACK);
        spinnerDes.attachDataSource(Const.LAN_LIST_CN);
        spinnerDes.setTextSize(16f);
        spinnerDes.setTextColor(Color.BLACK);
        spinnerDes.setSelectedIndex(language_des);
    }

    @OnClick(value = {R.id.btn_index_exchange, R.id.iv_voice_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_index_exchange:
                // Both indexes are read before either is set, so neither overwrites the other;
                // source 2 and target 0 become source 0 and target 2.
                int des = spinnerDes.getSelectedIndex();
                int src = spinnerSrc.getSelectedIndex();
                spinnerDes.setSelectedIndex(src);
                spinnerSrc.setSelectedIndex(des);
                break;
            case R.id.iv_voice_back:
                finish();
                break;
        }
    }

    /**
     * 开始识别
     *
     * @param srcLang 原语言
     * @param desLang 译语言
     */
    private void startRecognize(String srcLang, String desLang) {
        Log.d(TAG, "开始语音识别");

        // config is changed on every start and pushed to the client right after, so each recording
        // uses the current settings.
        config.setTtsEnglishType(1);

        //在需要适应新配置时(如创建时，参数被修改等)，调用SetConfig
        client.setConfig(config);
        //开始录音识别与翻译
        //srcLang 源语种
        // desLang 目标语种
        client.startRecognize(srcLang, desLang);
    }

    private void stopRecognize() {
        // 停止录音并进行翻译
        Log.d(TAG, "语音识别结束");
        client.stopRecognize();
    }

    private void initClient() {
        // 初始化client
        config = new TransAsrConfig("YOUR_APP_ID", "YOUR_SECRET_KEY");

        // The config passed here is also kept in a field for startRecognize to update later.
        client = new TransAsrClient(this, config);
        // 1: 中间识别结果，0: 最终结果
        client.setRecognizeListener((type, result) -> {
            // Interim results are logged and otherwise dropped.
            if (type == 1) {
                Log.d(TAG, "中间识别结果：" + result.getAsrResult());

            } else if (type == 0) {
                // A final result with error code 0 logs both texts; any other code logs the error
                // number and message, and nothing changes on screen.
                if (result.getError() == 0) {
                    Log.d(TAG, "最终识别结果：" + result.getAsrResult());
                    Log.d(TAG, "翻译结果：" + result.getTransResult());
                } else {
                    Log.d(TAG, "语音翻译出错 错误码：" + result.getError() + " 错误信息：" + result.getErrorMsg());
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The client holds the recorder and this screen's listener, so it is released with the
        // screen.
        client.destroy();
        super.onDestroy();
    }
}
