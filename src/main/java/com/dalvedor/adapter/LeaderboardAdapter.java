/*
 * Renders contest leaderboard rows in a RecyclerView, one LeaderboardData entry per row, with the
 * row's look chosen by the leaderboardType string. onCreateViewHolder inflates the row, and
 * ViewHolder binds its views through ButterKnife. onBindViewHolder fills the text, picks a
 * background, shows the points block, switch-team icon, rank arrow and winnings by type, and
 * attaches the click handlers. Changing the type through setLeaderboardType does not refresh rows
 * here, so bound rows only pick it up when they are rebound. Both click paths forward the host
 * activity's intent extras.
 */
package com.dalvedor.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvedor.BaseActivity;
import com.dalvedor.ContestDetailActivity;
import com.dalvedor.MyTeamsActivity;
import com.dalvedor.PreviewActivity;
import com.dalvedor.R;
import com.dalvedor.model.ContestDetailModel;
import com.dalvedor.utils.AppUtils;

import app.state.AppPreferences;

import java.util.ArrayList;

public class LeaderboardAdapter extends RecyclerView.Adapter<LeaderboardAdapter.ViewHolder> {

    Activity activity;
    /**
     * Held by reference, so changes the caller makes to this list show up once the adapter is told
     * to rebind.
     */
    ArrayList<ContestDetailModel.LeaderboardData> leaderboardItems;
    /**
     * Compared case-insensitively against "1" (rank arrows), "2" (switch team, no points block),
     * "3" (winnings) and "5" (preview needs a team id).
     */
    String leaderboardType;


    public LeaderboardAdapter(Activity activity, ArrayList<ContestDetailModel.LeaderboardData> modelList, String leaderboardType) {
        this.activity = activity;
        leaderboardItems = modelList;
        this.leaderboardType = leaderboardType;
    }

