package com.daldevia.business.mine.contract;

public interface MineContract {
    /**
     * Pager values follow the row order of MinePresenter.getListData.
     */
    interface IView {
        /**
         * Opens NormalActivity with the given page type.
         */
        void startActivity(int pager);
    }
}
