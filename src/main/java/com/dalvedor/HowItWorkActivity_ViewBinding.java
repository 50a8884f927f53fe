package com.dalvedor;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import butterknife.internal.Utils;

/**
 * Wires HowItWorkActivity to its layout by finding the cash-bonus text and the toolbar. It has no
 * click handlers, so unbind only clears those two fields.
 */
public class HowItWorkActivity_ViewBinding implements Unbinder {
  private HowItWorkActivity target;

  public HowItWorkActivity_ViewBinding(HowItWorkActivity target, View source) {
    this.target = target;

    target.txtCashBonus = Utils.findRequiredViewAsType(source, R.id.txt_your_cash_bonus, "field 'txtCashBonus'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    HowItWorkActivity target = this.target;
    // target is cleared first, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtCashBonus = null;
    target.toolbar = null;
  }
}
