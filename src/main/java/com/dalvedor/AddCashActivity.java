/*
 * Lets the user choose an amount, an optional coupon and a payment gateway, then hands off to a
 * payment status screen. onCreate binds the views and starts two asynchronous requests. The
 * gateways request decides which radio button is checked and whether the chooser shows; the offers
 * request fills a coupon pager. onCreate also installs a watcher that normalises the typed amount
 * and recomputes the applied offer's bonus. The amount field, the offers list and appliedCoupon
 * are shared by the card buttons, the watcher, the coupon flow and onAddCash. Results return
 * through onActivityResult: request code 104 from the coupon screen and 114 from payment.
 */
package com.dalvedor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.state.EmptyTextWatcher;
import app.state.ShareText;
import com.dalvedor.adapter.CouponPagerAdapter;
import com.dalvedor.model.CouponModel;
import com.dalvedor.model.GatewayModel;
import com.dalvedor.utils.ApiClient;
import com.dalvedor.utils.ApiInterface;
import com.dalvedor.utils.AppUtils;
import com.razorpay.Checkout;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddCashActivity extends BaseActivity {

  @BindView(R.id.toolbar)
  Toolbar toolbar;

  @BindView(R.id.tvTotalBalance)
  TextView txtTotalBalance;

  @BindView(R.id.txt_apply_coupon)
  TextView txtApplyCoupon;

  @BindView(R.id.txt_coupon_code)
  TextView txtCouponCode;

  @BindView(R.id.rl_coupon_applied)
  RelativeLayout rlCouponApplied;

  @BindView(R.id.ll_gateway)
  LinearLayout llGateway;

  @BindView(R.id.radio_razor)
  RadioButton radioRazor;

  @BindView(R.id.radio_paytm)
  RadioButton radioPaytm;

  @BindView(R.id.iv_close)
  ImageView ivClose;

  @BindView(R.id.ll_coupons)
  LinearLayout llCoupons;

  @BindView(R.id.coupon_view_pager)
  ViewPager couponViewPager;

  @BindView(R.id.edt_add_amount)
  public EditText tvAddAmount;

  @BindView(R.id.tv_bonus_amount)
  public TextView tvBonusAmount;

  /**
   * onCreate overwrites this with the ADD extra, which may be null, so the field text falls back
   * to "100" there.
   */
  private String addAmount = "100";

  private CouponPagerAdapter couponAdapter;
  private ArrayList<CouponModel.OfferData> offers = new ArrayList<>();
  /**
   * Empty means no coupon. onAddCash sends this value as the COUPON extra unchanged, so it is
   * cleared whenever the coupon is dropped.
   */
  public String appliedCoupon = "";
  /**
   * Read once in onCreate, then passed to applyTheme together with the current selection on both
   * create and resume.
   */
  private Integer gameTypeAtCreate;
  private Unbinder unbinder;
  private String totalBalance;


  @OnClick
  public void onCardOneClick() {
    // Each card passes the trimmed field text and its fixed step (100, 200 or 500) to
    // AppUtils.addAmount, and hands the result to setAmount, which applies the upper limit.
    setAmount(
        AppUtils.addAmount(this.tvAddAmount.getText().toString().trim(), 100.0));
  }

  @OnClick
  public void onCardOTwoClick() {
    setAmount(
        AppUtils.addAmount(this.tvAddAmount.getText().toString().trim(), 200.0));
  }

  @OnClick
  public void onCardFiveClick() {
    setAmount(
        AppUtils.addAmount(this.tvAddAmount.getText().toString().trim(), 500.0));
  }

  private void setAmount(double amount) {
    // The double is truncated, not rounded, before the cap check. If the result is 100,050, it
    // exceeds 99,999, so the field keeps its old value and a snackbar naming
    // ShareText.maxBonusLimit is shown instead.
    int amountInt = (int) amount;
    if (amountInt <= 99999) {
      this.tvAddAmount.setText(String.valueOf(amountInt));
      // setText leaves the caret at the start, so it is moved to the end and further typing
      // appends digits.
      this.tvAddAmount.setSelection(this.tvAddAmount.getText().length());
    } else {
      AppUtils.showErrorSnackbar(this, getString(R.string.you_can_topup_max) + ShareText.maxBonusLimit);
    }
  }

  @OnClick
  public void onCloseClick(View v) {
    resetCoupon();
  }

  private void loadGateways() {
    showProgress();
    ApiInterface apiInterface = ApiClient.getRetrofit()
        .create(ApiInterface.class);
    Call<GatewayModel> call = apiInterface
        .getActiveGateways(prefs.getApiVersion());
    call.enqueue(new Callback<GatewayModel>() {
      @Override
      public void onResponse(Call<GatewayModel> call,
          Response<GatewayModel> response) {

        try {
          dismissProgress();
          // Slot 0 of the gateway list is treated only as Razorpay and slot 1 only as Paytm, and
          // each counts only when isActive is "1". A null body or a list with fewer than two
          // entries throws, and the catch below swallows it, leaving the defaults in place.
          if (response.body().getStatusId() == 1) {

            boolean isRazorgateway = response.body().getGatewayData().get(0)
                .getGatewayName().equalsIgnoreCase("Razorpay") && response.body()
                .getGatewayData().get(0).getIsActive().equalsIgnoreCase("1");

            boolean isPaytmgateway = response.body().getGatewayData().get(1)
                .getGatewayName().equalsIgnoreCase("Paytm") && response.body()
                .getGatewayData().get(1).getIsActive().equalsIgnoreCase("1");


            // One active gateway hides the chooser and forces its radio button. Both active shows
            // the chooser without changing the choice. Neither active changes nothing, so the
            // Paytm default from onCreate stays.
            if (isRazorgateway && !isPaytmgateway) {
              llGateway.setVisibility(View.GONE);
              radioRazor.setChecked(true);
              radioPaytm.setChecked(false);
            } else if (!isRazorgateway && isPaytmgateway) {
              llGateway.setVisibility(View.GONE);
              radioRazor.setChecked(false);
              radioPaytm.setChecked(true);
            } else if (isRazorgateway && isPaytmgateway) {
              llGateway.setVisibility(View.VISIBLE);
            }

          } else {
            Toast.makeText(AddCashActivity.this, response.body().getStatusMsg(),
                Toast.LENGTH_SHORT).show();
          }
        } catch (Exception e) {
          e.printStackTrace();
        }

      }

      @Override
      public void onFailure(Call<GatewayModel> call, Throwable t) {
        call.cancel();
        dismissProgress();
      }
    });
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    gameTypeAtCreate = prefs.getSelectedGameType();
    // The theme is applied before setContentView so that the inflated layout uses it.
    AppUtils.applyTheme(this, gameTypeAtCreate, prefs.getSelectedGameType(), "onCreate");
    setContentView(R.layout.activity_add_cash);
    unbinder = ButterKnife.bind(this);

    // Both loads return later through callbacks, so radioPaytm is checked now as the default until
    // the gateway response may change it. loadCoupons(false) shows no spinner, though its
    // callbacks still dismiss one.
    loadGateways();
    loadCoupons(false);
    radioPaytm.setChecked(true);
    Checkout.preload(getApplicationContext());

    setupToolbar(toolbar, getString(R.string.add_cash));

    totalBalance = getIntent().getStringExtra("TOTAL");
    txtTotalBalance.setText(totalBalance);

    addAmount = getIntent().getStringExtra("ADD");
    tvAddAmount.setText(addAmount == null ? "100" : addAmount);

    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    tvAddAmount.setSelection(tvAddAmount.getText().length());

    tvAddAmount.addTextChangedListener(new EmptyTextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The cases run in order. A value that parses to zero or less empties the field. A leading
        // zero is stripped by re-parsing, so "05" becomes "5". Any other positive value
        // recalculates the bonus. setText here fires this watcher again with the new text, so "05"
        // then ends in the third branch as "5".
        if (!s.toString().isEmpty() && Integer.parseInt(s.toString()) <= 0) {
          tvAddAmount.setText("");
        } else if (s.length() > 0 && String.valueOf(s.charAt(0)).equals("0")) {
          tvAddAmount.setText(String.valueOf(Integer.parseInt(s.toString())));
        } else if (s.length() > 0 && Integer.parseInt(s.toString()) > 0 &&
            offers != null && offers.size() > 0) {
          // Recompute the bonus of the applied offer; drop the coupon once the amount no longer qualifies.
          for (CouponModel.OfferData offer : offers) {
            // Coupon type "2" needs the amount to equal the offer's amount exactly, and shows its
            // bonus as stored. Any other type needs at least the offer's amount, with the computed
            // bonus capped at getMaxBonus and shown to two decimals. clearCoupon unsets every
            // applied flag, so later offers in this loop are skipped.
            if (offer.isApplied() && offer.getCouponType().equalsIgnoreCase("2")) {
              if (Integer.parseInt(s.toString()) == Integer.parseInt(offer.getAmount())) {
                tvBonusAmount.setText(getString(R.string.bonus) + " " + offer.getBonus());
              } else {
                clearCoupon();
              }
            } else if (offer.isApplied()) {
              // Example: with an applied offer whose amount is "1000", typing 500 fails this check
              // and clears the coupon. Typing 1500 passes and shows the smaller of the computed
              // bonus and the max bonus.
              if (Integer.parseInt(s.toString()) >= Integer.parseInt(offer.getAmount())) {
                double bonus = AppUtils.calculatePercentage(Double.parseDouble(s.toString()),
                    Double.parseDouble(offer.getBonus()));
                if (bonus <= Double.parseDouble(offer.getMaxBonus())) {
                  tvBonusAmount.setText(
                      getString(R.string.bonus) + " " + AppUtils.formatRupees(String.format("%.2f",
                          bonus)));
                } else {
                  tvBonusAmount
                      .setText(getString(R.string.bonus) + " " + AppUtils.formatRupees(String.format("%.2f",
                          Double.parseDouble(offer.getMaxBonus()))));
                }
              } else {
                clearCoupon();
              }
            }
          }
        }
      }
    });
  }

  @OnClick
  public void onApplyCouponClick() {

    String strAmount = tvAddAmount.getText().toString().trim();
    // An empty field and a value of zero or less get the same prompt. Only a positive amount opens
    // the coupon screen, whose result arrives under request code 104.
    if (strAmount.isEmpty()) {
      AppUtils.showErrorSnackbar(this, getString(R.string.please_enter_amount_to_add));
      return;
    }
    if (Double.parseDouble(strAmount) <= 0) {
      AppUtils.showErrorSnackbar(this, getString(R.string.please_enter_amount_to_add));
      return;
    }
    Intent i = new Intent(AddCashActivity.this, CouponActivity.class);
    i.putExtra("AMOUNT_FOR_COUPON", strAmount);
    startActivityForResult(i, 104);

  }

  @OnClick
  public void onAddCash() {

    String amount = tvAddAmount.getText().toString().trim();
    String message;
    // The amount must be positive and, read as an integer, no greater than
    // ShareText.maxBonusLimit. The checked radio button then selects gateway "1" for Razorpay or
    // "2" otherwise. The early return keeps the snackbar below for failures only.
    if (!amount.isEmpty() && Double.parseDouble(amount) > 0) {
      if (Integer.parseInt(amount) <= ShareText.maxBonusLimit) {
        Intent intent;
        if (radioRazor.isChecked()) {
          intent = new Intent(AddCashActivity.this, PaymentStatusActivity.class)
              .putExtra("AMOUNT", amount)
              .putExtra("COUPON", appliedCoupon);
          startActivityForResult(intent.putExtra("PAYMENTGATWAY", "1"), 114);
        } else {  //paytm
          intent = new Intent(AddCashActivity.this, PaymentStatusActivity.class)
              .putExtra("AMOUNT", amount)
              .putExtra("COUPON", appliedCoupon);
          startActivityForResult(intent.putExtra("PAYMENTGATWAY", "2"), 114);
        }
        return;
      } else {
        message = getString(R.string.you_can_add_max) + ShareText.maxBonusLimit;
      }
    } else {
      message = getString(R.string.please_enter_amount_to_add);
    }

    AppUtils.showErrorSnackbar(this, message);
  }


  private void loadCoupons(boolean needLoader) {

    if (needLoader) {
      showProgress();
    }

    ApiInterface apiInterface = ApiClient.getRetrofit().create(ApiInterface.class);
    Call<CouponModel> call = apiInterface.getAvailableOffers(prefs.getApiVersion());
    call.enqueue(new Callback<CouponModel>() {
      @Override
      public void onResponse(Call<CouponModel> call, Response<CouponModel> response) {

        try {
          dismissProgress();
          // The list is emptied before the body is read, and the adapter is built over this same
          // list object, so clearCoupon and notifyDataSetChanged act on what the pager shows. A
          // status other than 1 leaves the list empty but keeps any earlier adapter, which is
          // refreshed below.
          offers.clear();
          if (response.body().getStatusId() == 1) {
            if (response.body().getOfferData().size() > 0) {
              llCoupons.setVisibility(View.VISIBLE);
              offers.addAll(response.body().getOfferData());
            } else {
              llCoupons.setVisibility(View.GONE);
              couponViewPager.setVisibility(View.GONE);
            }
            AddCashActivity activity = AddCashActivity.this;
            couponAdapter = new CouponPagerAdapter(activity.getSupportFragmentManager(), offers);
            activity.couponViewPager.setAdapter(couponAdapter);
            activity.couponViewPager.setClipToPadding(false);
            // 80 px of side padding with clipToPadding off lets neighbouring coupon pages show at
            // the edges.
            activity.couponViewPager.setPadding(80, 0, 80, 0);
          }

          if (couponAdapter != null) {
            couponAdapter.notifyDataSetChanged();
          }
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


  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // After a successful payment the screen closes only when the network check passes.
    if (requestCode == 114 && resultCode == RESULT_OK) {
      if (isNetworkAvailable(true)) {
        resetCoupon();
        finish();
      }
    } else if (requestCode == 104 && resultCode == RESULT_OK) {
      // onActivityResult runs before onResume, so making rlCouponApplied visible here stops
      // onResume's clearCoupon from wiping the appliedCoupon just taken from the COUPON extra.
      txtApplyCoupon.setVisibility(View.GONE);
      rlCouponApplied.setVisibility(View.VISIBLE);
      appliedCoupon = data.getExtras().getString("COUPON");
      txtCouponCode.setText(data.getExtras().getString("COUPON"));

    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (unbinder != null) {
      unbinder.unbind();
    }
  }

  /**
   * Restores the apply-coupon label and hides the applied-code row. Unlike clearCoupon, it leaves
   * the offers' applied flags and the bonus text alone.
   */
  private void resetCoupon() {
    appliedCoupon = "";
    txtApplyCoupon.setVisibility(View.VISIBLE);
    rlCouponApplied.setVisibility(View.GONE);
    txtCouponCode.setText("");
  }

  /**
   * clearCoupon runs on every resume, which drops any applied flag, the bonus text and
   * appliedCoupon, unless a code brought back from the coupon screen is shown.
   */
  @Override
  protected void onResume() {
    super.onResume();
    if (rlCouponApplied.getVisibility() != View.VISIBLE)
      clearCoupon();
    AppUtils.applyTheme(this, gameTypeAtCreate, prefs.getSelectedGameType(), "onResume");
  }

  /**
   * Empties appliedCoupon and the bonus text, unsets every offer's applied flag and refreshes the
   * pager, but leaves the applied-code row as it is.
   */
  public void clearCoupon() {
    appliedCoupon = "";
    tvBonusAmount.setText("");

    try {
      // The size check also guards the adapter call, because offers are filled only in the same
      // response that creates couponAdapter.
      if (offers != null && offers.size() > 0) {
        for (CouponModel.OfferData data : offers) {
          data.setApplied(false);
        }
        couponAdapter.notifyDataSetChanged();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

}
