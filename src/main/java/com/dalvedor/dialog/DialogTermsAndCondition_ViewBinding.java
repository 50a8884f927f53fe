/*
 * Links a DialogTermsAndCondition to its layout. tv_description goes into the dialog's
 * tvDescription field, and a debounced click on img_close calls onCloseClick. unbind clears the
 * field and the listener, and it may run only once.
 */
package com.dalvedor.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvedor.R;

/**
 * Binds the views and click handlers of {@link DialogTermsAndCondition}.
 */
public class DialogTermsAndCondition_ViewBinding implements Unbinder {

    private DialogTermsAndCondition target;

    private View closeClickView;

    public DialogTermsAndCondition_ViewBinding(DialogTermsAndCondition target, View source) {
        this.target = target;

        target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);

        // Only the listener needs img_close, so it is kept here and not stored on the dialog.
        closeClickView = Utils.findRequiredView(source, R.id.img_close, "method 'onCloseClick'");
        closeClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onCloseClick();
            }
        });
    }

    @Override
    public void unbind() {
        DialogTermsAndCondition target = this.target;
        // A null target marks the bindings as already released, so a repeat call throws instead of
        // touching views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDescription = null;

        closeClickView.setOnClickListener(null);
        closeClickView = null;
    }
}
