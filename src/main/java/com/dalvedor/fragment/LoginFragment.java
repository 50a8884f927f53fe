/*
 * Runs the first login step: the user types an email or phone number, and the fragment sends it
 * either to a password screen or to an SMS OTP request. An email goes straight to PasswordActivity
 * under request code 110. A phone number is normalized, then an OTP is requested through the
 * Retrofit ApiInterface, and on success OTPActivity opens under code 111. Facebook and Google
 * sign-in and tab switching are handed to the host LoginRegisterActivity. In guest mode, read from
 * the host's intent, the guest card is hidden and a successful 110 or 111 result finishes the host
 * with RESULT_OK.
 */
package com.dalvedor.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;

import app.state.EmptyTextWatcher;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.dalvedor.BaseActivity;
import com.dalvedor.LoginRegisterActivity;
import com.dalvedor.MainActivity;
import com.dalvedor.OTPActivity;
import com.dalvedor.PasswordActivity;
import com.dalvedor.R;
import com.dalvedor.model.StatusModel;
import com.dalvedor.utils.ApiClient;
import com.dalvedor.utils.ApiInterface;
import com.dalvedor.utils.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginFragment extends BaseFragment {
    @BindView(R.id.edt_email_phone)
    AppCompatEditText edtEmailPhone;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.til_email_phone)
    TextInputLayout tilEmailPhone;
    @BindView(R.id.txt_register)
    TextView txtRegister;
    @BindView(R.id.crd_play_as_guest)
    CardView btnGuest;
    /**
     * Set in onCreateView from the host intent's IS_GUEST extra, false when absent. It is passed
     * on to PasswordActivity and OTPActivity and decides whether onActivityResult finishes the
     * host.
     */
    private boolean isGuest;
    /**
     * Passed to requestPermissions, but onRequestPermissionsResult matches the literal 1, so both
     * must change together.
     */
    int permissionRequestCode = 1;
    /**
     * Checked and requested as one set; the retry after the prompt runs only when every entry is
     * granted.
     */
    String[] smsPermissions = new String[]{
            Manifest.permission.READ_SMS,
            Manifest.permission.RECEIVE_SMS
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_login, container, false);
        ButterKnife.bind(this, v);
        isGuest = getActivity().getIntent().getBooleanExtra("IS_GUEST", false);
        // Any edit clears the error set by onNextClick, so a stale message doesn't stay under
        // corrected input.
        edtEmailPhone.addTextChangedListener(new EmptyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tilEmailPhone.setError(null);
            }
        });
        if (isGuest)
            btnGuest.setVisibility(View.GONE);
        else
            btnGuest.setVisibility(View.VISIBLE);
        return v;
    }

    @OnClick
    public void onFacebookClick() {
        // Does nothing unless BaseFragment's network check passes; the tap is then forwarded to
        // the static login button held by LoginRegisterActivity.
        if (isNetworkAvailable(true))
            LoginRegisterActivity.loginButton.performClick();
    }

    @OnClick
    public void onGoogleClick() {
        // Requires the host to be LoginRegisterActivity, which runs the Google sign-in flow.
        if (isNetworkAvailable(true))
            ((LoginRegisterActivity) getActivity()).startGoogleSignIn();
    }

    @OnClick
    public void onNextClick() {
        hideKeyboard();
        // Trimmed, so input of only spaces counts as empty. The email test runs before the phone
        // test: text accepted by isValidEmail opens PasswordActivity, other text goes to
        // normalizePhone, and a null result there shows the invalid-input error.
        String identifier = edtEmailPhone.getText().toString().trim();
        if (identifier.isEmpty())
            tilEmailPhone.setError(getContext().getString(R.string.please_enter_email_or_phone_number));
        else if (AppUtils.isValidEmail(identifier))
            startActivityForResult(new Intent(getActivity(), PasswordActivity.class)
                    .putExtra("EMAIL", identifier).putExtra("IS_GUEST", isGuest), 110);
        else {
            String phone = AppUtils.normalizePhone(identifier);
            if (phone != null) {
                // The permission prompt is asynchronous, so the OTP request below is sent without
                // waiting for its answer.
                if (!AppUtils.hasPermissions(getActivity(), smsPermissions))
                    requestPermissions(smsPermissions, permissionRequestCode);
                requestLoginOtp(phone);
            } else
                tilEmailPhone.setError("Please enter valid email or phone number");
        }
    }

    /**
     * Switches the host to its tab at index 1; the host must be LoginRegisterActivity.
     */
    @OnClick
    public void onRegisterClick() {
        ((LoginRegisterActivity) getActivity()).selectTab(1);
    }

    @OnClick
    public void onSkipForNowClick() {
        // Opens MainActivity without finishing the host, so back returns here.
        startActivity(new Intent(getActivity(), MainActivity.class));
    }

    /**
     * Only a guest-mode RESULT_OK finishes the host, handing RESULT_OK and an empty intent back to
     * the activity that started it; every other result is ignored here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 110: password login, 111: OTP login
        if ((requestCode == 110 || requestCode == 111) && resultCode == Activity.RESULT_OK && isGuest) {
            getActivity().setResult(Activity.RESULT_OK, new Intent());
            getActivity().finish();
        }
    }

    /**
     * Shows the host's progress indicator and enqueues the OTP request with the stored API version
     * and the phone. Retrofit runs the callbacks later, and each of them dismisses the progress.
     */
    private void requestLoginOtp(final String phone) {
        ((BaseActivity) getActivity()).showProgress();
        ApiInterface iApiInterface = ApiClient.getRetrofit().create(ApiInterface.class);
        Call<StatusModel> respCall = iApiInterface.requestPhoneLoginOtp(preferences.getApiVersion(), phone);
        respCall.enqueue(new Callback<StatusModel>() {
            public void onResponse(Call<StatusModel> call, Response<StatusModel> response) {
                // Any exception while handling the reply, such as a null body, which Retrofit
                // returns for a non-2xx response, is printed and dropped, so the user stays on
                // this screen.
                try {
                    ((BaseActivity) getActivity()).dismissProgress();
                    // Status id 1 opens OTPActivity for the same phone with OTP_FOR set to LOGIN
                    // under code 111; any other id shows the server's status message in an alert.
                    if (response.body().getStatusId() == 1)
                        startActivityForResult(new Intent(getActivity(), OTPActivity.class)
                                .putExtra("RECEIVER", phone)
                                .putExtra("IS_GUEST", isGuest)
                                .putExtra("OTP_FOR", "LOGIN"), 111);
                    else
                        AppUtils.showAlertDialog(getActivity(), "Alert!", response.body().getStatusMsg(), true, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Network or conversion failure: the progress is dismissed but no message is shown.
            public void onFailure(Call<StatusModel> call, Throwable t) {
                call.cancel();
                ((BaseActivity) getActivity()).dismissProgress();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // grantResults can be empty when the prompt is interrupted, hence the length check.
            // The retry re-reads the field, so it acts on whatever text is there now.
            case 1:
                // retry once the SMS permissions are granted
                if (grantResults.length > 0 && AppUtils.allPermissionsGranted(grantResults))
                    onNextClick();
                break;
        }
    }
}
