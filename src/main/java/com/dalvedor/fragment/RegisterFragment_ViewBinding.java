package com.dalvedor.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.dalvedor.R;

public class RegisterFragment_ViewBinding implements Unbinder {
  private RegisterFragment target;

  private View btnRegisterView;

  private View txtTncView;

  private View txtLoginView;

  private View crdFacebookView;

  private View crdGoogleView;

  /**
   * The findRequired calls throw if an id is missing from the layout or has another type. The
   * layout must therefore contain every bound view.
   */
  public RegisterFragment_ViewBinding(final RegisterFragment target, View source) {
    this.target = target;

    target.tilPhone = Utils.findRequiredViewAsType(source, R.id.til_phone, "field 'tilPhone'", TextInputLayout.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", AppCompatEditText.class);
    target.tilEmail = Utils.findRequiredViewAsType(source, R.id.til_email, "field 'tilEmail'", TextInputLayout.class);
    target.tilName = Utils.findRequiredViewAsType(source, R.id.til_name, "field 'tilName'", TextInputLayout.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", AppCompatEditText.class);
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'edtEmail'", AppCompatEditText.class);
    target.tilPassword = Utils.findRequiredViewAsType(source, R.id.til_password, "field 'tilPassword'", TextInputLayout.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edtPassword'", AppCompatEditText.class);
    target.tilReferCode = Utils.findRequiredViewAsType(source, R.id.til_refer_code, "field 'tilReferCode'", TextInputLayout.class);
    target.edtReferCode = Utils.findRequiredViewAsType(source, R.id.edt_refer_code, "field 'edtReferCode'", AppCompatEditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onRegisterClick'");
    target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", Button.class);
    btnRegisterView = view;
    // DebouncingOnClickListener drops a click that arrives right after another one, so a double
    // tap does not open two verify dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRegisterClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_tnc, "field 'txtTnc' and method 'onTncClick'");
    target.txtTnc = Utils.castView(view, R.id.txt_tnc, "field 'txtTnc'", TextView.class);
    txtTncView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTncClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_login, "field 'txtLogin' and method 'onLoginClick'");
    target.txtLogin = Utils.castView(view, R.id.txt_login, "field 'txtLogin'", TextView.class);
    txtLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLoginClick();
      }
    });
    // The card views have no field in the fragment. They are kept here only so unbind can detach
    // their listeners.
    view = Utils.findRequiredView(source, R.id.crd_facebook, "method 'onFacebookClick'");
    crdFacebookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFacebookClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.crd_google, "method 'onGoogleClick'");
    crdGoogleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGoogleClick();
      }
    });
  }

  @Override
  public void unbind() {
    RegisterFragment target = this.target;
    // A second unbind is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tilPhone = null;
    target.edtPhone = null;
    target.tilEmail = null;
    target.tilName = null;
    target.edtName = null;
    target.edtEmail = null;
    target.tilPassword = null;
    target.edtPassword = null;
    target.tilReferCode = null;
    target.edtReferCode = null;
    target.btnRegister = null;
    target.txtTnc = null;
    target.txtLogin = null;

    // Listeners are cleared so the views stop holding references to the fragment.
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
    txtTncView.setOnClickListener(null);
    txtTncView = null;
    txtLoginView.setOnClickListener(null);
    txtLoginView = null;
    crdFacebookView.setOnClickListener(null);
    crdFacebookView = null;
    crdGoogleView.setOnClickListener(null);
    crdGoogleView = null;
  }
}
