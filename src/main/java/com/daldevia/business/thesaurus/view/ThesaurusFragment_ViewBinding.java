/*
 * Connects ThesaurusFragment to its layout. The constructor looks up the sidebar, the list and the
 * search box by id, casts them and stores them in the fragment's fields, then routes camera-button
 * clicks through a debouncing listener to onClick. unbind undoes this by nulling the fields and
 * detaching the click listener; the camera button is kept in a field so unbind can reach it.
 */
package com.daldevia.business.thesaurus.view;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lzj.sidebar.SideBarLayout;
import com.naiguikeji.znfy.R;

public class ThesaurusFragment_ViewBinding implements Unbinder {
  private ThesaurusFragment target;

  private View view7f080097;

  @UiThread
  public ThesaurusFragment_ViewBinding(final ThesaurusFragment target, View source) {
    this.target = target;

    View view;
    target.sidebarView = Utils.findRequiredViewAsType(source, R.id.sidebar, "field 'sidebarView'", SideBarLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'editText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ib_camera, "method 'onClick'");
    view7f080097 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ThesaurusFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sidebarView = null;
    target.recyclerView = null;
    target.editText = null;

    view7f080097.setOnClickListener(null);
    view7f080097 = null;
  }
}
