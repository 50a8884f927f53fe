/*
 * Connects MobileEmailFragment to its inflated layout. The constructor looks up each required view
 * by id, casts it and assigns it to the fragment's package-visible field. It also attaches click
 * listeners that forward to the fragment's four click handlers. Utils.findRequiredView fails with
 * the supplied description when an id is absent, so every bound id must exist in the layout.
 * unbind reverses all of this once, nulling the fields and removing the listeners.
 */
package com.dalvedor.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.dalvedor.R;

public class MobileEmailFragment_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind, which makes a null target the marker of bindings already cleared.
     */
    private MobileEmailFragment target;

    /**
     * The click views are kept so that unbind() can remove their listeners. The fragment itself
     * holds no field for the two send buttons.
     */
    private View viewResendEmailOtp;
    private View viewResendMobileOtp;
    private View viewMobileSendOtp;

    private View viewEmailSendOtp;

    /**
     * The anonymous listeners capture the fragment parameter, so it stays reachable from the views
     * until unbind removes them.
     */
    public MobileEmailFragment_ViewBinding(final MobileEmailFragment fragment, View source) {
        this.target = fragment;

        fragment.llMobileEmail = Utils.findRequiredViewAsType(source, R.id.ll_mobile_email, "field 'llMobileEmail'", LinearLayout.class);
        fragment.cardMobile = Utils.findRequiredViewAsType(source, R.id.card_mobile_verify, "field 'cardMobile'", CardView.class);
        fragment.llMobile = Utils.findRequiredViewAsType(source, R.id.ll_mobile_verify, "field 'llMobile'", LinearLayout.class);
        fragment.cardEmail = Utils.findRequiredViewAsType(source, R.id.card_email_verify, "field 'cardEmail'", CardView.class);
        fragment.llEmail = Utils.findRequiredViewAsType(source, R.id.ll_email_verify, "field 'llEmail'", LinearLayout.class);
        fragment.txtEmail = Utils.findRequiredViewAsType(source, R.id.txt_email, "field 'txtEmail'", EditText.class);
        fragment.editEmailOtp = Utils.findRequiredViewAsType(source, R.id.edit_email_otp, "field 'editEmailOtp'", EditText.class);
        // Views that are both a field and a click source are found once and then cast, and the
        // description names both uses so a missing-view error points at each.
        View view = Utils.findRequiredView(source, R.id.txt_resend_email_otp, "field 'textResendEmailOtp' and method 'onEmailReSendOtpClick'");
        fragment.textResendEmailOtp = Utils.castView(view, R.id.txt_resend_email_otp, "field 'textResendEmailOtp'", TextView.class);
        viewResendEmailOtp = view;
        // DebouncingOnClickListener drops a second click that arrives before the first one is
        // re-enabled on the main thread, so a fast double tap on resend runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onEmailReSendOtpClick();
            }
        });
        fragment.textEmailButton = Utils.findRequiredViewAsType(source, R.id.txt_email_button, "field 'textEmailButton'", TextView.class);
        fragment.textVerifiedEmail = Utils.findRequiredViewAsType(source, R.id.txt_verified_email, "field 'textVerifiedEmail'", TextView.class);
        fragment.inputEmailOtp = Utils.findRequiredViewAsType(source, R.id.input_email_otp, "field 'inputEmailOtp'", TextInputLayout.class);
        fragment.txtMobile = Utils.findRequiredViewAsType(source, R.id.txt_mobile, "field 'txtMobile'", EditText.class);
        fragment.editMobileOtp = Utils.findRequiredViewAsType(source, R.id.edit_mobile_otp, "field 'editMobileOtp'", EditText.class);
        View view1 = Utils.findRequiredView(source, R.id.txt_resend_mobile_otp, "field 'textResendMobileOtp' and method 'onMobileReSendOtpClick'");
        fragment.textResendMobileOtp = Utils.castView(view1, R.id.txt_resend_mobile_otp, "field 'textResendMobileOtp'", TextView.class);
        viewResendMobileOtp = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onMobileReSendOtpClick();
            }
        });
        fragment.textMobileButton = Utils.findRequiredViewAsType(source, R.id.txt_mobile_button, "field 'textMobileButton'", TextView.class);
        fragment.inputMobileOtp = Utils.findRequiredViewAsType(source, R.id.input_mobile_otp, "field 'inputMobileOtp'", TextInputLayout.class);
        fragment.textVerifiedMobile = Utils.findRequiredViewAsType(source, R.id.txt_verified_mobile, "field 'textVerifiedMobile'", TextView.class);
        // The send cards are bound only for clicks, so the lookup describes just the method and no
        // fragment field is assigned.
        View view2 = Utils.findRequiredView(source, R.id.card_mobile_send_otp, "method 'onMoblileSendOtpClick'");
        viewMobileSendOtp = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onMoblileSendOtpClick();
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.card_email_send_otp, "method 'onEmailSendOtpClick'");
        viewEmailSendOtp = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onEmailSendOtpClick();
            }
        });
    }

    @Override
    public void unbind() {
        MobileEmailFragment fragment = this.target;
        // Guards against a second unbind, which would otherwise dereference listener views that
        // were already nulled.
        if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first means any later call hits the guard above.
        this.target = null;

        fragment.llMobileEmail = null;
        fragment.cardMobile = null;
        fragment.llMobile = null;
        fragment.cardEmail = null;
        fragment.llEmail = null;
        fragment.txtEmail = null;
        fragment.editEmailOtp = null;
        fragment.textResendEmailOtp = null;
        fragment.textEmailButton = null;
        fragment.textVerifiedEmail = null;
        fragment.inputEmailOtp = null;
        fragment.txtMobile = null;
        fragment.editMobileOtp = null;
        fragment.textResendMobileOtp = null;
        fragment.textMobileButton = null;
        fragment.inputMobileOtp = null;
        fragment.textVerifiedMobile = null;

        // Removing each listener drops the views' reference to the fragment captured in the
        // anonymous classes.
        viewResendEmailOtp.setOnClickListener(null);
        viewResendEmailOtp = null;
        viewResendMobileOtp.setOnClickListener(null);
        viewResendMobileOtp = null;
        viewMobileSendOtp.setOnClickListener(null);
        viewMobileSendOtp = null;
        viewEmailSendOtp.setOnClickListener(null);
        viewEmailSendOtp = null;
    }
}
