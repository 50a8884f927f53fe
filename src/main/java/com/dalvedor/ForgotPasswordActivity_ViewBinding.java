/*
 * Wires ForgotPasswordActivity to its layout. The constructor finds eight display and input views
 * and stores them in the activity, and it attaches debounced click handlers to three views. The
 * resend text goes to getResetPasswordOtp, the submit button to onSubmitClick, and the phone-login
 * text to onLoginWithPhone. unbind clears every field and listener and fails if called a second
 * time.
 */
package com.dalvedor;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ForgotPasswordActivity_ViewBinding implements Unbinder {
  private ForgotPasswordActivity target;

  /**
   * These three views keep their listeners only so unbind can detach them; the activity itself
   * never reads them.
   */
  private View viewTxtResend;

  private View viewBtnSubmit;

  private View viewTxtLoginPhone;

  public ForgotPasswordActivity_ViewBinding(final ForgotPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtOtpSentTo = Utils.findRequiredViewAsType(source, R.id.txt_otp_to, "field 'txtOtpSentTo'", TextView.class);
    target.tilOtp = Utils.findRequiredViewAsType(source, R.id.til_otp, "field 'tilOtp'", TextInputLayout.class);
    target.tilPassword = Utils.findRequiredViewAsType(source, R.id.til_password, "field 'tilPassword'", TextInputLayout.class);
    target.tilConfirmPassword = Utils.findRequiredViewAsType(source, R.id.til_confirm_password, "field 'tilConfirmPassword'", TextInputLayout.class);
    target.edtOtp = Utils.findRequiredViewAsType(source, R.id.edt_otp, "field 'edtOtp'", EditText.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edtPassword'", EditText.class);
    target.edtConfirmPassword = Utils.findRequiredViewAsType(source, R.id.edt_confirm_password, "field 'edtConfirmPassword'", EditText.class);
    // The resend view is both a field and a click target. It is found once, cast to TextView for
    // the field, and reused for the listener, and the description string names both roles for the
    // error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.txt_resend, "field 'txtResendOtp' and method 'getResetPasswordOtp'");
    target.txtResendOtp = Utils.castView(view, R.id.txt_resend, "field 'txtResendOtp'", TextView.class);
    viewTxtResend = view;
    // Debouncing drops a click that arrives before the previous one has been handled, so a double
    // tap does not send two OTP requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getResetPasswordOtp();
      }
    });
    target.txtRemaining = Utils.findRequiredViewAsType(source, R.id.txt_remaining, "field 'txtRemaining'", TextView.class);
    target.txtSupport = Utils.findRequiredViewAsType(source, R.id.txt_support, "field 'txtSupport'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onSubmitClick'");
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_login_phone, "method 'onLoginWithPhone'");
    viewTxtLoginPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginWithPhone();
      }
    });
  }

  @Override
  public void unbind() {
    ForgotPasswordActivity target = this.target;
    // target is cleared first, so any later unbind fails here instead of touching views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields lets the activity drop its view references;
    // ForgotPasswordActivity.onDestroy cancels its timer before this point because the timer
    // writes to txtRemaining and txtResendOtp.
    target.toolbar = null;
    target.txtOtpSentTo = null;
    target.tilOtp = null;
    target.tilPassword = null;
    target.tilConfirmPassword = null;
    target.edtOtp = null;
    target.edtPassword = null;
    target.edtConfirmPassword = null;
    target.txtResendOtp = null;
    target.txtRemaining = null;
    target.txtSupport = null;

    // Detaching the listeners ensures that a click arriving after unbind no longer calls into the
    // activity.
    viewTxtResend.setOnClickListener(null);
    viewTxtResend = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
    viewTxtLoginPhone.setOnClickListener(null);
    viewTxtLoginPhone = null;
  }
}
