/*
 * Runs the wallet screen: it fetches the user's balances, then the payment gateways and coupon
 * offers, and lets the user enter a top-up amount, attach a coupon, pick a gateway and start
 * payment, withdrawal and related screens. loadWallet is the central refresh, and each of its
 * responses chains loadGateways and loadCoupons. State shared across methods is walletData (the
 * last successful wallet), the offers list that the pager adapter also holds, and
 * appliedCouponCode, which is sent with a payment. Child screens report back through
 * onActivityResult under request code 114 (payment or promo coupons) or 104 (coupon picker), which
 * reset or set the applied coupon. Views are bound by ButterKnife after setContentView in onCreate
 * and unbound in onDestroy.
 */
package com.dalvedor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.dalvedor.adapter.CouponPagerAdapter;
import com.dalvedor.model.CouponModel;
import com.dalvedor.model.GatewayModel;
import com.dalvedor.model.WalletDetailModel;
import com.dalvedor.utils.ApiClient;
import com.dalvedor.utils.ApiInterface;
import com.dalvedor.utils.AppUtils;
import com.dalvedor.utils.views.TextViewMarquee;

import app.state.EmptyTextWatcher;
import app.state.ShareText;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * prefs, isNetworkAvailable, showProgress, dismissProgress, the toolbar setup helpers and
 * bottomNavListener are not declared here and come from BaseActivity or its ancestors.
 */
