package com.daldevia.business.thesaurus.contract;

import com.daldevia.business.data.TranslateBean;

public interface ThesaurusContract {
    /**
     * This is the view side of ThesurusPresenter, which passes each answer straight through.
     */
    interface IView {
        /**
         * Gets the translation, or null when the call failed; may be called off the main thread.
         */
        void ReturnTranslate(TranslateBean bean);
    }
}
