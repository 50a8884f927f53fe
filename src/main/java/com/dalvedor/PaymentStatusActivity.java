/*
 * Runs a wallet top-up payment. On a fresh start it asks the server to create a payment request
 * from the AMOUNT, COUPON and PAYMENTGATWAY extras. It then opens Razorpay checkout when the
 * returned gateway type is "1", or Paytm when it is "2". Both SDKs report back through the
 * listener methods implemented here. A success is sent to the server through verifyPayment with
 * gateway code "1" or "2", while most failure callbacks show a cancel icon, a message and the
 * back-to-wallet label. paymentStatusCode becomes 1 only after the server confirms a payment, and
 * it decides whether leaving the screen returns RESULT_OK.
 */
package com.dalvedor;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dalvedor.model.PaymentRequestModel;
import com.dalvedor.model.StatusModel;
import com.dalvedor.model.vo.PaymentGateway;
import com.dalvedor.utils.ApiClient;
import com.dalvedor.utils.ApiInterface;
import com.dalvedor.utils.AppUtils;
import com.razorpay.Checkout;
import com.razorpay.PaymentResultListener;

import com.paytm.pgsdk.PaytmPaymentTransactionCallback;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the result interfaces of both SDKs, so either checkout calls back into this same
 * screen.
 */
public class PaymentStatusActivity extends BaseActivity implements PaymentResultListener, PaytmPaymentTransactionCallback {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.btn_go_wallet)
    TextView btnGoWallet;
    @BindView(R.id.iv_payment_status)
    ImageView ivPaymentStatus;
    @BindView(R.id.tv_response)
    TextView tvResponse;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.loading_layout)
    RelativeLayout loadingLayout;

    /**
     * Kept so onDestroy can release the bindings.
     */
    private Unbinder butterKnifeUnbinder;
    /**
     * Stays 0 until verifyPayment receives status 1, then holds 1. It is read by onBackPressed and
     * saved across recreation.
     */
    private int paymentStatusCode = 0;
    /**
     * Sent to both createPaymentRequest and verifyPayment, so it is saved with the instance state
     * to keep the two calls consistent.
     */
    private String couponCode = "";
    private Integer gameTypeAtCreate;
    /**
     * Holds the server reply from createPaymentRequest and is null until that reply arrives. Both
     * checkouts and onPaymentSuccess read it.
     */
    private PaymentGateway paymentDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gameTypeAtCreate = prefs.getSelectedGameType();
        AppUtils.applyTheme(this, gameTypeAtCreate, prefs.getSelectedGameType(),"onCreate");
        setContentView(R.layout.activity_payment_status);
        butterKnifeUnbinder = ButterKnife.bind(this);
        setupToolbar(toolbar, getString(R.string.payment_status));

        // A restored instance only reads back the status and the coupon. It makes no new payment
        // request and has no paymentDetail.
        if (savedInstanceState != null) {
            paymentStatusCode = savedInstanceState.getInt("PAYMENT_STATUS_CODE", 0);
            couponCode = savedInstanceState.getString("COUPON", "");
        } else if (getIntent() != null) {
            // Expects the launching intent to carry extras; a missing COUPON extra leaves
            // couponCode null for the server calls.
            couponCode = getIntent().getExtras().getString("COUPON");
            createPaymentRequest(getIntent().getExtras().getString("AMOUNT"), getIntent().getExtras().getString("PAYMENTGATWAY"));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplies the theme on return, passing both the creation-time theme id and the current
        // one.
        AppUtils.applyTheme(this, gameTypeAtCreate, prefs.getSelectedGameType(),"onResume");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("PAYMENT_STATUS_CODE", paymentStatusCode);
        outState.putString("COUPON", couponCode);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinds only if bind ran and returned an unbinder in onCreate.
        if (butterKnifeUnbinder != null) {
            butterKnifeUnbinder.unbind();
        }
    }

    /**
     * Builds the Paytm order from the server's paymentDetail. MOBILE_NO and EMAIL are added only
     * when non-empty. The callback URL and checksum arrive URL-encoded and are decoded as UTF-8
     * first. Results come back through this activity's PaytmPaymentTransactionCallback methods.
     */
    private void startPaytmCheckout() throws UnsupportedEncodingException {
        // Uses the Paytm production service.
        com.paytm.pgsdk.PaytmPGService Service = com.paytm.pgsdk.PaytmPGService.getProductionService();
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("MID", paymentDetail.getmId());
        paramMap.put("ORDER_ID", paymentDetail.getOrderId());
        paramMap.put("CUST_ID", paymentDetail.getCustId());
        paramMap.put("CHANNEL_ID", paymentDetail.getChannelId());
        paramMap.put("TXN_AMOUNT", paymentDetail.getTxnAmount());
        paramMap.put("WEBSITE", paymentDetail.getWebsite());
        if (paymentDetail.getMobile() != null && !paymentDetail.getMobile().isEmpty()) {
            paramMap.put("MOBILE_NO", paymentDetail.getMobile());
        }
        if (paymentDetail.getEmail() != null && !paymentDetail.getEmail().isEmpty()) {
            paramMap.put("EMAIL", paymentDetail.getEmail());
        }
        paramMap.put("CALLBACK_URL", URLDecoder.decode(paymentDetail.getCallBackUrl(), "UTF-8"));
        paramMap.put("CHECKSUMHASH", URLDecoder.decode(paymentDetail.getChecksumHash(), "UTF-8"));
        paramMap.put("INDUSTRY_TYPE_ID", paymentDetail.getIndustryTypeId());
        Service.initialize(new com.paytm.pgsdk.PaytmOrder(paramMap), null);
        Service.startPaymentTransaction(this, true, true, this);
    }

    /**
     * The order id goes into the description. The checkout result arrives later in
     * onPaymentSuccess or onPaymentError.
     */
    public void startRazorpayCheckout() {
        final Checkout co = new Checkout();
        co.setImage(R.drawable.ic_logo);
        co.setFullScreenDisable(true);
        try {
            JSONObject options = new JSONObject();
            options.put("name", getString(R.string.app_name));
            options.put("description", "order_" + paymentDetail.getOrderId());
            options.put("currency", "INR");
            // amount in paise
            options.put("amount", Integer.parseInt(paymentDetail.getTxnAmount()) * 100);
            co.open(this, options);
        } catch (Exception e) {
            showLoading(false);
            AppUtils.showErrorSnackbar(this, getString(R.string.error_in_starting_razorpay_checkout));
        }
    }

    /**
     * The checkout that opens is chosen by the gateway type in the server reply, not by the type
     * argument. A value other than "1" or "2" starts no checkout.
     */
    private void createPaymentRequest(String amount, final String type) {
        showLoading(true);
        ApiInterface service = ApiClient.getRetrofit().create(ApiInterface.class);
        Call<PaymentRequestModel> call = service.createPaymentRequest(prefs.getApiVersion(), prefs.getUserId(), amount, this.couponCode, type);
        call.enqueue(new Callback<PaymentRequestModel>() {
            @Override
            public void onResponse(Call<PaymentRequestModel> call, Response<PaymentRequestModel> response) {
                try {
                    if (response.body().getStatusId() == 1) {
                        paymentDetail = response.body().getPaymentDetail();
                        if (paymentDetail.getGatewayType().equals("1")) {
                            startRazorpayCheckout();
                        } else if (paymentDetail.getGatewayType().equals("2")) {
                            startPaytmCheckout();
                        }
                    } else {
                        Toast.makeText(PaymentStatusActivity.this, response.body().getStatusMsg(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // Also catches a null body and the UnsupportedEncodingException from the Paytm
                    // decoding. All of these hide loading and show a network error toast.
                    e.printStackTrace();
                    showLoading(false);
                    Toast.makeText(PaymentStatusActivity.this, R.string.network_error, Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<PaymentRequestModel> call, Throwable t) {
                call.cancel();
                showLoading(false);
                Toast.makeText(PaymentStatusActivity.this, R.string.network_error, Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Sends the gateway's result JSON to the server, which decides whether the payment succeeded.
     * Only status 1 shows the done icon and sets paymentStatusCode.
     */
    private void verifyPayment(String response, String paymentgateway) {
        showLoading(true);
        ApiInterface service = ApiClient.getRetrofit().create(ApiInterface.class);
        Call<StatusModel> call = service.verifyPayment(prefs.getApiVersion(), prefs.getUserId(), response, paymentgateway, couponCode);
        call.enqueue(new Callback<StatusModel>() {
            @Override
            public void onResponse(Call<StatusModel> call, Response<StatusModel> response) {
                try {
                    if (response.body().getStatusId() == 1) {
                        showLoading(false);
                        ivPaymentStatus.setImageResource(R.drawable.ic_payment_done);
                        // Stores the 1 from the body, so onBackPressed will return RESULT_OK.
                        paymentStatusCode = response.body().getStatusId();
                        btnGoWallet.setText(R.string.go_to_wallet);
                        tvResponse.setText(R.string.amount_added_to_your_wallet_successfully);
                    } else {
                        showLoading(false);
                        tvResponse.setText(response.body().getStatusMsg());
                        ivPaymentStatus.setImageResource(R.drawable.ic_payment_cancel);
                        btnGoWallet.setText(R.string.back_to_wallet);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showLoading(false);
                    Toast.makeText(PaymentStatusActivity.this, R.string.network_error, Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<StatusModel> call, Throwable t) {
                // On a transport failure only the loading layout is hidden, and the screen keeps
                // whatever it showed before.
                call.cancel();
                showLoading(false);
            }
        });

    }

    private void showLoading(boolean show) {
        // The null check matters because unbind in onDestroy clears this field, and network or SDK
        // callbacks can still arrive after that.
        if (loadingLayout != null) {
            loadingLayout.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    @OnClick
    public void onGoWallet() {
        // Uses the same result logic as the back key.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the result set here stands and finish closes the screen. Any
        // status other than 1 keeps the default RESULT_CANCELED.
        if (paymentStatusCode == 1) {
            setResult(RESULT_OK, new Intent());
        }
        finish();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onPaymentError(int errorCode, String response) {
        showLoading(false);
        // Razorpay codes 2, 3 and 0 each get a message. Any other code keeps the previous
        // tvResponse text but still shows the cancel icon and label.
        if (errorCode == 2) {
            tvResponse.setText(R.string.network_error_please_check_your_network);
        } else if (errorCode == 3) {
            tvResponse.setText(R.string.invalid_options_provided);
        } else if (errorCode == 0) {
            tvResponse.setText(R.string.transaction_cancelled);
        }
        ivPaymentStatus.setImageResource(R.drawable.ic_payment_cancel);
        btnGoWallet.setText(R.string.back_to_wallet);

    }

    @Override
    public void onPaymentSuccess(String s) {
        // s is the Razorpay payment id. It is stored as TXNID beside the order id and amount from
        // paymentDetail, then verified with gateway code "1".
        JSONObject response = new JSONObject();
        try {
            response.put("ORDERID", paymentDetail.getOrderId());
            response.put("TXNID", s);
            response.put("TXNAMOUNT", paymentDetail.getTxnAmount());
        } catch (JSONException e) {
            // A JSONException drops only the fields not yet added, and verification still runs
            // with the partial object.
            e.printStackTrace();
        }
        verifyPayment(response.toString(), "1");
    }

    @Override
    public void onBackPressedCancelTransaction() {
        showLoading(false);
        tvResponse.setText(R.string.transaction_cancelled);
        ivPaymentStatus.setImageResource(R.drawable.ic_payment_cancel);
        btnGoWallet.setText(R.string.back_to_wallet);
    }

    @Override
    public void networkNotAvailable() {
        showLoading(false);
        tvResponse.setText(R.string.network_error);
        ivPaymentStatus.setImageResource(R.drawable.ic_payment_cancel);
        btnGoWallet.setText(R.string.back_to_wallet);
    }

    @Override
    public void onErrorLoadingWebPage(int errorCode, String errorMessage, String response) {
        showLoading(false);
        tvResponse.setText(errorMessage);
        ivPaymentStatus.setImageResource(R.drawable.ic_payment_cancel);
        btnGoWallet.setText(R.string.back_to_wallet);
    }

    @Override
    public void onTransactionCancel(String inResponse, Bundle bundle) {
        dismissProgress();
        Toast.makeText(this, inResponse + bundle.toString(), Toast.LENGTH_LONG).show();
    }

    @Override
    public void clientAuthenticationFailed(String inErrorMessage) {
        showLoading(false);
        tvResponse.setText(inErrorMessage);
        ivPaymentStatus.setImageResource(R.drawable.ic_payment_cancel);
        btnGoWallet.setText(R.string.back_to_wallet);
    }

    @Override
    public void onTransactionResponse(Bundle inResponse) {
        // Verification runs only when STATUS is TXN_SUCCESS and both TXNID and ORDERID are
        // present. For example, a success bundle without TXNID fails this check and, since its
        // STATUS is not TXN_FAILURE, leaves the screen unchanged.
        if (inResponse.getString("STATUS") != null && inResponse.getString("STATUS").equals("TXN_SUCCESS") && inResponse.getString("TXNID") != null && inResponse.getString("ORDERID") != null) {
            JSONObject response = new JSONObject();
            // Copies every bundle entry, with JSONObject.wrap turning each value into a
            // JSON-compatible form, so the server receives Paytm's full response.
            for (String key : inResponse.keySet()) {
                try {
                    response.put(key, JSONObject.wrap(inResponse.get(key)));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            verifyPayment(response.toString(), "2");
        } else if ("TXN_FAILURE".equals(inResponse.getString("STATUS"))) {
            tvResponse.setText(inResponse.getString("RESPMSG"));
            ivPaymentStatus.setImageResource(R.drawable.ic_payment_cancel);
            btnGoWallet.setText(R.string.back_to_wallet);
        }
    }

    @Override
    public void someUIErrorOccurred(String inResponse) {
        showLoading(false);
        tvResponse.setText(inResponse);
        ivPaymentStatus.setImageResource(R.drawable.ic_payment_cancel);
        btnGoWallet.setText(R.string.back_to_wallet);
    }

}
