/*
 * Connects a ChangePasswordActivity to its layout. The constructor fills the activity's seven view
 * fields from source and routes debounced taps on card_change_password to onChangeClick, and
 * unbind() clears those fields and that listener. unbind() may run only once: the target reference
 * is nulled on the first call, and a second call throws.
 */
package com.dalvedor;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputLayout;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
    private ChangePasswordActivity target;

    /**
     * The change button has no activity field. This reference exists so unbind() can remove its
     * listener.
     */
    private View viewChangePassword;

    public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tilOldPassword = Utils.findRequiredViewAsType(source, R.id.til_old_password, "field 'tilOldPassword'", TextInputLayout.class);
        target.edtOldPassword = Utils.findRequiredViewAsType(source, R.id.edit_old_password, "field 'edtOldPassword'", EditText.class);
        target.tilNewPassword = Utils.findRequiredViewAsType(source, R.id.til_new_password, "field 'tilNewPassword'", TextInputLayout.class);
        target.edtNewPassword = Utils.findRequiredViewAsType(source, R.id.edit_new_password, "field 'edtNewPassword'", EditText.class);
        target.tilConfirmPassword = Utils.findRequiredViewAsType(source, R.id.til_confirm_password, "field 'tilConfirmPassword'", TextInputLayout.class);
        target.edtConfirmPassword = Utils.findRequiredViewAsType(source, R.id.edit_confirm_password, "field 'edtConfirmPassword'", EditText.class);
        // The button is looked up only for its click, so no cast is needed, and a missing id
        // throws with the handler name in its message.
        view = Utils.findRequiredView(source, R.id.card_change_password, "method 'onChangeClick'");
        viewChangePassword = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onChangeClick();
            }
        });
    }

    @Override
    public void unbind() {
        ChangePasswordActivity target = this.target;
        // Checked before clearing, so a repeat call fails at once rather than dereferencing the
        // already nulled viewChangePassword.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.tilOldPassword = null;
        target.edtOldPassword = null;
        target.tilNewPassword = null;
        target.edtNewPassword = null;
        target.tilConfirmPassword = null;
        target.edtConfirmPassword = null;

        // Removing the listener drops the anonymous class's captured target, so a tap after
        // unbind() cannot call onChangeClick.
        viewChangePassword.setOnClickListener(null);
        viewChangePassword = null;
    }
}
