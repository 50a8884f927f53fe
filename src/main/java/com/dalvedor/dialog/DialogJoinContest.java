/*
 * Confirmation dialog for paying a contest entry fee, built from a WalletDeductionModel. onCreate
 * shows the entry fee and the winning, unutilized and bonus balances, each with the amount taken
 * from it; the bonus info icon shows a tooltip made from HTML text. The join button either sends
 * the user to AddCashActivity when more money is needed, or calls the join or create method of the
 * host activity that opened the dialog, passing the shared code if one was given. Back presses and
 * outside touches do not cancel it.
 */
package com.dalvedor.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dalvedor.AddCashActivity;
import com.dalvedor.BaseActivity;
import com.dalvedor.ContestCategoriesActivity;
import com.dalvedor.ContestCodeActivity;
import com.dalvedor.ContestDetailActivity;
import com.dalvedor.ContestsActivity;
import com.dalvedor.CreateContestActivity;
import com.dalvedor.R;
import com.dalvedor.model.WalletDeductionModel;
import com.dalvedor.utils.AppUtils;

public class DialogJoinContest extends Dialog {
    private BaseActivity activity;
    @BindView(R.id.txt_joining_amount)
    TextView txtJoiningAmount;
    @BindView(R.id.txt_winning)
    TextView txtWinning;
    @BindView(R.id.txt_winning_deduction)
    TextView txtWinningDeduction;
    @BindView(R.id.txt_unutilized)
    TextView txtUnutilized;
    @BindView(R.id.txt_unutilized_deduction)
    TextView txtUnutilizedDeduction;
    @BindView(R.id.txt_bonus)
    TextView txtBonus;
    @BindView(R.id.txt_bonus_deduction)
    TextView txtBonusDeduction;
    @BindView(R.id.txt_join_contest)
    TextView txtJoinContest;
    @BindView(R.id.iv_bonus_info)
    ImageView ivBonusInfo;
    private WalletDeductionModel walletDeduction;
    private double totalAmount;
    private Unbinder unbinder;
    /**
     * Starts empty, so the two-argument constructor passes "" on to the join methods.
     */
    private String sharedCode = "";

    public DialogJoinContest(BaseActivity activity, WalletDeductionModel walletDeduction) {
        super(activity);
        this.activity = activity;
        this.walletDeduction = walletDeduction;
    }

    public DialogJoinContest(BaseActivity activity, String code, WalletDeductionModel walletDeduction) {
        super(activity);
        this.activity = activity;
        this.walletDeduction = walletDeduction;
        this.sharedCode = code;
    }

    /**
     * Uses the flag-taking Html.fromHtml on API 24 and later and the one-argument form below that.
     * Returns the text with the markup removed; for example, "<b>10%</b> bonus" becomes "10%
     * bonus".
     */
    public String toPlainText(String html) {
        Spanned spanned;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            spanned = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        } else {
            spanned = Html.fromHtml(html);
        }
        return spanned.toString();
    }

    @OnClick(R.id.img_close)
    public void onCloseClick() {
        dismiss();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_join_contest);
        setCancelable(false);
        unbinder = ButterKnife.bind(this);

        // The balances arrive as strings and are parsed here, so a null or non-numeric value
        // throws. The sum is the total wallet balance later sent to AddCashActivity; for example,
        // 50 + 20.5 + 10 gives 80.5.
        totalAmount = Double.parseDouble(walletDeduction.getData().getWinningAmt()) +
                Double.parseDouble(walletDeduction.getData().getUnutilizedAmt()) +
                Double.parseDouble(walletDeduction.getData().getBonusAmt());
        txtJoiningAmount.setText(AppUtils.formatRupees(walletDeduction.getData().getEntryFee()));
        txtWinning.setText(AppUtils.formatRupees(walletDeduction.getData().getWinningAmt()));
        // Deductions are doubles formatted to two decimals before formatNumber and shown with a
        // leading minus; for example, 12.5 is passed on as "12.50".
        txtWinningDeduction.setText("-" + AppUtils.formatNumber(String.format("%.2f", walletDeduction.getData().getWinningDeduct())));
        txtUnutilized.setText(AppUtils.formatRupees(walletDeduction.getData().getUnutilizedAmt()));
        txtUnutilizedDeduction.setText("-" + AppUtils.formatNumber(String.format("%.2f", walletDeduction.getData().getUnutilizedDeduct())));
        txtBonus.setText(AppUtils.formatRupees(walletDeduction.getData().getBonusAmt()));
        txtBonusDeduction.setText("-" + AppUtils.formatNumber(String.format("%.2f", walletDeduction.getData().getBonusDeduct())));
        // The button label is replaced by the add and to_join strings around the shortfall only
        // when money is missing; otherwise the layout's own text stays.
        if (walletDeduction.getData().getMoreAmountRequired() > 0) {
            txtJoinContest.setText(activity.getString(R.string.add) + " " + AppUtils.formatRupees(String.format("%.2f", walletDeduction.getData().getMoreAmountRequired()))
                    + " " + activity.getString(R.string.to_join));
        }
    }

    @OnClick(R.id.iv_bonus_info)
    public void onInfoClick(View view) {
        AppUtils.showTooltip(view, toPlainText(walletDeduction.getData().getBonusInfo()), Gravity.TOP);
    }

    @OnClick(R.id.card_join_contest)
    public void onJoinContestClick() {
        dismiss();
        // Shortfall path: the total balance and the shortfall rounded up to a whole number go to
        // AddCashActivity with request code 113, whose result returns to the host. For example,
        // 37.2 needed is sent as "38".
        if (walletDeduction.getData().getMoreAmountRequired() > 0) {
            dismiss();
            activity.startActivityForResult(new Intent(activity, AddCashActivity.class)
                    .putExtra("TOTAL", AppUtils.formatAmount(totalAmount))
                    .putExtra("ADD", String.valueOf((int) Math.ceil(walletDeduction.getData().getMoreAmountRequired()))), 113);
        } else {
            // Each host type is tested on its own, so a host that matches none of them gets only
            // the dismissed dialog. ContestCodeActivity and CreateContestActivity are called
            // without the shared code.
            if (activity instanceof ContestsActivity) {
                ((ContestsActivity) activity).joinLeague(sharedCode);
            }
            if (activity instanceof ContestCategoriesActivity) {
                ((ContestCategoriesActivity) activity).joinLeague(sharedCode);
            }
            if (activity instanceof ContestDetailActivity) {
                ((ContestDetailActivity) activity).joinContest(sharedCode);
            }
            if (activity instanceof ContestCodeActivity) {
                ((ContestCodeActivity) activity).joinLeague();
            }
            if (activity instanceof CreateContestActivity) {
                ((CreateContestActivity) activity).createContest();
            }
        }
    }
}