    @Override
    public int getItemCount() {
        return leaderboardItems.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final ContestDetailModel.LeaderboardData leaderboardItem = leaderboardItems.get(position);

        // The team name has every "eam" removed before it is wrapped in parentheses, e.g. prefix
        // "Raj" and name "Team 2" give "Raj(T 2)".
        holder.name.setText(leaderboardItem.getUserTeamPrefix() + "(" + leaderboardItem.getUserTeamName().replace("eam", "") + ")");
        // Live points go through parseDouble, so a non-numeric value throws; anything not above
        // zero, e.g. "-4.5" or "0.0", is shown as "0".
        holder.points.setText(Double.parseDouble(leaderboardItem.getTeamLivePoints()) > 0 ? leaderboardItem.getTeamLivePoints() : "0");
        holder.rank.setText("#" + leaderboardItem.getRank());

        // Highlight the current user's own team, otherwise alternate row colors
        if (leaderboardItem.getUserTeamPrefix().equalsIgnoreCase(AppPreferences.getInstance(activity).getTeamName())) {
            holder.rlMain.setBackgroundColor(activity.getResources().getColor(R.color.off_gold));
        } else {
            // Every branch sets a colour, so a recycled row never keeps the previous row's
            // background; even positions get off_white, odd ones white.
            if (position % 2 == 0) {
                holder.rlMain.setBackgroundColor(activity.getResources().getColor(R.color.off_white));
            } else {
                holder.rlMain.setBackgroundColor(activity.getResources().getColor(R.color.white));

            }
        }

        // Type "2" hides rank and points, and offers a team switch only for a real team id
        // (non-null, non-empty, not "0").
        if (leaderboardType.equalsIgnoreCase("2")) {
            holder.llRankPoints.setVisibility(View.GONE);
            if (leaderboardItem.getTeamId() != null && !leaderboardItem.getTeamId().isEmpty() && !leaderboardItem.getTeamId().equals("0")) {
                holder.ivSwitchTeam.setVisibility(View.VISIBLE);
            } else {
                holder.ivSwitchTeam.setVisibility(View.GONE);
            }
        } else {
            holder.llRankPoints.setVisibility(View.VISIBLE);
            holder.ivSwitchTeam.setVisibility(View.GONE);
        }

        // Arrows need type "1", a previous rank above zero and a non-empty current rank; a lower
        // rank number is better.
        if (leaderboardType.equalsIgnoreCase("1") && leaderboardItem.getPreviousRank() != null && !leaderboardItem.getPreviousRank().isEmpty() && Integer.parseInt(leaderboardItem.getPreviousRank()) > 0 && leaderboardItem.getRank() != null && !leaderboardItem.getRank().isEmpty()) {
            holder.ivRank.setVisibility(View.VISIBLE);

            // Numeric compare: previous 5, current 3 gives up; previous 3, current 3 gives level
            // (string equality); previous 2, current 4 gives down.
            if (Integer.parseInt(leaderboardItem.getPreviousRank()) > Integer.parseInt(leaderboardItem.getRank())) {
                holder.ivRank.setImageResource(R.drawable.ic_rank_up);
            } else if (leaderboardItem.getPreviousRank().equalsIgnoreCase(leaderboardItem.getRank())) {
                holder.ivRank.setImageResource(R.drawable.ic_rank_level);
            } else {
                holder.ivRank.setImageResource(R.drawable.ic_rank_down);
            }
        } else {
            holder.ivRank.setVisibility(View.GONE);
        }

        // Reset first because rows are recycled, then re-shown only when the winnings condition
        // holds.
        holder.ivCup.setVisibility(View.GONE);
        holder.tvChampionText.setVisibility(View.GONE);
        holder.tvWinningAmount.setVisibility(View.GONE);

        // Type "3" with a winning amount above zero shows the formatted amount; rank "1" also gets
        // the cup and champion text.
        if (leaderboardType.equalsIgnoreCase("3") && leaderboardItem.getWinningAmount() != null && !leaderboardItem.getWinningAmount().isEmpty() && Double.parseDouble(leaderboardItem.getWinningAmount()) > 0) {
            if (leaderboardItem.getRank().equalsIgnoreCase("1")) {
                holder.ivCup.setVisibility(View.VISIBLE);
                holder.tvChampionText.setVisibility(View.VISIBLE);
            }

            holder.tvWinningAmount.setVisibility(View.VISIBLE);
            holder.tvWinningAmount.setText(AppUtils.formatRupees(leaderboardItem.getWinningAmount()));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Types "2" and "5" open the team preview only for a real team id, otherwise a
                // snackbar says the match has not started; this branch casts the host to
                // BaseActivity.
                if (leaderboardType.equalsIgnoreCase("2") || leaderboardType.equalsIgnoreCase("5")) {
                    if (leaderboardItem.getTeamId() != null && !leaderboardItem.getTeamId().isEmpty() && !leaderboardItem.getTeamId().equals("0")) {
                        // Host extras are copied first, so TITLE and TEAM_ID replace any
                        // same-named keys; "" + a null id yields the string "null".
                        activity.startActivity(new Intent(activity, PreviewActivity.class)
                                .putExtras(activity.getIntent().getExtras())
                                .putExtra("TITLE", leaderboardItem.getUserTeamPrefix() + "(" + leaderboardItem.getUserTeamName().replace("eam", "") + ")")
                                .putExtra("TEAM_ID", "" + leaderboardItem.getTeamId()));
                    } else {
                        AppUtils.showErrorSnackbar((BaseActivity) activity, activity.getString(R.string.please_wait_match_has_not_started_yet));
                    }
                } else {
                    activity.startActivity(new Intent(activity, PreviewActivity.class)
                            .putExtras(activity.getIntent().getExtras())
                            .putExtra("TITLE", leaderboardItem.getUserTeamPrefix() + "(" + leaderboardItem.getUserTeamName().replace("eam", "") + ")")
                            .putExtra("TEAM_ID", "" + leaderboardItem.getTeamId()));
                }
            }
        });

        // The listener is attached even while the icon is GONE; the result returns to the host
        // with request code 115, and the host must be a ContestDetailActivity for the leagueId
        // cast.
        holder.ivSwitchTeam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.startActivityForResult(new Intent(activity, MyTeamsActivity.class)
                                .putExtras(activity.getIntent().getExtras())
                                .putExtra("TEAM_ID", "" + leaderboardItem.getTeamId())
                                .putExtra("LEAGUE_ID", ((ContestDetailActivity) activity).leagueId)
                                .putExtra("SWITCH_TYPE", "SWITCH"),
                        115);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent only
        // supplies layout params.
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.layout_leaderboard_item, parent, false));
    }


    public void setLeaderboardType(String leaderboardType) {
        this.leaderboardType = leaderboardType;
    }


    /**
     * Fields are package-private so the generated ViewBinding class can assign them.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rl_main)
        LinearLayout rlMain;
        @BindView(R.id.ll_rank_points)
        LinearLayout llRankPoints;
        @BindView(R.id.txt_name)
        TextView name;
        @BindView(R.id.txt_points)
        TextView points;
        @BindView(R.id.txt_rank)
        TextView rank;
        @BindView(R.id.tv_winning_amount)
        TextView tvWinningAmount;
        @BindView(R.id.tv_champion)
        TextView tvChampionText;
        @BindView(R.id.iv_cup)
        ImageView ivCup;
        @BindView(R.id.iv_rank)
        ImageView ivRank;
        @BindView(R.id.iv_switch_team)
        ImageView ivSwitchTeam;


        public ViewHolder(View view) {
            super(view);
            // Fills the annotated fields through the matching ViewHolder_ViewBinding class.
            ButterKnife.bind(this, view);
        }
    }
}
