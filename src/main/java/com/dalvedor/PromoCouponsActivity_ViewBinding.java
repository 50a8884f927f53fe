/*
 * Binds the toolbar, the coupon field and its input layout into a PromoCouponsActivity, and routes
 * clicks on the apply text to onApplyClick with the clicked view. unbind nulls those three fields
 * and removes the listener. A second unbind call throws IllegalStateException.
 */
package com.dalvedor;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

public class PromoCouponsActivity_ViewBinding implements Unbinder {

    private PromoCouponsActivity target;
    /**
     * Only this view is kept, because it alone has a listener that unbind must detach.
     */
    private View applyView;

    /**
     * Constructor that takes the object to bind and the view associated with it.
     *
     * @param target The object to bind.
     * @param source The view associated with the object.
     */
    public PromoCouponsActivity_ViewBinding(PromoCouponsActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.edtCoupon = Utils.findRequiredViewAsType(source, R.id.edt_coupon, "field 'edtCoupon'", EditText.class);
        target.tilCoupon = Utils.findRequiredViewAsType(source, R.id.til_coupon, "field 'tilCoupon'", TextInputLayout.class);
        // The apply text has no field on the activity, only a click handler, so it is found
        // without a type cast.
        View view = Utils.findRequiredView(source, R.id.txt_apply, "method 'onApplyClick'");
        applyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onApplyClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        PromoCouponsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.edtCoupon = null;
        target.tilCoupon = null;

        // Removing the listener drops its captured reference to the activity.
        applyView.setOnClickListener(null);
        applyView = null;
    }
}
