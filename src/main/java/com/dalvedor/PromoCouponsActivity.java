/*
 * Lets the user redeem a promotional coupon code. onCreate themes the screen for the selected game
 * type, inflates the layout and binds views with ButterKnife, and onDestroy releases that binding.
 * Tapping apply first checks the trimmed text. It then posts the code with the stored user id,
 * email and phone through Retrofit. A status id of 1 shows the server's message, returns RESULT_OK
 * and closes the screen; any other status shows the message as an error. Editing the field clears
 * the input layout's error.
 */
package com.dalvedor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputLayout;
import com.dalvedor.model.StatusModel;
import com.dalvedor.utils.ApiClient;
import com.dalvedor.utils.ApiInterface;
import com.dalvedor.utils.AppUtils;

import app.state.EmptyTextWatcher;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PromoCouponsActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.edt_coupon)
    EditText edtCoupon;
    @BindView(R.id.til_coupon)
    TextInputLayout tilCoupon;
    /**
     * Game type read in onCreate and passed, together with the current preference value, to
     * applyTheme on every resume. The two values differ only if the selection changed after this
     * screen was created.
     */
    private Integer gameTypeAtCreate;
    private Unbinder unbinder;

    @OnClick(R.id.txt_apply)
    public void onApplyClick(View view) {
        hideKeyboard();

        // Trimmed, so input made only of spaces counts as empty: it shows the error and sends
        // nothing to the server.
        String coupon = edtCoupon.getText().toString().trim();
        if (coupon.isEmpty()) {
            tilCoupon.setError(getString(R.string.please_enter_coupon_code));
        } else {
            showProgress();
            ApiInterface apiService = ApiClient.getRetrofit().create(ApiInterface.class);
            // The request carries the stored user details plus the code. enqueue runs it
            // asynchronously, so the callbacks below run after onApplyClick has returned.
            Call<StatusModel> call = apiService.usePromotionalCode(prefs.getApiVersion(), prefs.getUserId(),
                    prefs.getUserEmail(), prefs.getUserPhone(), coupon);
            call.enqueue(new Callback<StatusModel>() {
                @Override
                public void onResponse(final Call<StatusModel> call,
                                       final Response<StatusModel> response) {
                    // For an unsuccessful HTTP response Retrofit's body() is null, and getStatusId
                    // then throws. The catch prints the trace, and because dismissProgress already
                    // ran, the screen stays usable.
                    try {
                        dismissProgress();
                        if (response.body().getStatusId() == 1) {
                            AppUtils.showSuccessSnackbar(PromoCouponsActivity.this,
                                    response.body().getStatusMsg());
                            edtCoupon.setText("");
                            // An empty intent with RESULT_OK tells the starting activity that the
                            // coupon was accepted; no other data is returned.
                            setResult(RESULT_OK, new Intent());
                            finish();
                        } else {
                            AppUtils.showErrorSnackbar(PromoCouponsActivity.this,
                                    response.body().getStatusMsg());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(final Call<StatusModel> call,
                                      final Throwable t) {
                    call.cancel();
                    // Dismissing the progress on failure lets the user tap apply again.
                    dismissProgress();
                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gameTypeAtCreate = prefs.getSelectedGameType();
        AppUtils.applyTheme(PromoCouponsActivity.this, gameTypeAtCreate, prefs.getSelectedGameType(),
                "onCreate");
        setContentView(R.layout.activity_promo_coupons);

        unbinder = ButterKnife.bind(this);
        setupToolbar(toolbar, getString(R.string.promotional_coupon));

        edtCoupon.addTextChangedListener(new EmptyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit clears the error set by onApplyClick, so the message goes away as soon
                // as the user starts correcting the code.
                tilCoupon.setError(null);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the bindings made in onCreate.
        unbinder.unbind();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppUtils.applyTheme(PromoCouponsActivity.this, gameTypeAtCreate, prefs.getSelectedGameType(),
                "onCreate");
    }
}
