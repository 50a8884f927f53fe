/*
 * Lets the user pick or type a coupon code and hands an accepted code back to the caller. onCreate
 * binds the layout, reads the amount the caller passed, and wires the offers list and the field's
 * watcher. It then starts loadOffers, which refills the offers list it shares with CouponAdapter.
 * Applying a code sends it, with the user id and that amount, through validateCoupon. Only a
 * status of 1 reaches returnCoupon, which sets RESULT_OK and finishes. The views bound in onCreate
 * are released in onDestroy.
 */
package com.dalvedor;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dalvedor.adapter.CouponAdapter;
import com.dalvedor.model.CouponModel;
import com.dalvedor.model.StatusModel;
import com.dalvedor.utils.ApiClient;
import com.dalvedor.utils.ApiInterface;
import com.dalvedor.utils.AppUtils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CouponActivity extends BaseActivity {
    /**
     * Read from the starting intent and sent unchanged with each validation request. It is null if
     * the caller put no such extra.
     */
    private String amountForCoupon;
    CouponAdapter adapter;

    @BindView(R.id.edt_coupon)
    EditText edtCoupon;

    @BindView(R.id.error_text)
    TextView errorText;

    @BindView(R.id.ivClear)
    ImageView ivClear;
    /**
     * Shared by reference with the adapter, so it is changed in place and followed by
     * notifyDataSetChanged. It is never replaced after onCreate.
     */
    private ArrayList<CouponModel.OfferData> offers;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.txt_apply)
    TextView txtApply;
    private Unbinder unbinder;
    private Integer gameTypeAtCreate;

    /** Shows the clear and apply buttons only while the coupon field has text. */
    public class CouponTextWatcher implements TextWatcher {

        /**
         * The view this watcher was attached to. Its id gates the visibility change below.
         */
        private View editText;

        private CouponTextWatcher(View view) {
            this.editText = view;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            String text = editable.toString();
            if (this.editText.getId() == R.id.edt_coupon) {
                if (text.length() >= 1) {
                    CouponActivity.this.ivClear.setVisibility(View.VISIBLE);
                    CouponActivity.this.txtApply.setVisibility(View.VISIBLE);
                } else if (text.length() == 0) {
                    CouponActivity.this.ivClear.setVisibility(View.GONE);
                    CouponActivity.this.txtApply.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * showLoader decides whether the blocking progress dialog is shown. Pull-to-refresh passes false
     * because the swipe layout shows its own indicator. Both callbacks stop that indicator.
     */
    private void loadOffers(boolean showLoader) {
        if (showLoader) {
            showProgress();
        }
        ApiClient.getRetrofit().create(ApiInterface.class).getAvailableOffers(prefs.getApiVersion()).enqueue(new Callback<CouponModel>() {
            @Override
            public void onFailure(Call<CouponModel> call, Throwable t) {
                call.cancel();
                CouponActivity.this.dismissProgress();
                // A failure may arrive after onDestroy has unbound the views, so the layout is
                // checked before use.
                if (CouponActivity.this.swipeRefreshLayout != null) {
                    CouponActivity.this.swipeRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onResponse(Call<CouponModel> call, Response<CouponModel> response) {
                try {
                    CouponActivity.this.dismissProgress();
                    CouponActivity.this.swipeRefreshLayout.setRefreshing(false);
                    // The list is emptied before the status is checked. A status other than 1
                    // therefore leaves no stale offers, only the error text.
                    CouponActivity.this.offers.clear();
                    CouponActivity.this.adapter.notifyDataSetChanged();
                    if (response.body().getStatusId() == 1) {
                        // Status 1 with, say, three offers adds all three in one step, refreshes
                        // the list once and hides the error text.
                        CouponActivity.this.offers.addAll(response.body().getOfferData());
                        CouponActivity.this.adapter.notifyDataSetChanged();
                        CouponActivity.this.errorText.setVisibility(View.GONE);
                    } else {
                        CouponActivity.this.errorText.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The accepted code travels under the "COUPON" extra.
     */
    private void returnCoupon(String couponCode) {
        Intent intent = new Intent();
        intent.putExtra("COUPON", couponCode);
        // The result has to be set before finish, so the caller receives RESULT_OK together with
        // the extra.
        setResult(RESULT_OK, intent);
        finish();
    }

    @OnClick
    public void onApplyClick() {
        // The code is trimmed, so input of only spaces counts as empty and sends no request. The
        // trimmed value is what gets validated and returned.
        String code = this.edtCoupon.getText().toString().trim();
        if (code.isEmpty()) {
            Toast.makeText(this, R.string.please_enter_coupon_code, Toast.LENGTH_SHORT).show();
        } else {
            validateCoupon(true, code);
        }
    }

    @OnClick
    public void onClearClick() {
        // Setting empty text fires the watcher, which hides both this clear icon and the apply
        // button.
        this.edtCoupon.setText("");
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The game type is captured here so that onResume can pass both this stored value and the
        // current one.
        gameTypeAtCreate = prefs.getSelectedGameType();
        AppUtils.applyTheme(this, this.gameTypeAtCreate, prefs.getSelectedGameType(), "onCreate");
        // The layout must be set before ButterKnife binds, because binding looks up the ids in it
        // and throws if one is missing.
        setContentView(R.layout.activity_coupon);
        this.unbinder = ButterKnife.bind(this);
        this.amountForCoupon = getIntent().getStringExtra("AMOUNT_FOR_COUPON");
        setupToolbar(this.toolbar, getString(R.string.apply_coupon));
        // offers has to exist before the adapter is built around it.
        this.offers = new ArrayList<>();
        this.adapter = new CouponAdapter(this, this.offers);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.recyclerView.setAdapter(this.adapter);
        this.edtCoupon.addTextChangedListener(new CouponTextWatcher(this.edtCoupon));
        // The user must pull 500 pixels before a refresh starts.
        this.swipeRefreshLayout.setDistanceToTriggerSync(500);
        this.swipeRefreshLayout.setColorSchemeColors(getResources().getColor(android.R.color.holo_blue_bright), getResources().getColor(android.R.color.holo_green_light), getResources().getColor(android.R.color.holo_orange_light), getResources().getColor(android.R.color.holo_red_light));
        this.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull without network stops the indicator at once instead of leaving it
                // spinning.
                if (CouponActivity.this.isNetworkAvailable(true)) {
                    CouponActivity.this.loadOffers(false);
                } else {
                    CouponActivity.this.swipeRefreshLayout.setRefreshing(false);
                }
            }
        });
        // Only this first load shows the blocking dialog. Refreshes rely on the swipe indicator
        // instead.
        if (AppUtils.isNetworkAvailable(this, true)) {
            loadOffers(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After this the bound view fields are null.
        this.unbinder.unbind();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplies the theme with both the game type stored at creation and the current
        // preference, which may have changed since onCreate.
        AppUtils.applyTheme(this, this.gameTypeAtCreate, prefs.getSelectedGameType(), "onCreate");
    }

    /**
     * showLoader decides whether the progress dialog is shown. A status of 1 finishes the activity with the
     * code. Any other status shows the server's message. A missing body throws inside the try and
     * is only printed.
     */
    public void validateCoupon(boolean showLoader, final String couponCode) {
        if (showLoader) {
            showProgress();
        }
        ApiClient.getRetrofit().create(ApiInterface.class).getValidateCouponCode(prefs.getApiVersion(), prefs.getUserId(), this.amountForCoupon, couponCode).enqueue(new Callback<StatusModel>() {
            @Override
            public void onFailure(Call<StatusModel> call, Throwable t) {
                // A network failure only closes the dialog. No message is shown and the activity
                // stays open.
                call.cancel();
                CouponActivity.this.dismissProgress();
            }

            @Override
            public void onResponse(Call<StatusModel> call, Response<StatusModel> response) {
                try {
                    CouponActivity.this.dismissProgress();
                    if (response.body().getStatusId() == 1) {
                        // couponCode is the trimmed value passed in, not the field's current text,
                        // so edits made during the request do not change what is returned.
                        CouponActivity.this.returnCoupon(couponCode);
                    } else {
                        AppUtils.showErrorSnackbar(CouponActivity.this, response.body().getStatusMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