public class AccountActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.loading_layout)
    RelativeLayout loadingLayout;
    @BindView(R.id.tvTotalBalance)
    TextView txtTotalBalance;
    @BindView(R.id.tvUnUtilized)
    TextView txtUnUtilized;
    @BindView(R.id.tvWinning)
    TextView txtWinning;
    @BindView(R.id.tvBonus)
    TextView txtBonus;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tvWithdrawalProcess)
    TextView tvWithdrawalProcess;
    @BindView(R.id.radio_paytm)
    RadioButton radioPaytm;
    @BindView(R.id.radio_razor)
    RadioButton radioRazor;
    /**
     * Holds the top-up amount as whole-number text; the watcher added in onCreate strips leading
     * zeros and clears zero or negative values.
     */
    @BindView(R.id.edt_add_amount)
    public
    EditText tvAddAmount;
    @BindView(R.id.ll_gateway)
    LinearLayout llGateway;
    @BindView(R.id.ll_payment_option)
    LinearLayout llPaymentOption;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.rl_coupon_applied)
    RelativeLayout rlCouponApplied;
    @BindView(R.id.txt_apply_coupon)
    TextView txtApplyCoupon;
    @BindView(R.id.txt_coupon_code)
    TextView txtCouponCode;
    /**
     * Cleared on every edit of the amount and by clearAppliedCoupons, then refilled only while an
     * applied offer still fits the amount.
     */
    @BindView(R.id.tv_bonus_amount)
    public
    TextView tvBonusAmount;
    @BindView(R.id.ll_coupons)
    LinearLayout llCoupons;
    @BindView(R.id.coupon_view_pager)
    ViewPager couponViewPager;
    /**
     * Sent as the "COUPON" extra with a payment, where the empty string means no coupon. It is set
     * from the coupon picker result and emptied by resetCoupon and clearAppliedCoupons.
     */
    public String appliedCouponCode = "";
    @BindView(R.id.navigation)
    BottomNavigationView navigationView;
    @BindView(R.id.tv_broadcast)
    TextViewMarquee tvBroadcast;
    @BindView(R.id.rl_marquee)
    RelativeLayout rlMarquee;
    /**
     * Set before opening the reward or withdraw screens so that onResume reloads the wallet once
     * on return. It is cleared before the reload, so later resumes do not fetch again.
     */
    private boolean refreshOnResume;
    /**
     * Sum of the winning, unutilized and bonus amounts from the last successful wallet response.
     */
    private double totalBalance;
    private Unbinder unbinder;
    /**
     * The same list instance is passed to CouponPagerAdapter, so it is cleared and refilled in
     * place and followed by notifyDataSetChanged; each item's applied flag lives here.
     */
    private ArrayList<CouponModel.OfferData> offers = new ArrayList<>();
    private CouponPagerAdapter couponAdapter;
    /**
     * Game type captured at creation; onResume passes it to applyTheme together with the current
     * type.
     */
    private Integer gameTypeAtCreate;

    /**
     * Swaps the coupon row back to the "apply coupon" link and empties the code. Unlike
     * clearAppliedCoupons it leaves the offers' applied flags and the bonus text alone.
     */
    private void resetCoupon() {
        appliedCouponCode = "";

        txtApplyCoupon.setVisibility(View.VISIBLE);
        rlCouponApplied.setVisibility(View.GONE);
        txtCouponCode.setText("");
    }

    /**
     * The null check matters because ButterKnife's unbind in onDestroy nulls bound fields, while a
     * network callback can still arrive afterwards.
     */
    private void setLoading(boolean isLoading) {
        if (loadingLayout != null) {
            loadingLayout.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Truncates to an int, so 250.0 becomes "250", and moves the cursor to the end. Amounts above
     * ShareText.maxBonusLimit leave the field unchanged and show a snackbar instead.
     */
    private void applyQuickAmount(double newVal) {
        int amount = (int) newVal;
        if (amount <= ShareText.maxBonusLimit) {
            tvAddAmount.setText(String.valueOf(amount));
            tvAddAmount.setSelection(tvAddAmount.getText().length());
        }
        else {
            AppUtils.showErrorSnackbar(AccountActivity.this, getString(R.string.you_can_topup_max)+ShareText.maxBonusLimit);
        }

    }

    /**
     * Reselecting the wallet tab retries the load only while no wallet has loaded yet; once
     * walletData is set, a reselect does nothing.
     */
    public BottomNavigationView.OnNavigationItemReselectedListener reselectListener = new BottomNavigationView.OnNavigationItemReselectedListener() {
        @Override
        public void onNavigationItemReselected(MenuItem item) {
            if (walletData == null) {
                if (isNetworkAvailable(true))
                    loadWallet(true);

            }
        }
    };

    /**
     * Reads the first two gateway entries by position: index 0 counts only if named Razorpay,
     * index 1 only if named Paytm, and each is active when isActive is "1". With exactly one
     * active, the chooser is hidden and that radio is checked. With both active, the chooser is
     * shown. With neither, nothing changes and the Paytm default from onCreate stays. A list
     * shorter than two throws and is caught, leaving the UI unchanged.
     */
    private void loadGateways(boolean showLoader) {
        if (showLoader) setLoading(true);
        ApiClient.getRetrofit().create(ApiInterface.class).getActiveGateways(prefs.getApiVersion()).enqueue(new Callback<GatewayModel>() {
            @Override
            public void onResponse(Call<GatewayModel> call, Response<GatewayModel> response) {

                try {
                    if (response.body().getStatusId() == 1) {

                        boolean razorPayIsActive = response.body().getGatewayData().get(0).getGatewayName().equalsIgnoreCase("Razorpay") && response.body().getGatewayData().get(0).getIsActive().equalsIgnoreCase("1");
                        boolean paytmIsActive = response.body().getGatewayData().get(1).getGatewayName().equalsIgnoreCase("Paytm") && response.body().getGatewayData().get(1).getIsActive().equalsIgnoreCase("1");

                        if (razorPayIsActive && !paytmIsActive) {
                            llGateway.setVisibility(View.GONE);
                            radioRazor.setChecked(true);
                            radioPaytm.setChecked(false);
                        } else if (!razorPayIsActive && paytmIsActive) {
                            llGateway.setVisibility(View.GONE);
                            radioRazor.setChecked(false);
                            radioPaytm.setChecked(true);
                        } else if (razorPayIsActive && paytmIsActive) {
                            llGateway.setVisibility(View.VISIBLE);
                        }
                    } else {
                        Toast.makeText(AccountActivity.this, response.body().getStatusMsg(), Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<GatewayModel> call, Throwable t) {

                // A failed call clears both the full-screen loader and the pull-to-refresh
                // spinner.
                call.cancel();
                setLoading(false);
                if (swipeRefreshLayout != null)
                    swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Offers are cleared before the status check, so a non-success response leaves the list empty
     * and the existing adapter is notified of that. A success builds a new adapter over the same
     * list. Zero padding clipping plus 80 px of side padding lets neighbouring pages show at the
     * edges.
     */
    private void loadCoupons(boolean showLoader) {
        if (showLoader) showProgress();

        ApiClient.getRetrofit().create(ApiInterface.class).getAvailableOffers(prefs.getApiVersion()).enqueue(new Callback<CouponModel>() {
            @Override
            public void onResponse(Call<CouponModel> call, Response<CouponModel> response) {

                try {
                    dismissProgress();
                    offers.clear();
                    if (response.body().getStatusId() == 1) {
                        // An empty offer list hides both the container and the pager; a non-empty
                        // one shows the container but does not change the pager's visibility.
                        if (response.body().getOfferData().size() > 0) {
                            llCoupons.setVisibility(View.VISIBLE);
                            offers.addAll(response.body().getOfferData());
                        } else {
                            llCoupons.setVisibility(View.GONE);
                            couponViewPager.setVisibility(View.GONE);
                        }

                        couponAdapter = new CouponPagerAdapter(getSupportFragmentManager(), offers);
                        couponViewPager.setAdapter(couponAdapter);
                        couponViewPager.setClipToPadding(false);
                        couponViewPager.setPadding(80, 0, 80, 0);
                    }
                    if (couponAdapter != null)
                        couponAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<CouponModel> call, Throwable t) {

                call.cancel();
                dismissProgress();
            }
        });
    }

    /**
     * Null until the first successful wallet response; the reselect listener and onWithdrawClick
     * both test for that.
     */
    WalletDetailModel.WalletData walletData;

    /**
     * On a response it hides the loaders and updates the broadcast. On success it stores
     * walletData, writes the verification flags to prefs and fills the balances. It then starts
     * loadGateways and loadCoupons without their own loaders, so one pull-to-refresh reloads all
     * three.
     */
    private void loadWallet(boolean showLoader) {
        if (showLoader) setLoading(true);

        ApiClient.getRetrofit().create(ApiInterface.class).getWalletDetails(prefs.getApiVersion(), prefs.getUserId()).enqueue(new Callback<WalletDetailModel>() {
            @Override
            public void onResponse(Call<WalletDetailModel> call, Response<WalletDetailModel> response) {

                try {
                    setLoading(false);
                    swipeRefreshLayout.setRefreshing(false);

                    if (response.body().getBroadcast() != null && !response.body().getBroadcast().isEmpty()) {
                        // The appended spaces add blank room after the message in the scrolling
                        // marquee view.
                        tvBroadcast.setText(response.body().getBroadcast() + "                        ");
                        rlMarquee.setVisibility(View.VISIBLE);
                    } else {
                        tvBroadcast.setText("");
                    }

                    if (response.body().getStatusId() == 1) {
                        walletData = response.body().getWalletData();
                        prefs.setEmailVerified(walletData.getIsEmailVerified().equalsIgnoreCase("1"));
                        prefs.setPhoneVerified(walletData.getIsPhoneVerified().equalsIgnoreCase("1"));

                        // The account counts as verified only when the phone, email, PAN and
                        // account flags are all "1"; onWithdrawClick reads this pref to choose
                        // between withdrawal and KYC.
                        if (walletData.getIsPhoneVerified().equalsIgnoreCase("1") && walletData.getIsEmailVerified().equalsIgnoreCase("1") && walletData.getIsPanVerified().equalsIgnoreCase("1") && walletData.getIsAccountVerified().equalsIgnoreCase("1")) {
                            prefs.setAccountVerified(true);
                        } else {
                            prefs.setAccountVerified(false);
                        }
                        // Example: winning "150.50", unutilized "100" and bonus "20.25" sum to
                        // 270.75, shown through "%.2f" as "270.75". A non-numeric field throws,
                        // and the catch below then skips the remaining updates and the gateway and
                        // coupon loads.
                        totalBalance = Double.parseDouble(walletData.getWinningAmount()) + Double.parseDouble(walletData.getUnutilizeAmount()) + Double.parseDouble(walletData.getBonusAmount());

                        txtTotalBalance.setText(AppUtils.formatRupees(String.format("%.2f", totalBalance)));
                        txtUnUtilized.setText(AppUtils.formatRupees(walletData.getUnutilizeAmount()));
                        txtWinning.setText(AppUtils.formatRupees(walletData.getWinningAmount()));
                        txtBonus.setText(AppUtils.formatRupees(walletData.getBonusAmount()));

                        // The count is compared as the string "0"; any other value such as "2"
                        // shows "2 " followed by the in-progress text.
                        if (walletData.getWithdrawalRequestCount().equals("0")) {
                            tvWithdrawalProcess.setVisibility(View.GONE);
                        } else {
                            tvWithdrawalProcess.setVisibility(View.VISIBLE);
                            tvWithdrawalProcess.setText(walletData.getWithdrawalRequestCount() + " " + getString(R.string.withdrawal_in_progress));
                        }

                    } else {
                        Toast.makeText(AccountActivity.this, response.body().getStatusMsg(), Toast.LENGTH_SHORT).show();
                    }

                    // These run after every parsed wallet response, whatever its status.
                    loadGateways(false);
                    loadCoupons(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<WalletDetailModel> call, Throwable t) {

                call.cancel();
                setLoading(false);
                if (swipeRefreshLayout != null)
                    swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Empties the code and bonus text, marks every offer not applied and refreshes the pager.
     * Unlike resetCoupon, it leaves the coupon row's visibility and code text alone. The text
     * watcher calls it while looping over offers; that is allowed because only item flags change,
     * not the list.
     */
    public void clearAppliedCoupons() {
        appliedCouponCode = "";
        tvBonusAmount.setText("");
        try {
            if (offers != null && offers.size() > 0) {
                for (CouponModel.OfferData offerData : offers) {
                    offerData.setApplied(false);
                }
                couponAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Code 114 is shared by the payment screen and the promo coupons screen, and either returning
     * RESULT_OK resets the coupon and reloads the wallet. Code 104 is the coupon picker, whose
     * "COUPON" extra becomes the applied code and replaces the link with the coupon row.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 114) {
            if (resultCode == Activity.RESULT_OK) {
                if (isNetworkAvailable(true)) {
                    resetCoupon();
                    loadWallet(false);
                }
            }
        } else if (requestCode == 104) {
            if (resultCode == Activity.RESULT_OK) {
                txtApplyCoupon.setVisibility(View.GONE);
                rlCouponApplied.setVisibility(View.VISIBLE);
                appliedCouponCode = data.getExtras().getString("COUPON");
                txtCouponCode.setText(data.getExtras().getString("COUPON"));
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both game-type arguments to applyTheme are the same value here; they can differ only in
        // onResume.
        gameTypeAtCreate = prefs.getSelectedGameType();
        AppUtils.applyTheme(this, gameTypeAtCreate, prefs.getSelectedGameType(), "onCreate");
        setContentView(R.layout.activity_account);
        unbinder = ButterKnife.bind(this);

        // Paytm is preselected so that a gateway is chosen even when loadGateways changes nothing.
        radioPaytm.setChecked(true);

        // App mode 2 shows the bottom navigation and uses the flagged toolbar setup. Other
        // modes hide it.
        if (prefs.getSelectedAppMode() == 2) {
            setupToolbarWithFlag(toolbar, getString(R.string.my_account), false);
            navigationView.setVisibility(View.VISIBLE);
        } else {
            setupToolbar(toolbar, getString(R.string.my_account));
            navigationView.setVisibility(View.GONE);
        }

        // The wallet is first loaded with the full-screen loader on connect, and again on each
        // retry.
        AppUtils.checkNetwork(AccountActivity.this, true, new AppUtils.ConnectionListener() {
            @Override
            public void onConnected() {
                loadWallet(true);
            }

            @Override
            public void onRetry() {
                loadWallet(true);
            }
        });

        tvAddAmount.setSelection(tvAddAmount.getText().length());

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Offline, the spinner is stopped here because no callback will arrive to stop it.
                if (isNetworkAvailable(true))
                    loadWallet(false);
                else
                    swipeRefreshLayout.setRefreshing(false);
            }
        });

        // The drag distance is given in pixels.
        swipeRefreshLayout.setDistanceToTriggerSync(500);
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(android.R.color.holo_blue_bright), getResources().getColor(android.R.color.holo_green_light), getResources().getColor(android.R.color.holo_orange_light), getResources().getColor(android.R.color.holo_red_light));


        // Recalculates the bonus of the applied offer for the entered amount, clearing offers it no longer fits
        tvAddAmount.addTextChangedListener(new EmptyTextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                tvBonusAmount.setText("");

                // Setting the text from inside onTextChanged runs this watcher again with the new
                // text. Example: "0" or "00" parses to 0 and is cleared; "05" starts with '0' and
                // is rewritten to "5", which then passes through the third branch.
                if (!s.toString().isEmpty() && Integer.parseInt(s.toString()) <= 0) {
                    tvAddAmount.setText("");
                } else if (s.length() > 0 && String.valueOf(s.charAt(0)).equals("0")) {
                    tvAddAmount.setText(String.valueOf(Integer.parseInt(s.toString())));
                } else if (s.length() > 0 && Integer.parseInt(s.toString()) > 0) {
                    if (offers != null && offers.size() > 0) {
                        for (CouponModel.OfferData offerData : offers) {
                            // Type "2" offers apply only when the amount equals the offer amount
                            // exactly, and then show the offer's bonus as given. Any other amount
                            // clears all applied offers.
                            if (offerData.isApplied() && offerData.getCouponType().equalsIgnoreCase("2")) {
                                if (Integer.parseInt(s.toString()) == Integer.parseInt(offerData.getAmount())) {
                                    tvBonusAmount.setText(getString(R.string.bonus) + " " + offerData.getBonus());
                                } else {
                                    clearAppliedCoupons();
                                }
                            } else if (offerData.isApplied()) {
                                // Other applied offers need the amount to reach the offer amount;
                                // for example, with an offer amount of 200, 500 qualifies and 150
                                // clears the coupons. The percentage result is capped at the max
                                // bonus, so any result above a max of "100" shows 100.00.
                                if (Integer.parseInt(s.toString()) >= Integer.parseInt(offerData.getAmount())) {
                                    double d = AppUtils.calculatePercentage(Double.parseDouble(s.toString()), Double.parseDouble(offerData.getBonus()));
                                    if (d <= Double.parseDouble(offerData.getMaxBonus())) {
                                        tvBonusAmount.setText(getString(R.string.bonus) + " " + AppUtils.formatRupees(String.format("%.2f", d)));
                                    } else {
                                        tvBonusAmount.setText(getString(R.string.bonus) + " " + AppUtils.formatRupees(String.format("%.2f", (Double.parseDouble(offerData.getMaxBonus())))));
                                    }

                                } else {
                                    clearAppliedCoupons();
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * After unbind the bound view fields are null, which setLoading and the swipe-refresh null
     * checks tolerate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Drops the chosen coupon code without touching the offers' applied flags.
     */
    @OnClick(R.id.iv_close)
    public void onCloseClick(View view) {
        resetCoupon();
    }

    /**
     * Requires a positive amount, then passes the raw text as "AMOUNT_FOR_COUPON" and waits for
     * the picker under request code 104.
     */
    @OnClick(R.id.txt_apply_coupon)
    public void onApplyCouponClick() {
        String amount = tvAddAmount.getText().toString().trim();

        if (amount.isEmpty()) {
            AppUtils.showErrorSnackbar(AccountActivity.this, getString(R.string.please_enter_amount_to_add));
        } else if (Double.parseDouble(amount) <= 0) {
            AppUtils.showErrorSnackbar(AccountActivity.this, getString(R.string.please_enter_amount_to_add));
        } else {
            startActivityForResult(new Intent(AccountActivity.this, CouponActivity.class).putExtra("AMOUNT_FOR_COUPON", amount), 104);
        }
    }

    /**
     * Passes the current text and the card's value to AppUtils.addAmount; the result still goes
     * through applyQuickAmount's limit check.
     */
    @OnClick(R.id.card_one)
    public void onCardOneClick() {
        applyQuickAmount(AppUtils.addAmount(tvAddAmount.getText().toString().trim(), 100.0));
    }

    @OnClick(R.id.card_two)
    public void onCardOTwoClick() {
        applyQuickAmount(AppUtils.addAmount(tvAddAmount.getText().toString().trim(), 200.0));
    }

    @OnClick(R.id.card_five)
    public void onCardFiveClick() {
        applyQuickAmount(AppUtils.addAmount(tvAddAmount.getText().toString().trim(), 500.0));
    }

    @OnClick(R.id.rl_add_payment)
    public void onAddPaymentClick() {
        llPaymentOption.setVisibility(llPaymentOption.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
    }

    /**
     * The amount must be positive and no more than ShareText.maxBonusLimit. The gateway extra is
     * "1" when the Razorpay radio is checked and "2" otherwise, and the coupon extra is empty when
     * no coupon is applied. The result returns under 114.
     */
    @OnClick(R.id.cardAddCash)
    public void onAddCash() {
        String amount = tvAddAmount.getText().toString().trim();

        if (amount.isEmpty() || Double.parseDouble(amount) <= 0) {
            AppUtils.showErrorSnackbar(AccountActivity.this, getString(R.string.please_enter_amount_to_add));
        } else if (Integer.parseInt(amount) <= ShareText.maxBonusLimit) {
            if (radioRazor.isChecked()) {
                startActivityForResult(new Intent(AccountActivity.this, PaymentStatusActivity.class)
                        .putExtra("AMOUNT", amount).putExtra("COUPON", appliedCouponCode)
                        .putExtra("PAYMENTGATWAY", "1"), 114);
            } else {
                startActivityForResult(new Intent(AccountActivity.this, PaymentStatusActivity.class)
                        .putExtra("AMOUNT", amount).putExtra("COUPON", appliedCouponCode)
                        .putExtra("PAYMENTGATWAY", "2"), 114);
            }
        } else {
            AppUtils.showErrorSnackbar(AccountActivity.this, getString(R.string.you_can_add_max) + ShareText.maxBonusLimit);
        }


    }

    @OnClick(R.id.card_rewards)
    public void onRewardClicked(View v) {
        refreshOnResume = true;
        startActivity(new Intent(AccountActivity.this, RewardActivity.class));
    }

    /**
     * Shares request code 114 with payment, so an OK result here also resets the coupon and
     * reloads the wallet.
     */
    @OnClick(R.id.card_coupons)
    public void onCouponsClicked(View v) {
        startActivityForResult(new Intent(AccountActivity.this, PromoCouponsActivity.class), 114);
    }

    /**
     * Opens only with a network connection, showing the offers page in the in-app web view.
     */
    @OnClick(R.id.card_offers)
    public void onOffersClicked(View v) {
        if (isNetworkAvailable(true)) {
            startActivity(new Intent(AccountActivity.this, WebViewActivity.class).putExtra("TITLE", "OFFERS").putExtra("URL", "https://app.example/api/offers"));
        }
    }

    /**
     * Unverified accounts go to KYC. Verified ones may withdraw when requests are pending or
     * winnings are at least 200: for example, "150" with zero requests shows the limit snackbar,
     * while "250" opens WithdrawActivity with the winnings, bank name and account number. With no
     * wallet loaded, the same limit snackbar is shown.
     */
    @OnClick(R.id.btn_withdraw)
    public void onWithdrawClick() {

        if (prefs.isAccountVerified()) {
            if (walletData != null) {
                if (Integer.parseInt(walletData.getWithdrawalRequestCount()) > 0 || (walletData.getWinningAmount() != null && !walletData.getWinningAmount().isEmpty() && Double.parseDouble(walletData.getWinningAmount()) >= 200)) {
                    // Makes onResume reload the balances after the withdrawal screen closes.
                    refreshOnResume = true;
                    startActivity(new Intent(AccountActivity.this, WithdrawActivity.class)
                            .putExtra("AMOUNT", walletData.getWinningAmount())
                            .putExtra("BANK_NAME", walletData.getBankName())
                            .putExtra("ACCOUNT_NUMBER", walletData.getAccountNumber()));

                } else {
                    AppUtils.showErrorSnackbar(AccountActivity.this, getString(R.string.withdraw_limit));
                }

            } else {
                AppUtils.showErrorSnackbar(AccountActivity.this, getString(R.string.withdraw_limit));
            }
        } else {
            startActivity(new Intent(AccountActivity.this, KYCActivity.class));
        }
    }

    @OnClick(R.id.card_my_transaction)
    public void onMyTransationClick() {
        startActivity(new Intent(AccountActivity.this, TransactionActivity.class));
    }

    /**
     * The selected-item listener is detached before setSelectedItemId so that marking the wallet
     * tab does not trigger bottomNavListener, then both listeners are attached again.
     */
    @Override
    protected void onResume() {
        super.onResume();

        AppUtils.applyTheme(this, gameTypeAtCreate, prefs.getSelectedGameType(), "onResume");
        navigationView.setOnNavigationItemSelectedListener(null);
        navigationView.setSelectedItemId(R.id.navigation_wallet);
        navigationView.setOnNavigationItemSelectedListener(bottomNavListener);
        navigationView.setOnNavigationItemReselectedListener(reselectListener);

        // A code brought back from the coupon screen (its row shown) is kept for the payment.
        if (rlCouponApplied.getVisibility() != View.VISIBLE)
            clearAppliedCoupons();

        // Cleared before the reload so that this refresh happens only once per flagged return.
        if (refreshOnResume) {
            refreshOnResume = false;
            if (isNetworkAvailable(true)) {
                loadWallet(false);
            }
        }
    }

    /**
     * Shows the bonus explanation as a tooltip below the tapped icon.
     */
    @OnClick(R.id.img_info_bonus)
    public void onInfoBonusClick(View view) {
        AppUtils.showBottomTooltip(view, getResources().getString(R.string.bonus_tooltip));
    }

    @OnClick(R.id.img_info_unutilized)
    public void onUnUtilizedClick(View view) {
        AppUtils.showBottomTooltip(view, getResources().getString(R.string.unutilized_tooltip));
    }

    /**
     * Overloads the no-argument withdraw action but only shows the withdraw tooltip for the info
     * icon.
     */
    @OnClick(R.id.img_info_withdraw)
    public void onWithdrawClick(View view) {
        AppUtils.showBottomTooltip(view, getResources().getString(R.string.withdraw_tooltip));
    }

}
