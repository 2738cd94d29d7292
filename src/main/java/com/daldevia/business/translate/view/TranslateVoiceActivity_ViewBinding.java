/*
 * Binds TranslateVoiceActivity's two language spinners and its RecyclerView, and routes its back
 * and exchange buttons to the activity's onClick. Each clicked view is kept in a field so unbind
 * can detach its listener. unbind also nulls the activity's view fields, and it may run only once.
 */
package com.daldevia.business.translate.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.naiguikeji.znfy.R;

import org.angmarch.views.NiceSpinner;

public class TranslateVoiceActivity_ViewBinding implements Unbinder {
  private TranslateVoiceActivity target;

  private View view2131230919;

  private View view2131230803;

  public TranslateVoiceActivity_ViewBinding(TranslateVoiceActivity target) {
    // Searching from the decor view covers the whole window, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public TranslateVoiceActivity_ViewBinding(final TranslateVoiceActivity target, View source) {
    this.target = target;

    View view;
    target.spinnerSrc = Utils.findRequiredViewAsType(source, R.id.nice_spinner_src, "field 'spinnerSrc'", NiceSpinner.class);
    target.spinnerDes = Utils.findRequiredViewAsType(source, R.id.nice_spinner_des, "field 'spinnerDes'", NiceSpinner.class);
    // findRequiredViewAsType fails at bind time if the id is absent or the view is not a
    // RecyclerView, so layout mistakes show up as soon as the screen opens.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_voice, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_voice_back, "method 'onClick'");
    view2131230919 = view;
    // Both buttons share the activity's one onClick, which must tell them apart by view id.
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
    TranslateVoiceActivity target = this.target;
    // Clearing target first means a repeated unbind fails here rather than running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinnerSrc = null;
    target.spinnerDes = null;
    target.recyclerView = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // anonymous listeners, which capture the activity.
    view2131230919.setOnClickListener(null);
    view2131230919 = null;
    view2131230803.setOnClickListener(null);
    view2131230803 = null;
  }
}
