/*
 * Connects MainActivity's annotated fields and click handler to views in its layout. The
 * constructor finds the six menu icons and labels and writes them into the activity. It then gives
 * each of the three menu containers a click listener that forwards to onTitleClick. unbind
 * reverses both steps and may run only once.
 */
package com.daldevia.business.main.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.naiguikeji.znfy.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as released.
   */
  private MainActivity target;

  /**
   * The three container views are kept so that unbind can remove their listeners.
   */
  private View view7f0800d9;

  private View view7f0800db;

  private View view7f0800da;

  public MainActivity_ViewBinding(MainActivity target) {
    // Searches from the window's decor view, so ids anywhere in the activity's content are found.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field if the id is absent or the view has
    // another type, so the layout and the fields must match.
    target.ivIndex = Utils.findRequiredViewAsType(source, R.id.iv_menu_index, "field 'ivIndex'", ImageView.class);
    target.tvIndex = Utils.findRequiredViewAsType(source, R.id.tv_menu_index, "field 'tvIndex'", TextView.class);
    target.ivThesaurus = Utils.findRequiredViewAsType(source, R.id.iv_menu_thesaurus, "field 'ivThesaurus'", ImageView.class);
    target.tvThesaurus = Utils.findRequiredViewAsType(source, R.id.tv_menu_thesaurus, "field 'tvThesaurus'", TextView.class);
    target.ivMine = Utils.findRequiredViewAsType(source, R.id.iv_menu_mine, "field 'ivMine'", ImageView.class);
    target.tvMine = Utils.findRequiredViewAsType(source, R.id.tv_menu_mine, "field 'tvMine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_main_index, "method 'onTitleClick'");
    view7f0800d9 = view;
    // The debouncing listener drops rapid repeat clicks before passing the clicked view on, and
    // onTitleClick picks the tab by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTitleClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_main_thesaurus, "method 'onTitleClick'");
    view7f0800db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTitleClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_main_mine, "method 'onTitleClick'");
    view7f0800da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTitleClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIndex = null;
    target.tvIndex = null;
    target.ivThesaurus = null;
    target.tvThesaurus = null;
    target.ivMine = null;
    target.tvMine = null;

    // Clearing the listeners releases the anonymous listeners' hold on the activity.
    view7f0800d9.setOnClickListener(null);
    view7f0800d9 = null;
    view7f0800db.setOnClickListener(null);
    view7f0800db = null;
    view7f0800da.setOnClickListener(null);
    view7f0800da = null;
  }
}
