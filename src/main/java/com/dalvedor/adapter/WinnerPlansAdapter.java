/*
 * Lists the winner plans a contest can choose from. Each row shows a winner count, a table of rank
 * ranges with their prize percent and amount, and a background that marks whether the plan is
 * selected. The hosting activity must be a ChooseWinningBreakupActivity: binding reads its
 * contestPrize to turn each percent into an amount. A tap toggles the plan's selection, clears
 * other selections when selecting, redraws the list and reports the new state back to the
 * activity. The plans list is shared with the caller and holds the selection flags.
 */
package com.dalvedor.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvedor.ChooseWinningBreakupActivity;
import com.dalvedor.R;
import com.dalvedor.model.WinnerPlansModel;
import com.dalvedor.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class WinnerPlansAdapter extends RecyclerView.Adapter<WinnerPlansAdapter.ViewHolder> {
    ArrayList<WinnerPlansModel.Data> plans;
    private Activity activity;

    public WinnerPlansAdapter(Activity activity, ArrayList<WinnerPlansModel.Data> plans) {
        this.activity = activity;
        this.plans = plans;
    }

    @Override
    public int getItemCount() {
        return plans.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final WinnerPlansModel.Data plan = plans.get(position);
        holder.containerItemWinningBreakup.setVisibility(View.VISIBLE);
        // Holders are recycled, so rank rows added by an earlier bind must be removed before this
        // plan's rows are added, or the tables would grow on every bind.
        holder.llRank.removeAllViews();
        // A count of exactly one uses the singular string and any other count the plural. A
        // non-numeric count throws NumberFormatException.
        if (Integer.parseInt(plan.getWinnerCount()) == 1) {
            holder.txtWinners.setText(plan.getWinnerCount() + " " + activity.getString(R.string.winner));
        } else {
            holder.txtWinners.setText(plan.getWinnerCount() + " " + activity.getString(R.string.winners));
        }
        List<WinnerPlansModel.WinningBreakup> winningBreakup = plan.getWinningBreakup();
        for (WinnerPlansModel.WinningBreakup breakup : winningBreakup) {
            // Each rank row is a freshly inflated view with no parent, so the stripe colour set
            // below never carries over from another plan.
            View view = LayoutInflater.
                    from(activity).inflate(R.layout.layout_item_rank, null);
            // Rows whose indexOf position in the breakup list is even get the page background,
            // which stripes the table starting from the first row.
            if (winningBreakup.indexOf(breakup) % 2 == 0) {
                view.findViewById(R.id.llTop).setBackgroundColor(activity.getResources().getColor(R.color.page_bg_color));
            }
            TextView tvRank = view.findViewById(R.id.tv_rank);
            TextView tvPercent = view.findViewById(R.id.tv_percent);
            TextView tvAmount = view.findViewById(R.id.tv_amount);
            // The amount for a rank is contestPrize / 100 × percent. For example, a prize of 1000
            // at 25 percent gives 10 × 25 = 250, which String.format renders as 250.00.
            double value = ((ChooseWinningBreakupActivity) activity).contestPrize / 100.0;
            double winPrice = value * Double.parseDouble(AppUtils.formatNumber(breakup.getPrizePercent()));
            // Equal from and to ranks show a single rank; otherwise the row shows a from-to range.
            if (breakup.getRankFrom().equalsIgnoreCase(breakup.getRankTo())) {
                tvRank.setText(activity.getString(R.string.rank) + " " + AppUtils.formatNumber(breakup.getRankFrom()));
            } else {
                tvRank.setText(activity.getString(R.string.rank) + " " + AppUtils.formatNumber(breakup.getRankFrom()) +
                        "-" + AppUtils.formatNumber(breakup.getRankTo()));
            }
            tvPercent.setText(AppUtils.formatNumber(breakup.getPrizePercent()) + "%");
            tvAmount.setText(AppUtils.formatRupees(String.format("%.2f", winPrice), true));
            holder.llRank.addView(view);
        }
        // Both branches set the background, because a recycled holder may still show the previous
        // plan's selection.
        if (plan.isTeamSelected()) {
            holder.containerItemWinningBreakup.setBackground(ContextCompat.
                    getDrawable(activity, R.drawable.rounded_rectangle_selected_team));
        } else {
            holder.containerItemWinningBreakup.setBackground(ContextCompat.
                    getDrawable(activity, R.drawable.rounded_rectangle_white));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping an unselected plan first clears every plan's flag. Tapping the already
                // selected plan skips this step and simply deselects it.
                if (!plan.isTeamSelected()) {
                    for (int i = 0; i < plans.size(); i++) {
                        plans.get(i).setTeamSelected(false);
                    }
                }
                boolean isSelect = !plan.isTeamSelected();
                plan.setTeamSelected(isSelect);
                // A full refresh redraws every row so the previously selected plan loses its
                // highlight. After that, the activity receives this plan's winner count and
                // whether it is now selected.
                notifyDataSetChanged();
                ((ChooseWinningBreakupActivity) activity).selectWinnerCount(plan.getWinnerCount(), isSelect);
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_item_winning_breakup, parent, false);
        return new ViewHolder(view);
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.containerItemWinningBreakup)
        LinearLayout containerItemWinningBreakup;
        @BindView(R.id.ll_rank)
        LinearLayout llRank;
        @BindView(R.id.txtWinners)
        TextView txtWinners;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
