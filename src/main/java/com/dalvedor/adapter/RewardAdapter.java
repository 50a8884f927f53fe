/*
 * Lists the user's scratch-card rewards, showing each card either still covered or with its amount
 * and date. onBindViewHolder picks the look from the card's isScratched flag. It also sets a click
 * listener that opens ScratchActivity with the card as the REWARD_MODEL extra. Because putExtra
 * receives the card object itself, ScratchCardData has to be Parcelable or Serializable for this
 * to compile.
 */
package com.dalvedor.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvedor.BaseActivity;
import com.dalvedor.R;
import com.dalvedor.ScratchActivity;
import com.dalvedor.model.RewardModel;
import com.dalvedor.utils.AppUtils;

import java.util.ArrayList;

public class RewardAdapter extends RecyclerView.Adapter<RewardAdapter.ViewHolder> {

    /**
     * Must be a BaseActivity at runtime. Tapping an unscratched card casts it to call
     * isNetworkAvailable, and that cast throws for any other Activity.
     */
    Activity activity;
    ArrayList<RewardModel.ScratchCardData> scratchCards;

    public RewardAdapter(Activity activity, ArrayList<RewardModel.ScratchCardData> scratchCards) {
        this.activity = activity;
        this.scratchCards = scratchCards;
    }

    @Override
    public int getItemCount() {
        return scratchCards.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int i) {

        RewardModel.ScratchCardData data = scratchCards.get(i);

        // Only the string "0", compared ignoring case, counts as unscratched; any other value,
        // such as "1", shows the revealed amount. A null flag throws here.
        if (data.getIsScratched().equalsIgnoreCase("0")) {
            // Both branches set the visibility and the background, so a recycled row that showed a
            // revealed card does not carry that look into a covered one.
            holder.rlReword.setVisibility(View.GONE);
            holder.rlBackground.setBackgroundResource(R.drawable.screach_big_text);
        } else {
            holder.rlBackground.setBackgroundResource(R.color.white);
            holder.rlReword.setVisibility(View.VISIBLE);
            holder.tvCashbackAmount.setText(AppUtils.formatRupees(data.getScratchAmount()));
            holder.tvDate.setText(data.getDateAdded());
        }


        holder.itemView.setOnClickListener(view -> {

            // An unscratched card is only opened when the network check passes
            if (data.getIsScratched().equalsIgnoreCase("0")) {
                // isNetworkAvailable(true) is called on the cast activity; when it returns false
                // the tap does nothing.
                if (((BaseActivity) activity).isNetworkAvailable(true)) {
                    activity.startActivity(new Intent(activity, ScratchActivity.class)
                            .putExtra("REWARD_MODEL", data));
                }
            } else {

                // Revealed cards open the same screen with the same extra and no network check.
                activity.startActivity(new Intent(activity, ScratchActivity.class)
                        .putExtra("REWARD_MODEL", data));
            }

        });

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_reward, viewGroup, false);
        return new ViewHolder(view);
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.card_reword)
        CardView cardReword;


        @BindView(R.id.rl_reword)
        RelativeLayout rlReword;

        @BindView(R.id.rl_background)
        RelativeLayout rlBackground;

        @BindView(R.id.tv_cashback_amount)
        TextView tvCashbackAmount;

        @BindView(R.id.tv_date)
        TextView tvDate;

        public ViewHolder(@NonNull View view) {
            super(view);

            ButterKnife.bind(this, view);
        }
    }
}
