package com.daldevia.business.mine.presenter;

import com.daldevia.business.mine.contract.MineContract;

import java.util.Arrays;
import java.util.List;

public class MinePresenter {
    private MineContract.IView view;

    public MinePresenter(MineContract.IView view) {
        this.view = view;
    }

    /**
     * Rows in the order of NormalActivity's types 0 to 3; the version row comes last.
     */
    public List<String> getListData() {
        // Arrays.asList is fixed-size, so add or remove on this list throws
        // UnsupportedOperationException.
        return Arrays.asList("隐私协议", "用户协议", "关于我们", "意见反馈", "版本信息");
    }
}
