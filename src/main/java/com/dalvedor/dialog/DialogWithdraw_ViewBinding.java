/*
 * Looks up btn_got_it in the source layout and gives it a debounced click listener; only that view
 * is retained, and no reference to the DialogWithdraw is kept.
 */
package com.dalvedor.dialog;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvedor.R;

/**
 * Binds the click handler of {@link DialogWithdraw}.
 */
public class DialogWithdraw_ViewBinding implements Unbinder {

    private View viewGotIt;

    public DialogWithdraw_ViewBinding(DialogWithdraw target, View source) {
        // The lookup fails with the given description when btn_got_it is absent from source.
        viewGotIt = Utils.findRequiredView(source, R.id.btn_got_it, "method 'onCloseClick'");
        viewGotIt.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // DialogWithdraw declares no onCloseClick handler
                throw null;
            }
        });
    }

    @Override
    public void unbind() {
        throw new IllegalStateException("Bindings already cleared.");
    }
}
