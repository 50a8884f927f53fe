/*
 * Shows, for phone and for email separately, either an entry card or an already-verified row,
 * chosen by the verify status in the VerificationModel passed in the arguments. Each card runs a
 * two-step flow on one button. Its label starts at send_otp; a successful OTP request switches it
 * to verify and starts a 30-second resend countdown; a later click posts the typed code for
 * checking. Every request goes through a Retrofit callback that hides the BaseActivity progress
 * indicator before acting on the result. The two countdown timers are the state shared between the
 * send methods, the countdown starters and onDestroy.
 */
package com.dalvedor.fragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.Spanned;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.dalvedor.BaseActivity;
import com.dalvedor.R;
import com.dalvedor.model.StatusModel;
import com.dalvedor.model.VerificationModel;
import com.dalvedor.utils.ApiClient;
import com.dalvedor.utils.ApiInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MobileEmailFragment extends Fragment {

    /**
     * Read once in onCreate and used by onCreateView without a null check, so the fragment must be
     * created with a "KYC_MODEL" parcelable in its arguments.
     */
    private VerificationModel verificationModel;
    /**
     * These view fields are filled by ButterKnife.bind in onCreateView and are unusable before
     * that call.
     */
    @BindView(R.id.input_email_otp)
    TextInputLayout inputEmailOtp;
    @BindView(R.id.card_email_verify)
    CardView cardEmail;
    @BindView(R.id.edit_email_otp)
    EditText editEmailOtp;
    @BindView(R.id.txt_resend_email_otp)
    TextView textResendEmailOtp;
    @BindView(R.id.txt_email_button)
    TextView textEmailButton;
    @BindView(R.id.txt_email)
    EditText txtEmail;
    @BindView(R.id.txt_verified_email)
    TextView textVerifiedEmail;
    @BindView(R.id.input_mobile_otp)
    TextInputLayout inputMobileOtp;
    @BindView(R.id.card_mobile_verify)
    CardView cardMobile;
    @BindView(R.id.txt_mobile)
    EditText txtMobile;
    @BindView(R.id.edit_mobile_otp)
    EditText editMobileOtp;
    @BindView(R.id.txt_resend_mobile_otp)
    TextView textResendMobileOtp;
    @BindView(R.id.txt_mobile_button)
    TextView textMobileButton;
    @BindView(R.id.txt_verified_mobile)
    TextView textVerifiedMobile;
    @BindView(R.id.ll_mobile_email)
    LinearLayout llMobileEmail;
    @BindView(R.id.ll_mobile_verify)
    LinearLayout llMobile;
    @BindView(R.id.ll_email_verify)
    LinearLayout llEmail;

    /**
     * Null until the first successful OTP request, and sendMobileOtp treats null as "never sent".
     * Each restart creates a new timer rather than reusing this one.
     */
    private CountDownTimer mobileCountdown;
    private CountDownTimer emailCountdown;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        verificationModel = getArguments().getParcelable("KYC_MODEL");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_mobile_email,container,false);
        // Binding must happen before any of the view fields below are touched.
        ButterKnife.bind(this,v);
        // A phone status of "0" shows the entry card; any other value shows the verified row with
        // the number held in the model.
        if(verificationModel.getPhoneNumber().getVerifyStatus().equalsIgnoreCase("0")) {
            cardMobile.setVisibility(View.VISIBLE);
            // setEnabled(true) is called only when this prefill is empty, so a prefilled number
            // keeps whatever enabled state the layout gives it.
            txtMobile.setText(((BaseActivity)getActivity()).prefs.getUserPhone());
            if(txtMobile.getText().toString().isEmpty())
                txtMobile.setEnabled(true);
        } else {
            llMobile.setVisibility(View.VISIBLE);
            textVerifiedMobile.setText(verificationModel.getPhoneNumber().getPhoneNo());
        }
        // Same choice as for the phone: status "0" shows the email card, anything else the
        // verified address from the model.
        if(verificationModel.getEmail().getVerifyStatus().equalsIgnoreCase("0")) {
            cardEmail.setVisibility(View.VISIBLE);
            txtEmail.setText(((BaseActivity)getActivity()).prefs.getUserEmail());
            if(txtEmail.getText().toString().isEmpty())
                txtEmail.setEnabled(true);
        } else {
            llEmail.setVisibility(View.VISIBLE);
            textVerifiedEmail.setText(verificationModel.getEmail().getEmail());
        }
        return v;
    }

    @OnClick(R.id.card_mobile_send_otp)
    public void onMoblileSendOtpClick() {
        // One button serves both steps, and its current label decides which step a click runs.
        if(textMobileButton.getText().toString().equalsIgnoreCase(getResources().getString(R.string.send_otp))) {
            String mobileString = txtMobile.getText().toString().trim();
            if(mobileString.isEmpty()) {
                Toast.makeText(getContext(),getContext().getString(R.string.please_enter_mobile_number),Toast.LENGTH_SHORT).show();
                return;
            }
            // Only the length is checked after trimming. "98765" (5 characters) is rejected, while
            // any entry of 10 or more characters passes.
            if(mobileString.length()<10) {
                Toast.makeText(getContext(),getContext().getString(R.string.please_enter_valid_mobile_number),Toast.LENGTH_SHORT).show();
                return;
            }
            sendMobileOtp();
        }
        // sendMobileOtp returns before its response arrives, so right after a send the label still
        // reads send_otp and this check ends the click. Verification runs only on a later click,
        // after the callback has set the label to verify.
        if(!textMobileButton.getText().toString().equalsIgnoreCase(getResources().getString(R.string.verify)))
            return;
        String otp = editMobileOtp.getText().toString().trim();
        if(otp.isEmpty()) {
            Toast.makeText(getContext(),getContext().getString(R.string.enter_otp),Toast.LENGTH_SHORT).show();
        } else {
            ((BaseActivity)getActivity()).showProgress();
            ApiInterface apiInterface = ApiClient.getRetrofit().create(ApiInterface.class);
            // The number sent for checking is the untrimmed field text, paired with the trimmed
            // OTP.
            apiInterface.verifyPhone(((BaseActivity)getActivity()).prefs.getApiVersion(),txtMobile.getText().toString(),otp).enqueue(new Callback<StatusModel>() {
                @Override
                public void onResponse(Call<StatusModel> call, Response<StatusModel> response) {
                    try {
                        ((BaseActivity) getActivity()).dismissProgress();
                        // A status id of 1 marks success; any other id shows the server's message
                        // and leaves the card open for another try.
                        if (response.body().getStatusId() == 1) {
                            ((BaseActivity)getActivity()).prefs.setPhoneVerified(true);
                            cardMobile.setVisibility(View.GONE);
                            llMobile.setVisibility(View.VISIBLE);
                            // The verified row shows the phone stored in prefs, not the text typed
                            // in the field.
                            textVerifiedMobile.setText(((BaseActivity) getActivity()).prefs.getUserPhone());
                        } else {
                            Toast.makeText(getContext(), response.body().getStatusMsg(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {}
                }

                @Override
                public void onFailure(Call<StatusModel> call, Throwable t) {
                    // A transport failure only hides the progress indicator; no message is shown
                    // and the button keeps its verify label.
                    call.cancel();
                    ((BaseActivity) getActivity()).dismissProgress();
                }
            });
        }
    }

    /**
     * Resend skips the number validation and relies on sendMobileOtp's countdown gate to ignore
     * taps while the timer is running.
     */
    @OnClick(R.id.txt_resend_mobile_otp)
    public void onMobileReSendOtpClick() {
        sendMobileOtp();
    }

    @OnClick(R.id.card_email_send_otp)
    public void onEmailSendOtpClick() {
        if(textEmailButton.getText().toString().equalsIgnoreCase(getResources().getString(R.string.send_otp))) {
            String emailString = txtEmail.getText().toString().trim();
            if (emailString.isEmpty()) {
                Toast.makeText(getContext(), getContext().getString(R.string.please_enter_email_address), Toast.LENGTH_SHORT).show();
                return;
            }

            if (!Patterns.EMAIL_ADDRESS.matcher(emailString).matches()) {
                Toast.makeText(getContext(), getContext().getString(R.string.please_enter_valid_email_address), Toast.LENGTH_SHORT).show();
                return;
            }
            sendEmailOtp();
        }
        // As with the phone, a click that just sent the OTP stops here because the label has not
        // yet changed to verify.
        if(!textEmailButton.getText().toString().equalsIgnoreCase(getResources().getString(R.string.verify)))
            return;
        String otp = editEmailOtp.getText().toString().trim();
        if(otp.isEmpty()) {
            Toast.makeText(getContext(),getContext().getString(R.string.enter_otp),Toast.LENGTH_SHORT).show();
        } else {
            ((BaseActivity)getActivity()).showProgress();
            ApiInterface apiInterface = ApiClient.getRetrofit().create(ApiInterface.class);
            apiInterface.verifyEmail(((BaseActivity)getActivity()).prefs.getApiVersion(),txtEmail.getText().toString(),otp).enqueue(new Callback<StatusModel>() {
                @Override
                public void onResponse(Call<StatusModel> call, Response<StatusModel> response) {
                    try {
                        ((BaseActivity) getActivity()).dismissProgress();
                        if (response.body().getStatusId() == 1) {
                            ((BaseActivity)getActivity()).prefs.setEmailVerified(true);
                            cardEmail.setVisibility(View.GONE);
                            llEmail.setVisibility(View.VISIBLE);
                            // Unlike the phone flow, the verified row shows the address typed in
                            // the field.
                            textVerifiedEmail.setText(txtEmail.getText().toString());
                        } else {
                            Toast.makeText(getContext(), response.body().getStatusMsg(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {}
                }

                @Override
                public void onFailure(Call<StatusModel> call, Throwable t) {
                    call.cancel();
                    ((BaseActivity) getActivity()).dismissProgress();
                }
            });
        }
    }

    @OnClick(R.id.txt_resend_email_otp)
    public void onEmailReSendOtpClick() {
        sendEmailOtp();
    }

    // Requests an OTP only if no countdown has run yet or the last one has finished.
    private void sendEmailOtp() {
        // The gate relies on the resent_otp text set in onFinish containing "Resend". While
        // ticking, the label reads "Request for a new OTP in N Second", which fails the check and
        // blocks the request.
        if(emailCountdown == null || textResendEmailOtp.getText().toString().contains("Resend")) {
            ((BaseActivity) getActivity()).showProgress();
            ApiInterface apiInterface = ApiClient.getRetrofit().create(ApiInterface.class);
            // The email request carries only the address, while the phone request also sends the
            // stored user id.
            apiInterface.requestEmailVerifyOtp(((BaseActivity) getActivity()).prefs.getApiVersion(), txtEmail.getText().toString()).enqueue(new Callback<StatusModel>() {
                @Override
                public void onResponse(Call<StatusModel> call, Response<StatusModel> response) {
                    try {
                        ((BaseActivity) getActivity()).dismissProgress();
                        if (response.body().getStatusId() == 1) {
                            Toast.makeText(getContext(), response.body().getStatusMsg(), Toast.LENGTH_LONG).show();
                            textResendEmailOtp.setVisibility(View.VISIBLE);
                            inputEmailOtp.setVisibility(View.VISIBLE);
                            // Switching the label to verify is what lets the next button click
                            // post the code instead of requesting another one.
                            textEmailButton.setText(getResources().getString(R.string.verify));
                            // Starting the countdown also blocks further requests until it
                            // finishes.
                            startEmailCountdown();
                        } else {
                            Toast.makeText(getContext(), response.body().getStatusMsg(), Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<StatusModel> call, Throwable t) {
                    call.cancel();
                    ((BaseActivity) getActivity()).dismissProgress();
                }
            });
        }
    }

    // Requests an OTP only if no countdown has run yet or the last one has finished.
    private void sendMobileOtp() {
        if(mobileCountdown == null || textResendMobileOtp.getText().toString().contains("Resend")) {
            ((BaseActivity) getActivity()).showProgress();
            ApiInterface apiInterface = ApiClient.getRetrofit().create(ApiInterface.class);
            // Sends the user id from prefs together with the untrimmed number in the field.
            apiInterface.requestPhoneVerifyOtp(((BaseActivity) getActivity()).prefs.getApiVersion(), ((BaseActivity) getActivity()).prefs.getUserId(), txtMobile.getText().toString()).enqueue(new Callback<StatusModel>() {
                @Override
                public void onResponse(Call<StatusModel> call, Response<StatusModel> response) {
                    try {
                        ((BaseActivity) getActivity()).dismissProgress();
                        if (response.body().getStatusId() == 1) {
                            Toast.makeText(getContext(), response.body().getStatusMsg(), Toast.LENGTH_LONG).show();
                            textResendMobileOtp.setVisibility(View.VISIBLE);
                            inputMobileOtp.setVisibility(View.VISIBLE);
                            // Switches the button to its verify step for the next click.
                            textMobileButton.setText(getResources().getString(R.string.verify));
                            startMobileCountdown();
                        } else {
                            Toast.makeText(getContext(), response.body().getStatusMsg(), Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFailure(Call<StatusModel> call, Throwable t) {
                    call.cancel();
                    ((BaseActivity) getActivity()).dismissProgress();
                }
            });
        }
    }

    /**
     * Cancels any running email timer first, so two timers never write to the same label.
     */
    private void startEmailCountdown() {
        try {
            if (emailCountdown != null) {
                emailCountdown.cancel();
            }

            // Runs for 30,000 ms and ticks every 1,000 ms.
            emailCountdown = new CountDownTimer(30000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Integer division floors the remaining time, so 29,500 ms left shows as 29.
                    textResendEmailOtp.setText("Request for a new OTP in " + (millisUntilFinished / 1000) + " Second");
                }

                @Override
                public void onFinish() {
                    // The finished text is parsed as HTML so the resource can carry markup; it is
                    // also the text that the "Resend" gate in sendEmailOtp checks.
                    String blueText = getResources().getString(R.string.resent_otp);
                    Spanned spanned = Html.fromHtml(blueText);
                    textResendEmailOtp.setText(spanned);
                }
            }.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Mirrors startEmailCountdown for the phone label, cancelling the previous mobile timer before
     * starting a new 30-second one.
     */
    private void startMobileCountdown() {
        try {
            if (mobileCountdown != null) {
                mobileCountdown.cancel();
            }

            mobileCountdown = new CountDownTimer(30000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    textResendMobileOtp.setText("Request for a new OTP in " + (millisUntilFinished / 1000) + " Second");
                }

                @Override
                public void onFinish() {
                    String blueText = getResources().getString(R.string.resent_otp);
                    Spanned spanned = Html.fromHtml(blueText);
                    textResendMobileOtp.setText(spanned);
                }
            }.start();
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks and onFinish from writing to views or reading resources after the
        // fragment is gone.
        if(mobileCountdown != null)
            mobileCountdown.cancel();
        if(emailCountdown != null)
            emailCountdown.cancel();
    }
}
