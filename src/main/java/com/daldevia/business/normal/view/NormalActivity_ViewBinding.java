/*
 * Connects NormalActivity's annotated fields and its onClick handler to views found in a layout,
 * and undoes that on unbind. The constructor looks up each required view and assigns it to the
 * activity, then wraps onClick in debouncing listeners on the back and commit views. unbind clears
 * those fields and listeners and may run only once.
 */
package com.daldevia.business.normal.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.naiguikeji.znfy.R;

public class NormalActivity_ViewBinding implements Unbinder {
  private NormalActivity target;

  /**
   * Kept so unbind can remove the back view's listener.
   */
  private View view7f0800c0;

  private View view7f080050;

  public NormalActivity_ViewBinding(NormalActivity target) {
    // Uses the window's decor view as the search root, so the activity must have set its content
    // view before this is built.
    this(target, target.getWindow().getDecorView());
  }

  public NormalActivity_ViewBinding(final NormalActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is of another type, naming the field in
    // the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_normal_title, "field 'tvTitle'", TextView.class);
    target.tvNoMsg = Utils.findRequiredViewAsType(source, R.id.tv_normal_no_msg, "field 'tvNoMsg'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_normal_content, "field 'tvContent'", TextView.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    target.llOpinion = Utils.findRequiredViewAsType(source, R.id.ll_opinion, "field 'llOpinion'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_normal_back, "method 'onClick'");
    view7f0800c0 = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onClick'");
    view7f080050 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NormalActivity target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvNoMsg = null;
    target.tvContent = null;
    target.flContent = null;
    target.llOpinion = null;

    view7f0800c0.setOnClickListener(null);
    view7f0800c0 = null;
    view7f080050.setOnClickListener(null);
    view7f080050 = null;
  }
}
