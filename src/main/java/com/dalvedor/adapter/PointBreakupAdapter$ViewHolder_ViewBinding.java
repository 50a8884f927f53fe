/*
 * Connects a PointBreakupAdapter row holder to its three text views, looked up by id when
 * ButterKnife.bind runs in the holder constructor. unbind nulls those fields so the holder no
 * longer refers to the views.
 */
package com.dalvedor.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dalvedor.R;

public class PointBreakupAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PointBreakupAdapter.ViewHolder target;

  @UiThread
  public PointBreakupAdapter$ViewHolder_ViewBinding(PointBreakupAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws if the inflated row has no view with this id, or if that view is
    // not a TextView.
    target.txtEvent = Utils.findRequiredViewAsType(source, R.id.txt_event, "field 'txtEvent'", TextView.class);
    target.txtPoints = Utils.findRequiredViewAsType(source, R.id.txt_points, "field 'txtPoints'", TextView.class);
    target.txtActual = Utils.findRequiredViewAsType(source, R.id.txt_actual, "field 'txtActual'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PointBreakupAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, since the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtEvent = null;
    target.txtPoints = null;
    target.txtActual = null;
  }
}
