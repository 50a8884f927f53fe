/*
 * Connects PasswordActivity's view fields and click handlers to the inflated layout, and undoes
 * that wiring on unbind. The constructor assigns each field from source and fails if a view is
 * missing or has the wrong type. It attaches debounced click listeners for submit, forgot password
 * and login with phone. The three clickable views are kept so unbind can detach their listeners
 * after nulling the activity's fields.
 */
package com.dalvedor;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

public class PasswordActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null target means the bindings are already cleared.
   */
  private PasswordActivity target;

  private View submitButtonView;

  private View forgotPasswordView;

  private View loginWithPhoneView;

  /**
   * Clicks pass through DebouncingOnClickListener, which ignores a repeat click that arrives
   * before the first click has been handled. A quick double tap on submit therefore starts one
   * login.
   */
  public PasswordActivity_ViewBinding(final PasswordActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'edtEmail'", EditText.class);
    target.tilPassword = Utils.findRequiredViewAsType(source, R.id.til_password, "field 'tilPassword'", TextInputLayout.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edtPassword'", EditText.class);
    // Views that get a listener are fetched untyped with findRequiredView and then cast
    // separately, so the plain View can be kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onSubmitClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    submitButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_forgot, "field 'txtForgotPassword' and method 'onForgotPassword'");
    target.txtForgotPassword = Utils.castView(view, R.id.txt_forgot, "field 'txtForgotPassword'", TextView.class);
    forgotPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForgotPassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_login_phone, "field 'txtLoginWithPhone' and method 'onLoginWithPhone'");
    target.txtLoginWithPhone = Utils.castView(view, R.id.txt_login_phone, "field 'txtLoginWithPhone'", TextView.class);
    loginWithPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginWithPhone();
      }
    });
  }

  @Override
  public void unbind() {
    PasswordActivity target = this.target;
    // A second unbind throws IllegalStateException instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.edtEmail = null;
    target.tilPassword = null;
    target.edtPassword = null;
    target.btnSubmit = null;
    target.txtForgotPassword = null;
    target.txtLoginWithPhone = null;

    // Removing the listeners stops these views holding anonymous classes that reference the
    // activity.
    submitButtonView.setOnClickListener(null);
    submitButtonView = null;
    forgotPasswordView.setOnClickListener(null);
    forgotPasswordView = null;
    loginWithPhoneView.setOnClickListener(null);
    loginWithPhoneView = null;
  }
}
