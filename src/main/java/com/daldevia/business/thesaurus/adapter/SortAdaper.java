/*
 * Renders a list of strings where one-character entries act as letter headings and longer ones as
 * word rows. Each row layout holds both text views, and convert shows exactly one of them.
 */
package com.daldevia.business.thesaurus.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.naiguikeji.znfy.R;

public class SortAdaper extends BaseQuickAdapter<String, BaseViewHolder> {
    public SortAdaper() {
        super(R.layout.item_thesaurus);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Both visibilities are set in each branch because a recycled row may have last shown the
        // other kind.
        if(item.length()==1){
            helper.setText(R.id.tv_thesaurus_title,item);
            helper.getView(R.id.tv_thesaurus_title).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_thesaurus).setVisibility(View.GONE);
        }else{
            helper.setText(R.id.tv_thesaurus,item);
            helper.getView(R.id.tv_thesaurus_title).setVisibility(View.GONE);
            helper.getView(R.id.tv_thesaurus).setVisibility(View.VISIBLE);
        }
    }
}
