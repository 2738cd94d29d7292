/*
 * Connects MineFragment's three annotated fields to views found under the given fragment root
 * view, and unbind clears them once.
 */
package com.daldevia.business.mine.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.naiguikeji.znfy.R;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_mine_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.iv_mine_nickname, "field 'tvNickName'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_mine, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvNickName = null;
    target.recyclerView = null;
  }
}
