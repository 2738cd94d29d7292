package com.daldevia.business.result.contract;

import com.daldevia.business.data.TranslateBean;

public interface ResultContract {
    /**
     * This is the view side of ResultPresenter, which passes each answer straight through.
     */
    interface IView {
        /**
         * Gets the translation, or null when the call failed; may be called off the main thread.
         */
        void ReturnTranslate(TranslateBean bean);
    }
}
