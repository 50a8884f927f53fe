/*
 * Shows one coupon offer as a card and lets the user read its terms, remove it, or apply it
 * against the amount on the host screen. Applying first rewrites the host's amount field and bonus
 * label from the offer, then asks the server to validate the coupon for that amount and user. Only
 * a successful reply marks the offer applied and stores its code in the host. State is shared
 * through the offer's applied flag and the public fields of AccountActivity or AddCashActivity,
 * and every cast expects the host to be a BaseActivity.
 */
package com.dalvedor.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvedor.AccountActivity;
import com.dalvedor.AddCashActivity;
import com.dalvedor.BaseActivity;
import com.dalvedor.R;
import com.dalvedor.dialog.DialogTermsAndCondition;
import com.dalvedor.model.CouponModel;
import com.dalvedor.model.StatusModel;
import com.dalvedor.utils.ApiClient;
import com.dalvedor.utils.ApiInterface;
import com.dalvedor.utils.AppUtils;

import app.state.AppPreferences;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CouponPagerFragment extends Fragment {

    @BindView(R.id.tv_title)
    TextView txtTitle;
    @BindView(R.id.tv_coupon_code)
    TextView txtCouponCode;
    @BindView(R.id.tv_t_and_c)
    TextView txtTC;
    @BindView(R.id.txt_apply)
    TextView txtApply;
    @BindView(R.id.rl_applied)
    RelativeLayout rl_applied;
    @BindView(R.id.rl_item)
    RelativeLayout rlItem;
    private CouponModel.OfferData offerData;
    /**
     * Amount sent for validation; it is rebuilt on each Apply tap from either the offer's amount
     * or the host's amount field, and checked for empty or non-positive before any request.
     */
    private String enteredAmount = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The offer must be supplied under "COUPON"; onCreateView uses offerData without a
            // null check, so a fragment created without it fails when its view is built.
            offerData = getArguments().getParcelable("COUPON");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.layout_coupon, container, false);
        // Binding must happen before any view field is touched, since ButterKnife fills the
        // @BindView fields from this layout.
        ButterKnife.bind(this, view);
        txtCouponCode.setText(offerData.getCouponCode());
        txtTitle.setText(offerData.getTitle());

        // The initial look follows the offer's applied flag, so a page rebuilt after the flag
        // changed shows the same state: the applied badge with a highlighted background, or the
        // Apply button with no background.
        if (offerData.isApplied()) {
            rl_applied.setVisibility(View.VISIBLE);
            txtApply.setVisibility(View.GONE);
            rlItem.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.rounded_rectangle_selected_team));
        } else {
            rl_applied.setVisibility(View.GONE);
            txtApply.setVisibility(View.VISIBLE);
            rlItem.setBackground(null);
        }

        txtTC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The terms dialog receives the whole offer.
                new DialogTermsAndCondition((BaseActivity) getActivity(), offerData).show();
            }
        });

        rl_applied.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removing a coupon only resets the card and the host's stored code and bonus
                // label; no request is made.
                offerData.setApplied(false);
                rl_applied.setVisibility(View.GONE);
                rlItem.setBackground(null);
                txtApply.setVisibility(View.VISIBLE);
                if (getActivity() instanceof AccountActivity) {
                    ((AccountActivity) getActivity()).appliedCouponCode = "";
                    ((AccountActivity) getActivity()).tvBonusAmount.setText("");
                }
                if (getActivity() instanceof AddCashActivity) {
                    ((AddCashActivity) getActivity()).appliedCoupon = "";
                    ((AddCashActivity) getActivity()).tvBonusAmount.setText("");
                }
            }
        });

        txtApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The offer stays unapplied until the server confirms it in onResponse.
                offerData.setApplied(false);
                if (getActivity() instanceof AccountActivity) {
                    ((AccountActivity) getActivity()).clearAppliedCoupons();
                    // Type "2" uses a fixed bonus: if the offer has an amount, that amount
                    // replaces the typed one and the offer's bonus is shown unchanged; without an
                    // offer amount the typed amount is kept and no bonus is shown.
                    if (offerData.getCouponType().equalsIgnoreCase("2")) {
                        if (offerData.getAmount() != null && !offerData.getAmount().isEmpty()) {
                            enteredAmount = offerData.getAmount();
                            ((AccountActivity) getActivity()).tvAddAmount.setText(enteredAmount);
                            ((AccountActivity) getActivity()).tvAddAmount.setSelection(((AccountActivity) getActivity()).tvAddAmount.getText().length());
                            ((AccountActivity) getActivity()).tvBonusAmount.setText(getContext().getString(R.string.bonus) + " " + AppUtils.formatRupees(offerData.getBonus()));
                        } else {
                            ((AccountActivity) getActivity()).tvBonusAmount.setText("");
                            enteredAmount = ((AccountActivity) getActivity()).tvAddAmount.getText().toString().trim();
                        }
                    } else {
                        // Other types compute the bonus with AppUtils.calculatePercentage from the
                        // amount and the offer bonus, capped at the max bonus. This needs both an
                        // offer amount and a non-empty typed amount; otherwise the bonus label is
                        // cleared and the typed text is used as it is.
                        if (offerData.getAmount() != null && !offerData.getAmount().isEmpty() && !((AccountActivity) getActivity()).tvAddAmount.getText().toString().trim().isEmpty()) {
                            // When the offer amount is at least the typed amount, it replaces it:
                            // an offer of "500" with "200" typed sets the field to 500, while
                            // "800" typed is kept as 800.
                            if (Double.parseDouble(offerData.getAmount()) >= Double.parseDouble(((AccountActivity) getActivity()).tvAddAmount.getText().toString().trim())) {
                                enteredAmount = offerData.getAmount();
                                ((AccountActivity) getActivity()).tvAddAmount.setText(enteredAmount);
                                ((AccountActivity) getActivity()).tvAddAmount.setSelection(((AccountActivity) getActivity()).tvAddAmount.getText().length());
                                double bonusAmount = AppUtils.calculatePercentage(Double.parseDouble(enteredAmount), Double.parseDouble(offerData.getBonus()));
                                // Cap example: a computed bonus of 150.0 with max bonus "100"
                                // shows 100.00, while 80.0 shows 80.00, both passed through %.2f
                                // before formatRupees.
                                if (bonusAmount <= Double.parseDouble(offerData.getMaxBonus())) {
                                    ((AccountActivity) getActivity()).tvBonusAmount.setText(getContext().getString(R.string.bonus) + " " + AppUtils.formatRupees(String.format("%.2f", bonusAmount)));
                                } else {
                                    ((AccountActivity) getActivity()).tvBonusAmount.setText(getContext().getString(R.string.bonus) + " " + AppUtils.formatRupees(String.format("%.2f", Double.parseDouble(offerData.getMaxBonus()))));
                                }
                            } else {
                                // A typed amount above the offer amount is kept, and the bonus is
                                // computed from it with the same cap.
                                enteredAmount = ((AccountActivity) getActivity()).tvAddAmount.getText().toString().trim();
                                double bonusAmount = AppUtils.calculatePercentage(Double.parseDouble(enteredAmount), Double.parseDouble(offerData.getBonus()));
                                if (bonusAmount <= Double.parseDouble(offerData.getMaxBonus())) {
                                    ((AccountActivity) getActivity()).tvBonusAmount.setText(getContext().getString(R.string.bonus) + " " + AppUtils.formatRupees(String.format("%.2f", bonusAmount)));
                                } else {
                                    ((AccountActivity) getActivity()).tvBonusAmount.setText(getContext().getString(R.string.bonus) + " " + AppUtils.formatRupees(String.format("%.2f", Double.parseDouble(offerData.getMaxBonus()))));
                                }
                            }
                        } else {
                            ((AccountActivity) getActivity()).tvBonusAmount.setText("");
                            enteredAmount = ((AccountActivity) getActivity()).tvAddAmount.getText().toString().trim();
                        }
                    }
                }
                // Same steps for AddCashActivity, using its clearCoupon method and appliedCoupon
                // field.
                if (getActivity() instanceof AddCashActivity) {
                    ((AddCashActivity) getActivity()).clearCoupon();
                    if (offerData.getCouponType().equalsIgnoreCase("2")) {
                        if (offerData.getAmount() != null && !offerData.getAmount().isEmpty()) {
                            enteredAmount = offerData.getAmount();
                            ((AddCashActivity) getActivity()).tvAddAmount.setText(enteredAmount);
                            ((AddCashActivity) getActivity()).tvAddAmount.setSelection(((AddCashActivity) getActivity()).tvAddAmount.getText().length());
                            ((AddCashActivity) getActivity()).tvBonusAmount.setText(getContext().getString(R.string.bonus) + " " + AppUtils.formatRupees(offerData.getBonus()));
                        } else {
                            ((AddCashActivity) getActivity()).tvBonusAmount.setText("");
                            enteredAmount = ((AddCashActivity) getActivity()).tvAddAmount.getText().toString().trim();
                        }
                    } else {
                        if (offerData.getAmount() != null && !offerData.getAmount().isEmpty() && !((AddCashActivity) getActivity()).tvAddAmount.getText().toString().trim().isEmpty()) {
                            if (Double.parseDouble(offerData.getAmount()) >= Double.parseDouble(((AddCashActivity) getActivity()).tvAddAmount.getText().toString().trim())) {
                                enteredAmount = offerData.getAmount();
                                ((AddCashActivity) getActivity()).tvAddAmount.setText(enteredAmount);
                                ((AddCashActivity) getActivity()).tvAddAmount.setSelection(((AddCashActivity) getActivity()).tvAddAmount.getText().length());
                                double bonusAmount = AppUtils.calculatePercentage(Double.parseDouble(enteredAmount), Double.parseDouble(offerData.getBonus()));
                                if (bonusAmount <= Double.parseDouble(offerData.getMaxBonus())) {
                                    ((AddCashActivity) getActivity()).tvBonusAmount.setText(getContext().getString(R.string.bonus) + " " + AppUtils.formatRupees(String.format("%.2f", bonusAmount)));
                                } else {
                                    ((AddCashActivity) getActivity()).tvBonusAmount.setText(getContext().getString(R.string.bonus) + " " + AppUtils.formatRupees(String.format("%.2f", Double.parseDouble(offerData.getMaxBonus()))));
                                }
                            } else {
                                enteredAmount = ((AddCashActivity) getActivity()).tvAddAmount.getText().toString().trim();
                                double bonusAmount = AppUtils.calculatePercentage(Double.parseDouble(enteredAmount), Double.parseDouble(offerData.getBonus()));
                                if (bonusAmount <= Double.parseDouble(offerData.getMaxBonus())) {
                                    ((AddCashActivity) getActivity()).tvBonusAmount.setText(getContext().getString(R.string.bonus) + " " + AppUtils.formatRupees(String.format("%.2f", bonusAmount)));
                                } else {
                                    ((AddCashActivity) getActivity()).tvBonusAmount.setText(getContext().getString(R.string.bonus) + " " + AppUtils.formatRupees(String.format("%.2f", Double.parseDouble(offerData.getMaxBonus()))));
                                }
                            }
                        } else {
                            ((AddCashActivity) getActivity()).tvBonusAmount.setText("");
                            enteredAmount = ((AddCashActivity) getActivity()).tvAddAmount.getText().toString().trim();
                        }
                    }
                }

                // Validation runs only for a positive amount; empty, zero or negative input shows
                // the enter-amount error. Here and in the branches above, parseDouble expects
                // numeric text.
                if (enteredAmount.isEmpty()) {
                    AppUtils.showErrorSnackbar((BaseActivity) getActivity(), getContext().getString(R.string.please_enter_amount_to_add));
                } else if (Double.parseDouble(enteredAmount) <= 0) {
                    AppUtils.showErrorSnackbar((BaseActivity) getActivity(), getContext().getString(R.string.please_enter_amount_to_add));
                } else {
                    ((BaseActivity) getActivity()).showProgress();
                    // The request carries the API version and user id from preferences, the
                    // amount, and the coupon code.
                    ApiClient.getRetrofit().create(ApiInterface.class)
                            .getValidateCouponCode(AppPreferences.getInstance(getContext()).getApiVersion(), AppPreferences.getInstance(getContext()).getUserId(),
                                    enteredAmount, offerData.getCouponCode())
                            .enqueue(new Callback<StatusModel>() {
                                @Override
                                public void onResponse(Call<StatusModel> call, Response<StatusModel> response) {
                                    try {
                                        ((BaseActivity) getActivity()).dismissProgress();
                                        // Status id 1 means the coupon is accepted: the card
                                        // switches to the applied look and the host records the
                                        // code, which a later badge tap clears.
                                        if (response.body().getStatusId() == 1) {
                                            rlItem.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.rounded_rectangle_selected_team));
                                            offerData.setApplied(true);
                                            rl_applied.setVisibility(View.VISIBLE);
                                            txtApply.setVisibility(View.GONE);
                                            if (getActivity() instanceof AccountActivity) {
                                                ((AccountActivity) getActivity()).appliedCouponCode = offerData.getCouponCode();
                                            }
                                            if (getActivity() instanceof AddCashActivity) {
                                                ((AddCashActivity) getActivity()).appliedCoupon = offerData.getCouponCode();
                                            }
                                        } else {
                                            // On rejection the host's code and bonus label are
                                            // cleared and the server's message is shown.
                                            if (getActivity() instanceof AccountActivity) {
                                                ((AccountActivity) getActivity()).appliedCouponCode = "";
                                                ((AccountActivity) getActivity()).tvBonusAmount.setText("");
                                            }
                                            if (getActivity() instanceof AddCashActivity) {
                                                ((AddCashActivity) getActivity()).appliedCoupon = "";
                                                ((AddCashActivity) getActivity()).tvBonusAmount.setText("");
                                            }
                                            AppUtils.showErrorSnackbar((BaseActivity) getActivity(), response.body().getStatusMsg());
                                        }
                                    } catch (Exception e) {
                                        // Exceptions while handling the reply, such as a null
                                        // body, are caught and printed instead of propagating.
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onFailure(Call<StatusModel> call, Throwable t) {
                                    // The fragment may already be detached when the call fails, so
                                    // progress is dismissed only while an activity is attached; no
                                    // error is shown to the user.
                                    call.cancel();
                                    if (getActivity() != null) {
                                        ((BaseActivity) getActivity()).dismissProgress();
                                    }
                                }
                            });
                }
            }
        });

        return view;
    }

}
