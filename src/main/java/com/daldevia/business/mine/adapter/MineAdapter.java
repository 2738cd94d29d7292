/*
 * Renders each string in the mine list as a row with an icon, the string as its label, and either
 * a trailing arrow or version text. convert first maps the label to a type code from 0 to 4, then
 * maps the type to a drawable.
 */
package com.daldevia.business.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.naiguikeji.znfy.R;

public class MineAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public MineAdapter() {
        super(R.layout.item_mine);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        // A label outside the five known ones keeps -1 and falls through to the default icon.
        int type = -1;
        switch (item) {
            case "关于我们":
                type = 0;
                break;
            case "版本信息":
                type = 1;
                break;
            case "隐私协议":
                type = 2;
                break;
            case "用户协议":
                type = 3;
                break;
            case "意见反馈":
                type = 4;
                break;
            default:
                break;
        }
        // mine_about_us is the default, so both type 0 and unknown labels show it.
        int iconRes = R.drawable.mine_about_us;
        switch (type) {
            case 0:
                break;
            case 1:
                iconRes = R.drawable.mine_version;
                break;
            case 2:
                iconRes = R.drawable.mine_privacy_policy;
                break;
            case 3:
                iconRes = R.drawable.mine_user_agreement;
                break;
            case 4:
                iconRes = R.drawable.mine_response;
                break;
            default:
                break;
        }
        helper.setBackgroundRes(R.id.iv_mine_icon, iconRes);
        helper.setText(R.id.tv_mine, item);
        // Only the label mapped to type 1 hides the arrow and shows the fixed version text. Every
        // other row clears that text, because rows are recycled and would otherwise keep an
        // earlier value.
        if (item.equals("版本信息")) {
            helper.setVisible(R.id.iv_mine_arrow, false);
            helper.setText(R.id.tv_item_ver, "版本 1.2.0");
        } else {
            helper.setVisible(R.id.iv_mine_arrow, true);
            helper.setText(R.id.tv_item_ver, "");
        }
    }
}
