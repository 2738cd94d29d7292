/*
 * Binds TranslateWriteActivity's spinners, result text, input field and three buttons. The back,
 * translate and exchange buttons all route to the one onClick, which tells them apart by view id.
 * Each clicked view is kept in a field so unbind can detach its listener. unbind also clears the
 * activity's view fields, and a second call throws.
 */
package com.daldevia.business.translate.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.naiguikeji.znfy.R;

import org.angmarch.views.NiceSpinner;

public class TranslateWriteActivity_ViewBinding implements Unbinder {
  private TranslateWriteActivity target;

  private View view2131230919;

  private View view2131230805;

  private View view2131230803;

  public TranslateWriteActivity_ViewBinding(TranslateWriteActivity target) {
    // Searching from the decor view covers the whole window, so this must run after the activity's
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public TranslateWriteActivity_ViewBinding(final TranslateWriteActivity target, View source) {
    this.target = target;

    View view;
    target.spinnerSrc = Utils.findRequiredViewAsType(source, R.id.nice_spinner_src, "field 'spinnerSrc'", NiceSpinner.class);
    target.spinnerDes = Utils.findRequiredViewAsType(source, R.id.nice_spinner_des, "field 'spinnerDes'", NiceSpinner.class);
    // Each lookup fails at once, naming the quoted field, if the id is missing or the view has a
    // different type.
    target.tv_result = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tv_result'", TextView.class);
    target.et_input = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'et_input'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_voice_back, "method 'onClick'");
    view2131230919 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Translate clicks pass through debouncing, which keeps a quick double tap from sending two
    // translation requests.
    view = Utils.findRequiredView(source, R.id.btn_translate, "method 'onClick'");
    view2131230805 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_index_exchange, "method 'onClick'");
    view2131230803 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    TranslateWriteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind hit the check above instead of clearing the
    // fields again.
    this.target = null;

    target.spinnerSrc = null;
    target.spinnerDes = null;
    target.tv_result = null;
    target.et_input = null;

    view2131230919.setOnClickListener(null);
    view2131230919 = null;
    view2131230805.setOnClickListener(null);
    view2131230805 = null;
    view2131230803.setOnClickListener(null);
    view2131230803 = null;
  }
}
