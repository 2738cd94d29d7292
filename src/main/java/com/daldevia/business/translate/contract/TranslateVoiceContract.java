package com.daldevia.business.translate.contract;

import com.daldevia.business.data.TranslateBean;

public interface TranslateVoiceContract {
    /**
     * This is the view side of TranslateVoicePresenter, which passes each answer straight through.
     */
    interface IView {
        /**
         * Gets the translation, or null when the call failed; may be called off the main thread.
         */
        void ReturnTranslate(TranslateBean bean);
    }
}
