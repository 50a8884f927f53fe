/*
 * Lets the user change their password. onCreate applies the theme, binds views and clears each
 * field's error as soon as its text changes, and onChangeClick validates the three inputs in order
 * before sending them to the server. Validation stops at the first failure and shows its message
 * on that field's TextInputLayout, so only one error appears per tap. The request runs
 * asynchronously through Retrofit, with a progress indicator shown until a response or failure
 * arrives, and the screen closes only when the server reports success. The theme selection
 * captured at creation is passed again in onResume together with the current preference.
 */
package com.dalvedor;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.EditText;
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

public class ChangePasswordActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.til_old_password)
    TextInputLayout tilOldPassword;
    @BindView(R.id.edit_old_password)
    EditText edtOldPassword;
    @BindView(R.id.til_new_password)
    TextInputLayout tilNewPassword;
    @BindView(R.id.edit_new_password)
    EditText edtNewPassword;
    @BindView(R.id.til_confirm_password)
    TextInputLayout tilConfirmPassword;
    @BindView(R.id.edit_confirm_password)
    EditText edtConfirmPassword;

    // Value taken when the screen is created, compared again in onResume
    private Integer gameTypeAtCreate;
    /**
     * Set in onCreate and released in onDestroy. It stays null if onCreate fails before binding, a
     * case the null check in onDestroy allows for.
     */
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Captured before applyTheme and setContentView run. At this point both arguments passed
        // to applyTheme hold the same preference value.
        gameTypeAtCreate = prefs.getSelectedGameType();
        AppUtils.applyTheme(this, gameTypeAtCreate, prefs.getSelectedGameType(), "onCreate");
        setContentView(R.layout.activity_change_password);
        unbinder = ButterKnife.bind(this);
        setupToolbar(toolbar, getString(R.string.change_password));

        // Keeps the keyboard closed when the screen opens, until the user taps a field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // Each watcher clears only its own field's error, so an error set by onChangeClick
        // disappears once the user edits that field.
        edtNewPassword.addTextChangedListener(new EmptyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                tilNewPassword.setError(null);
            }
        });
        edtOldPassword.addTextChangedListener(new EmptyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                tilOldPassword.setError(null);
            }
        });

        edtConfirmPassword.addTextChangedListener(new EmptyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                tilConfirmPassword.setError(null);
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        AppUtils.applyTheme(this, gameTypeAtCreate, prefs.getSelectedGameType(), "onResume");
    }

    @OnClick
    public void onChangeClick() {
        // Inputs are trimmed before they are checked and sent. A password of only spaces therefore
        // counts as empty, and surrounding spaces never reach the server.
        String strOldPassword = edtOldPassword.getText().toString().trim();
        if (strOldPassword.isEmpty()) {
            tilOldPassword.setError(getString(R.string.please_enter_old_password));
            return;
        }
        String strNewPassword = edtNewPassword.getText().toString().trim();
        if (strNewPassword.isEmpty()) {
            tilNewPassword.setError(getString(R.string.please_enter_new_password));
            return;
        }

        // Length is counted after trimming: "abc1234" (7) fails and "abc12345" (8) passes.
        if (strNewPassword.length() < 8) {
            tilNewPassword.setError(getString(R.string.password_should_contain_minimum_character));
            return;
        }

        String strConfirmPassword = edtConfirmPassword.getText().toString().trim();
        if (strConfirmPassword.isEmpty()) {
            tilConfirmPassword.setError(getString(R.string.please_enter_confirm_password));
            return;
        }

        // The comparison is exact and case-sensitive, so "Secret123" and "secret123" are rejected
        // as a mismatch.
        if (!strNewPassword.equals(strConfirmPassword)) {
            tilConfirmPassword.setError(getString(R.string.confirm_password_does_not_match_new_password));
            return;
        }

        showProgress();
        ApiInterface apiInterface = ApiClient.getRetrofit().create(ApiInterface.class);
        // The user id and API version come from stored preferences, not from the screen.
        Call<StatusModel> call = apiInterface.changePassword(prefs.getApiVersion(), prefs.getUserId(), strOldPassword, strNewPassword);
        call.enqueue(new Callback<StatusModel>() {
            @Override
            public void onResponse(Call<StatusModel> call, Response<StatusModel> response) {
                try {
                    // Dismissed first, so the indicator closes even if reading the body throws
                    // below.
                    dismissProgress();
                    // A status id of 1 means success and closes the screen, and any other id shows
                    // the server's message. A null body throws inside the try and is only logged,
                    // which leaves the screen open with no message.
                    if (response.body().getStatusId() == 1) {
                        finish();
                    } else {
                        Toast.makeText(getApplicationContext(), response.body().getStatusMsg(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<StatusModel> call, Throwable t) {
                // On a network or parsing failure, the progress is cleared but no message is
                // shown, and the user stays on the form to retry.
                call.cancel();
                dismissProgress();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) unbinder.unbind();
    }
}
