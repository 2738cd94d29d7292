/*
 * Binds TranslateVoiceActivity2's two language spinners and routes its back and exchange buttons
 * to the activity's onClick, then undoes all of it in unbind. The lookups search the view passed
 * in, so the content view must already be set, and unbind may run only once.
 */
package com.daldevia.business.translate.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.naiguikeji.znfy.R;

import org.angmarch.views.NiceSpinner;

public class TranslateVoiceActivity2_ViewBinding implements Unbinder {
  private TranslateVoiceActivity2 target;

  /**
   * Held only so unbind can remove the click listener that was set on this view.
   */
  private View view2131230919;

  private View view2131230803;

  public TranslateVoiceActivity2_ViewBinding(TranslateVoiceActivity2 target) {
    // Searching from the decor view covers the whole window, including whatever setContentView
    // installed.
    this(target, target.getWindow().getDecorView());
  }

  public TranslateVoiceActivity2_ViewBinding(final TranslateVoiceActivity2 target, View source) {
    this.target = target;

    View view;
    target.spinnerSrc = Utils.findRequiredViewAsType(source, R.id.nice_spinner_src, "field 'spinnerSrc'", NiceSpinner.class);
    target.spinnerDes = Utils.findRequiredViewAsType(source, R.id.nice_spinner_des, "field 'spinnerDes'", NiceSpinner.class);
    view = Utils.findRequiredView(source, R.id.iv_voice_back, "method 'onClick'");
    view2131230919 = view;
    // A debouncing listener suppresses rapid repeat clicks, so a double tap does not fire onClick
    // twice.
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
    TranslateVoiceActivity2 target = this.target;
    // A second unbind fails here instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinnerSrc = null;
    target.spinnerDes = null;

    view2131230919.setOnClickListener(null);
    view2131230919 = null;
    view2131230803.setOnClickListener(null);
    view2131230803 = null;
  }
}
