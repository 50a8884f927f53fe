/*
 * Shows a full-screen scratch card for one reward passed in the launching Intent. If the reward is
 * not yet scratched, the card hides either a cash-back amount or a better-luck message; otherwise
 * the card is hidden and the reward details and share button show at once. The first scratch with
 * positive progress fades the card out over one second, then reports the scratch to the server,
 * removes the card and, one second later, shows the details unless the amount is "0". View fields
 * are bound in onCreate and released in onDestroy.
 */
package com.dalvedor;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.state.ShareText;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dalvedor.model.RewardModel;
import com.dalvedor.model.StatusModel;
import com.dalvedor.utils.ApiClient;
import com.dalvedor.utils.ApiInterface;
import com.dalvedor.utils.AppUtils;
import com.dalvedor.utils.views.ScratchCard;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ScratchActivity extends BaseActivity {

    @BindView(R.id.ll_detail)
    LinearLayout llDetail;
    @BindView(R.id.btn_tell_friend)
    TextView btnTellFriend;
    @BindView(R.id.tv_cashBack)
    TextView tvCashBack;
    @BindView(R.id.tv_cashBack_amount)
    TextView tvCashBackAmount;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_deposited_amount)
    TextView tvDepositedAmount;
    /**
     * Read from the "REWARD_MODEL" extra and left null when that extra is missing; its flags and
     * amounts are strings compared against "0".
     */
    RewardModel.ScratchCardData rewardData;

    @BindView(R.id.tv_better_luck)
    TextView tvBetterLuck;

    @BindView(R.id.ll_cashback)
    LinearLayout llCashback;

    private Unbinder unbinder;

    @BindView(R.id.img_winner)
    ImageView imgWinner;

    /**
     * Set when the fade animation starts, so scratch events that arrive after that point do not
     * start another fade.
     */
    boolean revealStarted;

    @BindView(R.id.scratchCard)
    ScratchCard mScratchCard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scratch);
        // Binding must follow setContentView so the views exist; the returned Unbinder is kept for
        // onDestroy.
        unbinder = ButterKnife.bind(this);
        // A tap outside the window does not close the activity; the close button's finish() does.
        setFinishOnTouchOutside(false);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // Set through the ScratchCard class rather than the bound mScratchCard instance.
        ScratchCard.setScratchDrawable(getResources().getDrawable(R.drawable.screach_big_text));
        if (getIntent().getParcelableExtra("REWARD_MODEL") != null)
            rewardData = getIntent().getParcelableExtra("REWARD_MODEL");

        // An isScratched of "0" means the card is still covered. For example, a scratchAmount of
        // "50" fills the cash-back panel with the formatted 50, while "0" shows the better-luck
        // text instead.
        if (rewardData != null && rewardData.getIsScratched().equalsIgnoreCase("0")) {
            if (!rewardData.getScratchAmount().equalsIgnoreCase("0")) {
                tvBetterLuck.setVisibility(View.GONE);
                llCashback.setVisibility(View.VISIBLE);
                tvCashBackAmount.setText(AppUtils.formatRupees(rewardData.getScratchAmount()));
            } else {
                llCashback.setVisibility(View.GONE);
                tvBetterLuck.setVisibility(View.VISIBLE);
            }
        } else {
            // Already-scratched path: the details appear immediately with no scratching or
            // animation.
            mScratchCard.setVisibility(View.GONE);
            llDetail.setVisibility(View.VISIBLE);
            btnTellFriend.setVisibility(View.VISIBLE);
            llCashback.setVisibility(View.VISIBLE);
            tvCashBackAmount.setText(AppUtils.formatRupees(rewardData.getScratchAmount()));
            llDetail.setVisibility(View.VISIBLE);
            tvDate.setText(rewardData.getDateAdded());
            tvDepositedAmount.setText(getString(R.string.earned_for_cash_deposit) + " " + AppUtils.formatRupees(rewardData.getDepositedAmount()));
            btnTellFriend.setVisibility(View.VISIBLE);
        }

        mScratchCard.setOnScratchListener(new ScratchCard.OnScratchListener() {
            @Override
            public void onScratch(ScratchCard scratchCard, float v) {
                // v is the scratch progress reported by ScratchCard; any positive value starts the
                // reveal.
                if (v > 0) {
                    if (!revealStarted) {
                        // translationY(0) leaves the card in place while alpha fades to 0 over
                        // 1000 ms.
                        mScratchCard.animate().translationY(0).alpha(0).setDuration(1000).setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationStart(Animator animation) {
                                super.onAnimationStart(animation);
                                revealStarted = true;
                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                try {
                                    // The server update is sent once the fade has finished, before
                                    // the card is removed from the layout.
                                    updateScratchCard();
                                    mScratchCard.setVisibility(View.GONE);
                                    // The no-argument Handler uses the calling thread's Looper,
                                    // which is the UI thread where animator callbacks run; the
                                    // details therefore appear 1000 ms after the card disappears.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                if (rewardData.getScratchAmount().equalsIgnoreCase("0")) {
                                                    llDetail.setVisibility(View.GONE);
                                                } else {
                                                    llDetail.setVisibility(View.VISIBLE);
                                                    tvDate.setText(rewardData.getDateAdded());
                                                    tvDepositedAmount.setText(getString(R.string.earned_for_cash_deposit) + " " + AppUtils.formatRupees(rewardData.getDepositedAmount()));
                                                    btnTellFriend.setVisibility(View.VISIBLE);
                                                }
                                            } catch (Exception e) {

                                            }
                                        }
                                    }, 1000);

                                } catch (Exception e) {

                                }
                            }
                        });
                    }
                }
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guards the case where onCreate stopped before bind returned.
        if (unbinder != null)
            unbinder.unbind();
    }

    @OnClick(R.id.iv_close)
    public void onCardOTwoClick() {
        finish();
    }

    /**
     * Sends the API version, user id, scratch amount and card id asynchronously; enqueue returns
     * at once and the activity does not wait on the result.
     */
    private void updateScratchCard() {
        ApiClient.getRetrofit().create(ApiInterface.class)
                .updateUserScratchCard(prefs.getApiVersion(), prefs.getUserId(), rewardData.getScratchAmount(), rewardData.getScratchCardId())
                .enqueue(new Callback<StatusModel>() {
                    @Override
                    public void onResponse(Call<StatusModel> call, Response<StatusModel> response) {
                        try {
                            response.body().getStatusId().intValue();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<StatusModel> call, Throwable t) {
                        // On a network or conversion failure, the call is cancelled and nothing is
                        // shown to the user.
                        call.cancel();
                    }
                });
    }

    @OnClick(R.id.btn_tell_friend)
    public void onTellFriendClick() {
        // The subject and the ShareText body both use the same formatted amount.
        String title = "I won " + AppUtils.formatRupees(rewardData.getScratchAmount()) + " with FantasyArena!";
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, ShareText.buildEarnedShareText(AppUtils.formatRupees(rewardData.getScratchAmount())));
        // The chooser lets the user pick any app that handles plain-text ACTION_SEND.
        startActivity(Intent.createChooser(intent, "Share with"));
    }
}
