package com.dalvedor.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.dalvedor.BaseActivity;
import com.dalvedor.LoginRegisterActivity;
import com.dalvedor.OTPActivity;
import com.dalvedor.R;
import com.dalvedor.WebViewActivity;
import com.dalvedor.model.StatusModel;
import com.dalvedor.utils.ApiClient;
import com.dalvedor.utils.ApiInterface;
import com.dalvedor.utils.AppUtils;

import app.state.EmptyTextWatcher;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registration tab of LoginRegisterActivity. It validates the form, asks whether the code goes to
 * the phone or the email, registers the user, then opens OTPActivity.
 */
public class RegisterFragment extends com.dalvedor.fragment.BaseFragment {
    @BindView(R.id.btn_register)
    Button btnRegister;
    @BindView(R.id.edt_email)
    AppCompatEditText edtEmail;
    @BindView(R.id.edt_name)
    AppCompatEditText edtName;
    @BindView(R.id.edt_password)
    AppCompatEditText edtPassword;
    @BindView(R.id.edt_phone)
    AppCompatEditText edtPhone;
    @BindView(R.id.edt_refer_code)
    AppCompatEditText edtReferCode;
    @BindView(R.id.til_email)
    TextInputLayout tilEmail;
    @BindView(R.id.til_name)
    TextInputLayout tilName;
    @BindView(R.id.til_password)
    TextInputLayout tilPassword;
    @BindView(R.id.til_phone)
    TextInputLayout tilPhone;
    @BindView(R.id.til_refer_code)
    TextInputLayout tilReferCode;
    @BindView(R.id.txt_login)
    TextView txtLogin;
    @BindView(R.id.txt_tnc)
    TextView txtTnc;

    /**
     * Read from the host activity's intent. When true, a confirmed OTP finishes the host with
     * RESULT_OK.
     */
    private boolean isGuest;

    Dialog verifyDialog;
    TextView otpButton, cancelButton;
    RadioButton phoneRadio, emailRadio;

    @Override
    public void onResume() {
        super.onResume();
        // Prefills the phone field from a number held statically by LoginRegisterActivity. This
        // runs on every resume, so a non-empty stored number replaces whatever the user typed.
        if (LoginRegisterActivity.phoneNumber != null && !LoginRegisterActivity.phoneNumber.isEmpty())
            edtPhone.setText(LoginRegisterActivity.phoneNumber);
    }

    /**
     * A medium of "1" sends the code to the phone and any other value sends it to the email. The
     * same value is passed to OTPActivity as MEDIUM. The progress shown here is dismissed in both
     * callbacks.
     */
    private void registerUser(String name, final String phone, final String email, final String password, String referral, final String medium){
        ((BaseActivity)getActivity()).showProgress();
        Call<StatusModel> call = ApiClient.getRetrofit().create(ApiInterface.class).registration(preferences.getApiVersion(),name, phone, email, password, referral, "1", preferences.getFirebaseId(), medium,"1");
        call.enqueue(new retrofit2.Callback<StatusModel>() {
            @Override
            public void onResponse(Call<StatusModel> call, Response<StatusModel> response) {
                try {
                    ((BaseActivity)getActivity()).dismissProgress();
                    if (response.body() == null) {
                        AppUtils.showAlertDialog(getActivity(), "Alert!", "Registration failed (" + response.code() + ")", false, null);
                        return;
                    }
                    if (response.body().getStatusId() == 1) {
                        // Request code 111 must match the check in onActivityResult.
                        startActivityForResult(new Intent(getActivity(), OTPActivity.class).putExtra("OTP_FOR", "REGISTRATION").putExtra("MEDIUM",medium)
                                .putExtra("IS_GUEST", isGuest).putExtra("RECEIVER",medium.equals("1") ? phone : email).putExtra("TOKEN", response.body().getToken()), 111);
                        Toast.makeText(getActivity(), response.body().getStatusMsg(), Toast.LENGTH_LONG).show();
                    } else {
                        // Any status other than 1 shows the server message and leaves the form as
                        // filled.
                        AppUtils.showAlertDialog(getActivity(), "Alert!", response.body().getStatusMsg(), false, null);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<StatusModel> call, Throwable t) {
                call.cancel();
                if (getActivity() != null) {
                    ((BaseActivity)getActivity()).dismissProgress();
                }
            }
        });
    }

    /**
     * A new dialog is built on every call, and the user's radio choice decides the medium. The
     * dialog is not cancelable, so only its two buttons close it.
     */
    private void showVerifyDialog(final String name, final String phone, final String email, final String password, final String referCode) {

        verifyDialog = new Dialog(getContext());
        verifyDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        verifyDialog.setContentView(R.layout.layout_verify);
        verifyDialog.setCancelable(false);

        otpButton = (TextView)verifyDialog.findViewById(R.id.btnOtp);
        cancelButton = (TextView)verifyDialog.findViewById(R.id.btnCancel);
        phoneRadio = (RadioButton)verifyDialog.findViewById(R.id.radioPhone);
        emailRadio = (RadioButton)verifyDialog.findViewById(R.id.radioEmail);

        phoneRadio.setText(phone);
        emailRadio.setText(email);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                verifyDialog.dismiss();
            }
        });

        otpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // If neither radio is checked, the dialog just closes and no request is sent.
                if(phoneRadio.isChecked()){
                    registerUser(name, phone, email, password, referCode,"1");
                }else if(emailRadio.isChecked()){
                    registerUser(name, phone, email, password, referCode,"2");
                }
                verifyDialog.dismiss();
            }
        });
        if (verifyDialog != null) {
            verifyDialog.show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        isGuest = getActivity().getIntent().getBooleanExtra("IS_GUEST", false);
        View view = inflater.inflate(R.layout.fragment_register, container, false);
        ButterKnife.bind(this, view);
        // Each watcher clears its field's error as soon as the text changes, so a stale message
        // never outlives an edit.
        edtName.addTextChangedListener(new EmptyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tilName.setError(null);
            }
        });
        edtPhone.addTextChangedListener(new EmptyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tilPhone.setError(null);
            }
        });
        edtEmail.addTextChangedListener(new EmptyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tilEmail.setError(null);
            }
        });
        edtPassword.addTextChangedListener(new EmptyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tilPassword.setError(null);
            }
        });
        edtReferCode.addTextChangedListener(new EmptyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tilReferCode.setError(null);
            }
        });
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only guests are sent back to the caller. After a regular registration this fragment
        // stays in place.
        if (requestCode == 111 && resultCode == Activity.RESULT_OK && isGuest) {
            getActivity().setResult(Activity.RESULT_OK, new Intent());
            getActivity().finish();
        }
    }

    @OnClick(R.id.crd_facebook)
    public void onFacebookClick() {
        if (isNetworkAvailable(true)) {
            // Delegates to the static login button owned by LoginRegisterActivity.
            LoginRegisterActivity.loginButton.performClick();
        }
    }

    @OnClick(R.id.crd_google)
    public void onGoogleClick() {
        if (isNetworkAvailable(true)) {
            ((LoginRegisterActivity)getActivity()).startGoogleSignIn();
        }
    }

    @OnClick(R.id.txt_login)
    public void onLoginClick() {
        ((LoginRegisterActivity)getActivity()).selectTab(0);
    }

    @OnClick(R.id.btn_register)
    public void onRegisterClick() {
        // Checks run in field order and stop at the first failure, so only one error shows at a
        // time.
        hideKeyboard();
        String name = edtName.getText().toString().trim();
        if (name.isEmpty()) {
            tilName.setError(getContext().getString(R.string.please_enter_your_name));
            return;
        }
        String phone = edtPhone.getText().toString().trim();
        if (phone.isEmpty()) {
            tilPhone.setError(getContext().getString(R.string.please_enter_mobile_number));
            return;
        }
        // normalizePhone returns null for a number it rejects. The normalized form, not the typed
        // text, is what gets sent.
        phone = AppUtils.normalizePhone(phone);
        if (phone == null) {
            tilPhone.setError(getContext().getString(R.string.please_enter_valid_mobile_number));
            return;
        }
        String email = edtEmail.getText().toString().trim();
        if (email.isEmpty()) {
            tilEmail.setError(getContext().getString(R.string.please_enter_email_address));
            return;
        } else if (!AppUtils.isValidEmail(email)) {
            tilEmail.setError(getContext().getString(R.string.please_enter_valid_email_address));
            return;
        }
        String password = edtPassword.getText().toString().trim();
        if (password.isEmpty()) {
            tilPassword.setError(getContext().getString(R.string.please_enter_password));
            return;
        }
        // The trimmed password is both checked and sent, so leading and trailing spaces do not
        // count toward the 8 characters.
        if (password.length() < 8) {
            tilPassword.setError(getContext().getString(R.string.password_should_contain_minimum_character));
            return;
        }
        // The referral code is optional, and an empty string is passed through.
        String referral = edtReferCode.getText().toString().trim();
        // When offline, a toast is shown instead of the dialog and the form keeps its values.
        if (isNetworkAvailable(true)) {
            showVerifyDialog(name,phone,email,password,referral);
        }
    }

    @OnClick(R.id.txt_tnc)
    public void onTncClick() {
        startActivity(new Intent(getActivity(), WebViewActivity.class).putExtra("TITLE", "TERMS & CONDITIONS").putExtra("URL", "https://app.example/api/term_condition"));
    }
}
