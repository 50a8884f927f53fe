/*
 * A feedback form that fills in the stored email, checks the email and the message on submit, and
 * posts email, message and star rating to the server. A status of 1 in the reply closes the
 * screen, and any other status only shows the server's message. The theme is applied in onCreate
 * and again in onResume, using the game type captured at creation and the current one.
 */
package com.dalvedor;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;
import app.state.EmptyTextWatcher;

import com.google.android.material.textfield.TextInputLayout;
import com.dalvedor.model.StatusModel;
import com.dalvedor.utils.ApiClient;
import com.dalvedor.utils.ApiInterface;
import com.dalvedor.utils.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeedbackActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.til_email)
    TextInputLayout tilEmail;
    @BindView(R.id.edt_email)
    EditText edtEmail;
    @BindView(R.id.edt_message)
    EditText edtMessage;
    @BindView(R.id.rating_bar)
    RatingBar ratingBar;

    private Unbinder unbinder;
    /**
     * Captured in onCreate. onResume passes it alongside the current game type, so the two differ
     * if the game type changed while this screen was in the background.
     */
    private Integer gameTypeAtCreate;

    /**
     * Runs asynchronously with a progress indicator shown. A failed call only hides the progress,
     * so the user gets no message and the form stays as it was.
     */
    private void sendFeedback(String email, String message, String rating) {
        showProgress();
        final ApiInterface apiInterface = ApiClient.getRetrofit().create(ApiInterface.class);
        final Call<StatusModel> call = apiInterface.userFeedback(prefs.getApiVersion(), prefs.getUserId(),
                email, message, rating);
        call.enqueue(new Callback<StatusModel>() {
            @Override
            public void onFailure(Call<StatusModel> call, Throwable t) {
                call.cancel();
                dismissProgress();
            }

            @Override
            public void onResponse(Call<StatusModel> call, Response<StatusModel> response) {
                // A null body, as Retrofit gives for non-2xx replies, throws inside this block and
                // is only logged, with the progress already dismissed.
                try {
                    dismissProgress();
                    if (response.body().getStatusId() == 1) {
                        Toast.makeText(FeedbackActivity.this, response.body().getStatusMsg(), Toast.LENGTH_SHORT).show();
                        finish();
                    } else
                        Toast.makeText(FeedbackActivity.this, response.body().getStatusMsg(), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gameTypeAtCreate = prefs.getSelectedGameType();
        // Both arguments hold the same value here, since gameTypeAtCreate was read from prefs on
        // the line before.
        AppUtils.applyTheme(this, gameTypeAtCreate, prefs.getSelectedGameType(), "onCreate");
        setContentView(R.layout.activity_feedback);
        // Must follow setContentView, because binding looks views up in the content that has just
        // been set.
        unbinder = ButterKnife.bind(this);
        setupToolbar(toolbar, getString(R.string.feedback));
        edtEmail.setText(prefs.getUserEmail());
        // Puts the cursor after the prefilled email so that typing appends to it.
        edtEmail.setSelection(edtEmail.getText().length());
        edtMessage.requestFocus();
        // While a finger is down, asks the parent not to take over the gesture so the message
        // field can scroll itself; ACTION_UP hands control back. Returning false lets the field
        // still handle the touch.
        edtMessage.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                view.getParent().requestDisallowInterceptTouchEvent(true);
                // ACTION_MASK strips the pointer-index bits so that only the action itself is
                // compared.
                if ((motionEvent.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                    view.getParent().requestDisallowInterceptTouchEvent(false);
                }
                return false;
            }
        });
        // Any edit clears a validation error shown on the email layout.
        edtEmail.addTextChangedListener(new EmptyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tilEmail.setError(null);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null)
            unbinder.unbind();
    }

    @OnClick
    public void onFeedbackClick() {
        // The checks run in order (empty email, malformed email, empty message) and stop at the
        // first failure, so only one error shows at a time.
        hideKeyboard();
        String email = edtEmail.getText().toString().trim();
        if (email.isEmpty()) {
            tilEmail.setError(getString(R.string.please_enter_email_address));
            return;
        }
        if (!AppUtils.isValidEmail(email)) {
            tilEmail.setError(getString(R.string.please_enter_valid_email_address));
            return;
        }
        String message = edtMessage.getText().toString().trim();
        if (message.isEmpty()) {
            Toast.makeText(this, R.string.please_enter_message, Toast.LENGTH_SHORT).show();
            return;
        }
        // The float rating is sent as text, so four stars become "4.0" and three and a half become
        // "3.5".
        String rating = String.valueOf(ratingBar.getRating());
        if (isNetworkAvailable(true))
            sendFeedback(email, message, rating);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppUtils.applyTheme(this, gameTypeAtCreate, prefs.getSelectedGameType(), "onResume");
    }
}
