/*
 * RecyclerView adapter that renders one row per contest, showing prize pool, winner count, entry
 * fee, teams joined, points, rank, an optional rank-trend icon and an optional winning amount.
 * Each ViewHolder gets its view fields through ButterKnife when it is constructed. The
 * contestStatus string, set in the constructor and changeable with setContestStatus, decides
 * whether the trend icon may appear. Tapping a row opens the detail screen with that contest and
 * the host activity's own extras.
 */
package com.dalvedor.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvedor.CompletedContestDetailActivity;
import com.dalvedor.R;
import com.dalvedor.model.CompletedContestModel;
import com.dalvedor.utils.AppUtils;

import java.util.ArrayList;

public class CompletedContestAdapter extends RecyclerView.Adapter<CompletedContestAdapter.ViewHolder> {
    Activity activity;
    /**
     * Kept as the same list object that was passed in, not a copy.
     */
    ArrayList<CompletedContestModel.Contest> contests;
    /**
     * Only "1" (case-insensitive) allows the rank-trend icon; any other value hides it.
     */
    String contestStatus;

    public CompletedContestAdapter(Activity activity, ArrayList<CompletedContestModel.Contest> contests, String contestStatus) {
        this.activity = activity;
        this.contests = contests;
        this.contestStatus = contestStatus;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.layout_completed_contest, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final CompletedContestModel.Contest contest = contests.get(position);
        holder.totalWinning.setText(AppUtils.formatRupees(contest.getLeagueWinningAmount()));
        holder.winners.setText(AppUtils.formatNumber(contest.getLeagueNoOfWinners()) + "");
        holder.entryFee.setText(AppUtils.formatRupees(contest.getLeagueEntryFee()));
        // The team count is parsed as an int to choose the label: "1" gives team, "2" gives teams;
        // non-numeric text throws NumberFormatException.
        holder.txtJoinedWith.setText(AppUtils.formatNumber(contest.getNoOfTeams()) + " " + ((Integer.parseInt(contest.getNoOfTeams())) > 1 ?
                activity.getString(R.string.teams) : activity.getString(R.string.team)));
        holder.txtPoints.setText(contest.getTeamLivePoints() + "");
        holder.txtRank.setText("#" + AppUtils.formatNumber(contest.getRank()));
        if (contestStatus.equalsIgnoreCase("1")) {
            // The icon needs a previous rank above zero and a non-empty current rank; for example
            // previous 5 and current 3 shows up, 5 and 5 shows level, and 3 and 5 shows down.
            if (contest.getPreviousRank()!=null && !contest.getPreviousRank().isEmpty() && Integer.parseInt(contest.getPreviousRank()) > 0
                    && contest.getRank() != null && !contest.getRank().isEmpty()) {
                holder.ivRank.setVisibility(View.VISIBLE);
                if (Integer.parseInt(contest.getPreviousRank()) > Integer.parseInt(contest.getRank()))
                    holder.ivRank.setImageResource(R.drawable.ic_rank_up);
                else if (contest.getPreviousRank().equalsIgnoreCase(contest.getRank()))
                    holder.ivRank.setImageResource(R.drawable.ic_rank_level);
                else
                    holder.ivRank.setImageResource(R.drawable.ic_rank_down);
            } else {
                // Visibility is set on every bind because holders are recycled, so an icon left
                // from an earlier row would otherwise stay.
                holder.ivRank.setVisibility(View.GONE);
            }
        } else {
            holder.ivRank.setVisibility(View.GONE);
        }
        // The amount is shown only when it parses to a value above zero.
        if (contest.getWinningAmount() != null && !contest.getWinningAmount().isEmpty() && Double.parseDouble(contest.getWinningAmount()) > 0) {
            holder.txtWinningAmount.setVisibility(View.VISIBLE);
            holder.txtWinningAmount.setText(activity.getString(R.string.you_won) + " : " + AppUtils.formatRupees(contest.getWinningAmount()));
        } else {
            holder.txtWinningAmount.setVisibility(View.GONE);
            // With no winnings the action label reads view leaderboard.
            holder.txtResultAction.setText(activity.getResources().getString(R.string.view_leaderboard));
        }

        // The listener is replaced on each bind and captures the contest for this position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.startActivity(new Intent(activity, CompletedContestDetailActivity.class)
                        .putExtra("CONTEST_MODEL", contest).putExtras(activity.getIntent().getExtras()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return contests.size();
    }

    /**
     * Affects only rows bound after the call, since nothing here asks the list to redraw.
     */
    public void setContestStatus(String contestStatus) {
        this.contestStatus = contestStatus;
    }

    /**
     * Fields are package-private so the generated binding class can assign them.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_total_winnings)
        TextView totalWinning;
        @BindView(R.id.txt_winners)
        TextView winners;
        @BindView(R.id.txt_entry_fee)
        TextView entryFee;
        @BindView(R.id.txt_joined_with)
        TextView txtJoinedWith;
        @BindView(R.id.txt_points)
        TextView txtPoints;
        @BindView(R.id.txt_rank)
        TextView txtRank;
        @BindView(R.id.txt_result_action)
        TextView txtResultAction;
        @BindView(R.id.txt_winning_amount)
        TextView txtWinningAmount;
        @BindView(R.id.iv_rank)
        ImageView ivRank;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
