/*
 * Looks up the fragment's six views in the inflated layout and assigns them to its fields, then
 * nulls those fields again on unbind. Each lookup throws if the id is missing or the view is not
 * of the expected type, so the layout must contain all six.
 */
package com.dalvedor.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dalvedor.R;

public class CouponPagerFragment_ViewBinding implements Unbinder {
  private CouponPagerFragment target;

  public CouponPagerFragment_ViewBinding(CouponPagerFragment target, View source) {
    this.target = target;

    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'txtTitle'", TextView.class);
    target.txtCouponCode = Utils.findRequiredViewAsType(source, R.id.tv_coupon_code, "field 'txtCouponCode'", TextView.class);
    target.txtTC = Utils.findRequiredViewAsType(source, R.id.tv_t_and_c, "field 'txtTC'", TextView.class);
    target.txtApply = Utils.findRequiredViewAsType(source, R.id.txt_apply, "field 'txtApply'", TextView.class);
    target.rl_applied = Utils.findRequiredViewAsType(source, R.id.rl_applied, "field 'rl_applied'", RelativeLayout.class);
    target.rlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rlItem'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CouponPagerFragment target = this.target;
    // Unbind works only once: target is cleared on the first call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.txtCouponCode = null;
    target.txtTC = null;
    target.txtApply = null;
    target.rl_applied = null;
    target.rlItem = null;
  }
}
