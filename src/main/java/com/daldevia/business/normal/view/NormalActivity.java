/*
 * Shows one of several fixed text pages or a feedback form, chosen by the integer "type" extra of
 * the starting intent. initData reads that extra, sets the title and the content text from string
 * resources, then shows either the scrolling content frame or the opinion layout. The back button
 * and the commit button both just close the screen.
 */
package com.daldevia.business.normal.view;

import android.content.Intent;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.naiguikeji.znfy.R;
import com.daldevia.base.BaseActivity;
import com.daldevia.business.normal.presenter.NormalPresenter;

public class NormalActivity extends BaseActivity<NormalPresenter> {
    @BindView(R.id.tv_normal_title)
    TextView tvTitle;
    @BindView(R.id.tv_normal_no_msg)
    TextView tvNoMsg;
    @BindView(R.id.tv_normal_content)
    TextView tvContent;
    @BindView(R.id.fl_content)
    FrameLayout flContent;
    @BindView(R.id.ll_opinion)
    LinearLayout llOpinion;

    /**
     * Only used as the title when the intent is null or its type is outside 0 to 3.
     */
    private String title = "关于我们";

    /**
     * Page selector read from the intent: 0 to 2 pick a text page, 3 picks the feedback layout,
     * and any other value keeps the default title with no content text set.
     */
    private int type = 0;

    @Override
    protected NormalPresenter initPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_normal;
    }

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        flContent.setVisibility(View.VISIBLE);
        tvContent.setVisibility(View.VISIBLE);
        tvNoMsg.setVisibility(View.GONE);
        if (intent != null) {
            // A missing extra gives 0, so a bare intent opens the first text page.
            type = intent.getIntExtra("type", 0);
            switch (type) {
                case 0:
                    title = "隐私条款";
                    tvContent.setText(R.string.yinsi);
                    break;
                case 1:
                    title = "用户协议";
                    tvContent.setText(R.string.user_protocol);
                    break;
                case 2:
                    title = "关于我们";
                    tvContent.setText(R.string.about_us);
                    break;
                // No text is set here; the layout switch below hides the content frame and shows
                // the opinion form instead.
                case 3:
                    // 反馈 这里就切换个布局
                    title = "意见反馈";
                    break;
                default:
            }
        }
        tvTitle.setText(title);
        // Checked after the switch so the layout follows type even with no intent, where type
        // stays 0 and the text frame is shown.
        if (type == 3) {
            flContent.setVisibility(View.GONE);
            llOpinion.setVisibility(View.VISIBLE);
        } else {
            flContent.setVisibility(View.VISIBLE);
            llOpinion.setVisibility(View.GONE);
            tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        }
    }

    @OnClick({R.id.iv_normal_back, R.id.btn_commit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_normal_back:
            // Commit sends nothing here; like back, it only finishes the activity.
            case R.id.btn_commit:
                finish();
                break;
            default:

        }
    }
}
