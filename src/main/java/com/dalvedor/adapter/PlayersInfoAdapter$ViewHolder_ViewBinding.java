/*
 * Connects a PlayersInfoAdapter row holder to the views of its row layout. The constructor looks
 * up each required view by id and stores it in the holder's fields, and unbind clears them again.
 * ButterKnife.bind in the holder constructor creates this object, so the fields are filled before
 * onBindViewHolder reads them.
 */
package com.dalvedor.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dalvedor.R;

public class PlayersInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PlayersInfoAdapter.ViewHolder target;

  @UiThread
  public PlayersInfoAdapter$ViewHolder_ViewBinding(PlayersInfoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws when the id is missing from the layout or the view has another type, so
    // the row layout must contain all five views.
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
    target.txtMatchName = Utils.findRequiredViewAsType(source, R.id.txtMatchName, "field 'txtMatchName'", TextView.class);
    target.txtPoint = Utils.findRequiredViewAsType(source, R.id.txtPoint, "field 'txtPoint'", TextView.class);
    target.txtSelectedBy = Utils.findRequiredViewAsType(source, R.id.txtSelectedBy, "field 'txtSelectedBy'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayersInfoAdapter.ViewHolder target = this.target;
    // A second unbind is rejected because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llMain = null;
    target.txtDate = null;
    target.txtMatchName = null;
    target.txtPoint = null;
    target.txtSelectedBy = null;
  }
}
