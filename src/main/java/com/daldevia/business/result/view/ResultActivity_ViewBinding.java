/*
 * Connects ResultActivity's spinner, text and edit fields and its onClick handler to views in a
 * layout, and releases them on unbind. The constructor resolves every required view and stores the
 * three clickable ones so that unbind can later detach their debouncing listeners. unbind may run
 * only once.
 */
package com.daldevia.business.result.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.naiguikeji.znfy.R;

import org.angmarch.views.NiceSpinner;

public class ResultActivity_ViewBinding implements Unbinder {
  private ResultActivity target;

  /**
   * The clickable views are kept only so unbind can remove their listeners; each is set once in
   * the constructor.
   */
  private View view7f0800c4;

  private View view7f080099;

  private View view7f080053;

  public ResultActivity_ViewBinding(ResultActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ResultActivity_ViewBinding(final ResultActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not a NiceSpinner, with the field name in the
    // message.
    target.spinnerSrc = Utils.findRequiredViewAsType(source, R.id.nice_spinner_src, "field 'spinnerSrc'", NiceSpinner.class);
    target.spinnerDes = Utils.findRequiredViewAsType(source, R.id.nice_spinner_des, "field 'spinnerDes'", NiceSpinner.class);
    target.tvRes = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvRes'", TextView.class);
    target.edSearch = Utils.findRequiredViewAsType(source, R.id.et_res_search, "field 'edSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_result_back, "method 'onClick'");
    view7f0800c4 = view;
    // Every click goes to the same onClick, which picks the action by the view's id; rapid repeat
    // clicks are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_res_delete, "method 'onClick'");
    view7f080099 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_index_exchange, "method 'onClick'");
    view7f080053 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ResultActivity target = this.target;
    // Guards against a second unbind, after which target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinnerSrc = null;
    target.spinnerDes = null;
    target.tvRes = null;
    target.edSearch = null;

    view7f0800c4.setOnClickListener(null);
    view7f0800c4 = null;
    view7f080099.setOnClickListener(null);
    view7f080099 = null;
    view7f080053.setOnClickListener(null);
    view7f080053 = null;
  }
}
