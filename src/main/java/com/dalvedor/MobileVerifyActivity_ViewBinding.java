/*
 * Connects a verification screen's views to its activity. The constructor looks up the toolbar,
 * the mobile number field, six OTP entry fields and two buttons under the given root view, and
 * stores them in the activity's fields. Taps on the two buttons are sent to onVerifyClick and
 * onSendOtpClick. unbind undoes this once, clearing the activity's fields and the buttons'
 * listeners.
 */
package com.dalvedor;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MobileVerifyActivity_ViewBinding implements Unbinder {
  private MobileVerifyActivity target;

  /**
   * The two clickable views are kept here so unbind can remove their listeners without another
   * lookup.
   */
  private View viewSendOtp;

  private View viewVerify;

  public MobileVerifyActivity_ViewBinding(final MobileVerifyActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtMobile = Utils.findRequiredViewAsType(source, R.id.txt_mobile, "field 'txtMobile'", EditText.class);
    target.edtOtp1 = Utils.findRequiredViewAsType(source, R.id.edt_otp_1, "field 'edtOtp1'", EditText.class);
    target.edtOtp2 = Utils.findRequiredViewAsType(source, R.id.edt_otp_2, "field 'edtOtp2'", EditText.class);
    target.edtOtp3 = Utils.findRequiredViewAsType(source, R.id.edt_otp_3, "field 'edtOtp3'", EditText.class);
    target.edtOtp4 = Utils.findRequiredViewAsType(source, R.id.edt_otp_4, "field 'edtOtp4'", EditText.class);
    target.edtOtp5 = Utils.findRequiredViewAsType(source, R.id.edt_otp_5, "field 'edtOtp5'", EditText.class);
    target.edtOtp6 = Utils.findRequiredViewAsType(source, R.id.edt_otp_6, "field 'edtOtp6'", EditText.class);
    // One lookup serves both the btnVerify field and the click handler, and the description names
    // both so a failure to find the id points at each.
    view = Utils.findRequiredView(source, R.id.btn_verify, "field 'btnVerify' and method 'onVerifyClick'");
    target.btnVerify = Utils.castView(view, R.id.btn_verify, "field 'btnVerify'", Button.class);
    viewVerify = view;
    // The debouncing listener drops extra taps that arrive in quick succession, so a fast double
    // tap on verify reaches onVerifyClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onVerifyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send_otp, "field 'btnSendOtp' and method 'onSendOtpClick'");
    target.btnSendOtp = Utils.castView(view, R.id.btn_send_otp, "field 'btnSendOtp'", Button.class);
    viewSendOtp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSendOtpClick();
      }
    });
  }

  @Override
  public void unbind() {
    MobileVerifyActivity target = this.target;
    // target is cleared right after this check, so a second unbind call fails here instead of
    // touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.txtMobile = null;
    target.edtOtp1 = null;
    target.edtOtp2 = null;
    target.edtOtp3 = null;
    target.edtOtp4 = null;
    target.edtOtp5 = null;
    target.edtOtp6 = null;
    target.btnVerify = null;
    target.btnSendOtp = null;

    viewVerify.setOnClickListener(null);
    viewVerify = null;
    viewSendOtp.setOnClickListener(null);
    viewSendOtp = null;
  }
}
