/*
 * Connects OTPActivity to its layout. The constructor finds each annotated view by id in source,
 * casts it and stores it in the activity's field. It also attaches click listeners that call
 * onSubmitClick, onResendOtp and onLoginWithEmail. unbind reverses this once, nulling the
 * activity's view fields and removing those listeners; the activity reaches it through the
 * Unbinder returned by ButterKnife.bind.
 */
package com.dalvedor;

import butterknife.internal.DebouncingOnClickListener;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

public class OTPActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null means the bindings are gone, and a second unbind throws.
   */
  private OTPActivity target;

  /**
   * The three clickable views are kept so unbind can remove their listeners after the activity's
   * fields have been nulled.
   */
  private View viewSubmit;

  private View viewResend;

  private View viewLoginEmail;

  /**
   * findRequiredView throws IllegalStateException naming the field when an id is missing from the
   * layout, so a layout change that drops one of these views fails here at bind time.
   */
  @UiThread
  public OTPActivity_ViewBinding(final OTPActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtOtpSentTo = Utils.findRequiredViewAsType(source, R.id.txt_otp_to, "field 'txtOtpSentTo'", TextView.class);
    target.edtOtp1 = Utils.findRequiredViewAsType(source, R.id.edt_otp_1, "field 'edtOtp1'", EditText.class);
    target.edtOtp2 = Utils.findRequiredViewAsType(source, R.id.edt_otp_2, "field 'edtOtp2'", EditText.class);
    target.edtOtp3 = Utils.findRequiredViewAsType(source, R.id.edt_otp_3, "field 'edtOtp3'", EditText.class);
    target.edtOtp4 = Utils.findRequiredViewAsType(source, R.id.edt_otp_4, "field 'edtOtp4'", EditText.class);
    target.edtOtp5 = Utils.findRequiredViewAsType(source, R.id.edt_otp_5, "field 'edtOtp5'", EditText.class);
    target.edtOtp6 = Utils.findRequiredViewAsType(source, R.id.edt_otp_6, "field 'edtOtp6'", EditText.class);
    // Each clickable view is looked up once and then cast, so the same view both fills the field
    // and receives the listener.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onSubmitClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    viewSubmit = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled on
    // the main thread, so a double tap does not start two submits.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSubmitClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_resend, "field 'txtResendOtp' and method 'onResendOtp'");
    target.txtResendOtp = Utils.castView(view, R.id.txt_resend, "field 'txtResendOtp'", TextView.class);
    viewResend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onResendOtp();
      }
    });
    target.txtRemaining = Utils.findRequiredViewAsType(source, R.id.txt_remaining, "field 'txtRemaining'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_login_email, "field 'txtLoginWithEmail' and method 'onLoginWithEmail'");
    target.txtLoginWithEmail = Utils.castView(view, R.id.txt_login_email, "field 'txtLoginWithEmail'", TextView.class);
    viewLoginEmail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLoginWithEmail();
      }
    });
    target.txtSupport = Utils.findRequiredViewAsType(source, R.id.txt_support, "field 'txtSupport'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OTPActivity target = this.target;
    // target is cleared before anything else, so a repeated call fails at once instead of touching
    // fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.txtOtpSentTo = null;
    target.edtOtp1 = null;
    target.edtOtp2 = null;
    target.edtOtp3 = null;
    target.edtOtp4 = null;
    target.edtOtp5 = null;
    target.edtOtp6 = null;
    target.btnSubmit = null;
    target.txtResendOtp = null;
    target.txtRemaining = null;
    target.txtLoginWithEmail = null;
    target.txtSupport = null;

    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewResend.setOnClickListener(null);
    viewResend = null;
    viewLoginEmail.setOnClickListener(null);
    viewLoginEmail = null;
  }
}
