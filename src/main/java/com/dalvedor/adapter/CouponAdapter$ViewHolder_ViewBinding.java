/*
 * Fills the four text-view fields of a coupon row holder from the row's view tree and clears them
 * on unbind. Each lookup is required, so a layout missing one of these ids fails when the holder
 * is created. unbind throws if it is called a second time.
 */
package com.dalvedor.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvedor.R;

public class CouponAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CouponAdapter.ViewHolder target;

  @UiThread
  public CouponAdapter$ViewHolder_ViewBinding(CouponAdapter.ViewHolder target, View source) {
    this.target = target;

    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'txtTitle'", TextView.class);
    target.txtCouponCode = Utils.findRequiredViewAsType(source, R.id.tv_coupon_code, "field 'txtCouponCode'", TextView.class);
    target.txtTC = Utils.findRequiredViewAsType(source, R.id.tv_t_and_c, "field 'txtTC'", TextView.class);
    target.txtApply = Utils.findRequiredViewAsType(source, R.id.txt_apply, "field 'txtApply'", TextView.class);
  }

  @Override
  public void unbind() {
    CouponAdapter.ViewHolder target = this.target;
    // The holder is nulled before the fields are cleared, so a repeated unbind is reported with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.txtCouponCode = null;
    target.txtTC = null;
    target.txtApply = null;
  }
}
