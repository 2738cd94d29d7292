/*
 * Passes text to TranslateUtil.translate and gives its view the parsed answer, or null when the
 * call failed. The view is called on the network thread, not the main one.
 */
package com.daldevia.business.translate.presenter;

import com.daldevia.business.data.TranslateBean;
import com.daldevia.business.translate.contract.TranslateVoiceContract;
import com.daldevia.util.CommonCallback;
import com.daldevia.util.TranslateUtil;

public class TranslateVoicePresenter {
    private TranslateVoiceContract.IView view;

    public TranslateVoicePresenter(TranslateVoiceContract.IView view) {
        this.view = view;
    }

    public void translate(String q, String from, String to) {
        TranslateUtil.translate(q, from, to, new CommonCallback() {
            @Override
            public void onResult(int code, Object data) {
                view.ReturnTranslate((TranslateBean) data);
            }
        });
    }
}
