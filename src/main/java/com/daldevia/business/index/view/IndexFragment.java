/*
 * Home screen whose three buttons each start one translation screen with the same default language
 * pair.
 */
package com.daldevia.business.index.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.daldevia.base.BaseFragment;
import com.daldevia.business.camera.view.CameraActivity;
import com.daldevia.business.translate.view.TranslateVoiceActivity;
import com.daldevia.business.translate.view.TranslateWriteActivity;
import com.naiguikeji.znfy.R;

/**
 * 首页: opens text, voice and camera translation.
 */
public class IndexFragment extends BaseFragment<Object> {

    /**
     * Creates the fragment with no arguments; nothing is read from getArguments.
     */
    public static IndexFragment newInstance() {
        return new IndexFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_index;
    }

    @Override
    protected Object initPresenter() {
        return null;
    }

    @Override
    protected void initData(View view, Bundle savedInstanceState) {
        super.initData(view, savedInstanceState);
        // Each button is wired the same way and differs only in the screen it opens.
        open(view.findViewById(R.id.btn_index_write), TranslateWriteActivity.class);
        open(view.findViewById(R.id.btn_index_voice), TranslateVoiceActivity.class);
        open(view.findViewById(R.id.btn_index_camera), CameraActivity.class);
    }

    /**
     * screen is final so that the anonymous listener can keep it.
     */
    private void open(View entry, final Class<?> screen) {
        entry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), screen);
                // These are indices into Const.LAN_LIST_CN: 0 is 英语 and 1 is 中文, which
                // CameraActivity reads as its spinners' starting choices.
                intent.putExtra("language_src", 0);
                intent.putExtra("language_des", 1);
                startActivity(intent);
            }
        });
    }
}
