/*
 * Fills each voice row with the recognized source text and its translation, and registers the play
 * button so its taps reach the adapter's item-child click listener.
 */
package com.daldevia.business.translate.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.naiguikeji.znfy.R;
import com.daldevia.business.data.VoiceInfo;

public class VoiceAdapter extends BaseQuickAdapter<VoiceInfo, BaseViewHolder> {

    public VoiceAdapter(){
        super(R.layout.item_voice_new);
    }
    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, VoiceInfo voiceInfo) {
        // Null items return before any view is touched.
        if(voiceInfo == null) return;
        baseViewHolder.setText(R.id.tv_voice_src,voiceInfo.getSrc());
        baseViewHolder.setText(R.id.tv_voice_dsc,voiceInfo.getDsc());
        baseViewHolder.addOnClickListener(R.id.btn_voice_play);
    }
}
