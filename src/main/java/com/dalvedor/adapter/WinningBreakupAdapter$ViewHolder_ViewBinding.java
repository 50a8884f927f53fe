/*
 * Connects the price and range text views of WinningBreakupAdapter.ViewHolder to their views in an
 * item_winning_breakup row, and releases them on unbind. Lookups through ButterKnife throw if
 * either id is missing or is not a TextView. unbind nulls target first, so a second call throws.
 */
package com.dalvedor.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvedor.R;

public class WinningBreakupAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WinningBreakupAdapter.ViewHolder target;

  public WinningBreakupAdapter$ViewHolder_ViewBinding(WinningBreakupAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'txtPrice'", TextView.class);
    target.txtRange = Utils.findRequiredViewAsType(source, R.id.txt_range, "field 'txtRange'", TextView.class);
  }

  @Override
  public void unbind() {
    WinningBreakupAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtPrice = null;
    target.txtRange = null;
  }
}
