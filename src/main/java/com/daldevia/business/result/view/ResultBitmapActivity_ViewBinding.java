/*
 * Connects ResultBitmapActivity's image and text fields and its back-button handler to views in a
 * layout, and clears them on unbind.
 */
package com.daldevia.business.result.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.naiguikeji.znfy.R;

public class ResultBitmapActivity_ViewBinding implements Unbinder {
  private ResultBitmapActivity target;

  /**
   * Held so unbind can detach the back view's listener.
   */
  private View view7f0800c4;

  public ResultBitmapActivity_ViewBinding(ResultBitmapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ResultBitmapActivity_ViewBinding(final ResultBitmapActivity target, View source) {
    this.target = target;

    View view;
    target.ivResBitmap = Utils.findRequiredViewAsType(source, R.id.iv_result_bitmap, "field 'ivResBitmap'", ImageView.class);
    // Throws if the id is absent or the view is not a TextView.
    target.tvRes = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvRes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_result_back, "method 'onClick'");
    view7f0800c4 = view;
    // The debouncing listener ignores a click that arrives before the previous one has finished.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ResultBitmapActivity target = this.target;
    // A second unbind throws because the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivResBitmap = null;
    target.tvRes = null;

    view7f0800c4.setOnClickListener(null);
    view7f0800c4 = null;
  }
}
