/*
 * Sends text to TranslateUtil.translate and hands the parsed answer, or null on failure, to its
 * view. The call returns at once, and the answer arrives later on the network thread.
 */
package com.daldevia.business.result.presenter;

import com.daldevia.business.data.TranslateBean;
import com.daldevia.business.result.contract.ResultContract;
import com.daldevia.util.CommonCallback;
import com.daldevia.util.TranslateUtil;

public class ResultPresenter {
    private ResultContract.IView view;

    public ResultPresenter(ResultContract.IView view) {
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
