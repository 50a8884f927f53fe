/*
 * Connects CouponActivity's seven view fields and its two click handlers to the inflated layout,
 * and undoes this in unbind. The apply and clear ids are each looked up once, cast into their
 * fields and given debouncing listeners that forward to onApplyClick and onClearClick. The raw
 * views are kept here so unbind can remove those listeners. unbind nulls the target first, so a
 * second call throws.
 */
package com.dalvedor;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CouponActivity_ViewBinding implements Unbinder {
    private CouponActivity target;

    private View viewApply;

    private View viewClear;

    /**
     * A missing id or a view of another type makes ButterKnife throw at bind time, naming the
     * field or method from the description string.
     */
    public CouponActivity_ViewBinding(final CouponActivity couponActivity, View view) {
        this.target = couponActivity;
        couponActivity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        couponActivity.recyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        couponActivity.errorText = Utils.findRequiredViewAsType(view, R.id.error_text, "field 'errorText'", TextView.class);
        couponActivity.edtCoupon = Utils.findRequiredViewAsType(view, R.id.edt_coupon, "field 'edtCoupon'", EditText.class);
        View required = Utils.findRequiredView(view, R.id.txt_apply, "field 'txtApply' and method 'onApplyClick'");
        couponActivity.txtApply = Utils.castView(required, R.id.txt_apply, "field 'txtApply'", TextView.class);
        this.viewApply = required;
        required.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                couponActivity.onApplyClick();
            }
        });
        View required2 = Utils.findRequiredView(view, R.id.ivClear, "field 'ivClear' and method 'onClearClick'");
        couponActivity.ivClear = Utils.castView(required2, R.id.ivClear, "field 'ivClear'", ImageView.class);
        this.viewClear = required2;
        required2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                couponActivity.onClearClick();
            }
        });
        couponActivity.swipeRefreshLayout = Utils.findRequiredViewAsType(view, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        CouponActivity couponActivity = this.target;
        if (couponActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        couponActivity.toolbar = null;
        couponActivity.recyclerView = null;
        couponActivity.errorText = null;
        couponActivity.edtCoupon = null;
        couponActivity.txtApply = null;
        couponActivity.ivClear = null;
        couponActivity.swipeRefreshLayout = null;
        // Removing the listeners drops the link from these views to the activity, which the
        // anonymous listeners capture.
        this.viewApply.setOnClickListener(null);
        this.viewApply = null;
        this.viewClear.setOnClickListener(null);
        this.viewClear = null;
    }
}
