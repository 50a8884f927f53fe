/*
 * Connects LoginFragment to its inflated layout. The constructor finds each required view in
 * source, stores it in the fragment's field, and attaches debounced click listeners that call the
 * fragment's handlers. The clickable views are kept so unbind can detach their listeners and null
 * the fragment's fields. target doubles as the bound flag, so a second unbind throws. The Facebook
 * and Google cards get only listeners and no fields.
 */
package com.dalvedor.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputLayout;
import com.dalvedor.R;

public class LoginFragment_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind; unbind uses it to detect a repeat call.
     */
    private LoginFragment target;
    /**
     * The clickable views are held here apart from the fragment's fields, because the Facebook and
     * Google views have no field and all five listeners must be removed in unbind.
     */
    private View btnNextView;
    private View txtRegisterView;
    private View btnGuestView;
    private View facebookView;
    private View googleView;

    public LoginFragment_ViewBinding(final LoginFragment fragment, View source) {
        View view;
        target = fragment;
        // The lookup fails, naming the given description, if the id is missing from the layout or
        // the view has another type, so a layout change shows up at bind time rather than as a
        // later null.
        fragment.tilEmailPhone = Utils.findRequiredViewAsType(source, R.id.til_email_phone, "field 'tilEmailPhone'", TextInputLayout.class);
        fragment.edtEmailPhone = Utils.findRequiredViewAsType(source, R.id.edt_email_phone, "field 'edtEmailPhone'", AppCompatEditText.class);
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onNextClick'");
        fragment.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
        btnNextView = view;
        // The debouncing listener filters rapid repeat taps, so a quick double tap doesn't call
        // onNextClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.onNextClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_register, "field 'txtRegister' and method 'onRegisterClick'");
        fragment.txtRegister = Utils.castView(view, R.id.txt_register, "field 'txtRegister'", TextView.class);
        txtRegisterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.onRegisterClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.crd_play_as_guest, "field 'btnGuest' and method 'onSkipForNowClick'");
        fragment.btnGuest = Utils.castView(view, R.id.crd_play_as_guest, "field 'btnGuest'", CardView.class);
        btnGuestView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.onSkipForNowClick();
            }
        });
        // Bound only for its click, yet still required: a missing crd_facebook view fails binding
        // even though the fragment holds no field for it.
        view = Utils.findRequiredView(source, R.id.crd_facebook, "method 'onFacebookClick'");
        facebookView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.onFacebookClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.crd_google, "method 'onGoogleClick'");
        googleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.onGoogleClick();
            }
        });
    }

    /**
     * Clears target first, then the fragment's fields, then each listener, so the views no longer
     * reference the fragment afterwards.
     */
    @Override
    public void unbind() {
        LoginFragment fragment = target;
        if (fragment != null) {
            target = null;
            fragment.tilEmailPhone = null;
            fragment.edtEmailPhone = null;
            fragment.btnNext = null;
            fragment.txtRegister = null;
            fragment.btnGuest = null;
            btnNextView.setOnClickListener(null);
            btnNextView = null;
            txtRegisterView.setOnClickListener(null);
            txtRegisterView = null;
            btnGuestView.setOnClickListener(null);
            btnGuestView = null;
            facebookView.setOnClickListener(null);
            facebookView = null;
            googleView.setOnClickListener(null);
            googleView = null;
            return;
        }
        // Reached only on a second unbind, since the first one nulls target.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
