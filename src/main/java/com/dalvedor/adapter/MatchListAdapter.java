/*
 * Binds each Match of the shared list into a row that shows titles, team names, team colours,
 * logos and a status line. Matches with status "2" get a per-row CountDownTimer measured from
 * ShareText.lastTime. When it ends, the match is marked "5", and the listener is called a second
 * later so the caller can refresh. Other statuses show fixed status text. Clicks copy the two team
 * colours into ShareText before starting the next activity, and the target depends on login state,
 * matchType and whether a league was created. Missing team colours are written back into the Match
 * as hex strings, so later binds and intents carry a colour.
 */
package com.dalvedor.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvedor.BaseActivity;
import com.dalvedor.CompletedContestsActivity;
import com.dalvedor.ContestCategoriesActivity;
import com.dalvedor.CreateTeamActivity;
import com.dalvedor.JoinedContestActivity;
import com.dalvedor.MainActivity;
import com.dalvedor.R;
import com.dalvedor.model.vo.Match;
import com.dalvedor.utils.AppUtils;

import java.util.ArrayList;

import com.squareup.picasso.Picasso;
import androidx.core.content.ContextCompat;
import app.state.AppPreferences;
import app.state.ShareText;

public class MatchListAdapter extends RecyclerView.Adapter<MatchListAdapter.MatchViewHolder> {
    ArrayList<Match> matches;
    /**
     * A value of 1 shows the joined-contest count and sends logged-in clicks on status "2" rows to
     * JoinedContestActivity; any other value sends them to ContestCategoriesActivity.
     */
    int matchType;
    Activity activity;
    /**
     * May be null; the delayed callback checks for that before calling it.
     */
    OnTimerFinishedListener timerListener;

    public MatchListAdapter(Activity activity, ArrayList<Match> matches, int matchType, OnTimerFinishedListener timerListener) {
        this.activity = activity;
        this.matches = matches;
        this.matchType = matchType;
        this.timerListener = timerListener;
    }

    @Override
    public int getItemCount() {
        return matches.size();
    }

    @Override
    public void onBindViewHolder(final MatchViewHolder holder, final int i) {
        final Match match = matches.get(i);
        holder.txtTitle.setText(match.getTournamentTitle());
        // Each field is set on every bind, even to "", because holders are recycled and would
        // otherwise keep the previous match's text.
        if (match.getMatchSubTitle() == null || match.getMatchSubTitle().isEmpty()) {
            holder.txtSubTitle.setText("");
        } else {
            holder.txtSubTitle.setText(match.getMatchSubTitle());
        }

        if (match.getTeam1Name() == null || match.getTeam1Name().isEmpty()) {
            holder.txtTeam1.setText("");
            holder.txtTeam2.setText("");
        } else {
            holder.txtTeam1.setText(match.getTeam1Name());
        }

        if (match.getTeam2Name() == null || match.getTeam2Name().isEmpty()) {
            holder.txtTeam1.setText("");
        }

        // After the steps above, txtTeam1 keeps a name only when both names are non-empty, while
        // txtTeam2 shows team 2's name whenever it is non-empty.
        holder.txtTeam2.setText(match.getTeam2Name() == null || match.getTeam2Name().isEmpty() ? "" : match.getTeam2Name());

        if (matchType == 1) {
            holder.llJoinedContest.setVisibility(View.VISIBLE);
            if (match.getStatus().equals("1") || match.getStatus().equals("5") || match.getStatus().equals("2")) {
                // A count of "0" or "1" takes the singular resource and "3" takes the plural.
                // Integer.parseInt is outside the try block below, so a non-numeric count throws
                // out of onBindViewHolder.
                holder.txtJoinedContest.setText(match.getJoinedLeagueCount() + " " + (Integer.parseInt(match.getJoinedLeagueCount()) <= 1 ? activity.getString(R.string.contest) : activity.getString(R.string.contests)) + " " + activity.getString(R.string.joined));
            } else {
                holder.txtJoinedContest.setText(match.getJoinedLeagueCount() + " " + (Integer.parseInt(match.getJoinedLeagueCount()) <= 1 ? activity.getString(R.string.contest) : activity.getString(R.string.contests)) + " " + activity.getString(R.string.joined));
            }
        }

        if (match.getTeam1ColorCode() != null && !match.getTeam1ColorCode().isEmpty())
            holder.viewTeam1.setBackgroundColor(Color.parseColor(match.getTeam1ColorCode()));
        else {
            // The 0xFFFFFF mask drops the alpha byte and %06x pads to six hex digits, so a
            // resource colour of 0xFF3F51B5 is stored as "#3f51b5". Color.parseColor accepts that
            // form on the next bind.
            match.setTeam1ColorCode(String.format("#%06x", (0xFFFFFF & activity.getResources().getColor(R.color.colorPrimary))));
            holder.viewTeam1.setBackgroundColor(activity.getResources().getColor(R.color.colorPrimary));
        }
        if (match.getTeam2ColorCode() != null && !match.getTeam2ColorCode().isEmpty())
            holder.viewTeam2.setBackgroundColor(Color.parseColor(match.getTeam2ColorCode()));
        else {
            match.setTeam2ColorCode(String.format("#%06x", (0xFFFFFF & activity.getResources().getColor(R.color.colorAccent))));
            holder.viewTeam2.setBackgroundColor(activity.getResources().getColor(R.color.colorAccent));
        }
        // The stored logo name is appended to the upload path; the gray logo shows while Picasso
        // loads the image.
        Picasso.with(activity).load("https://app.example/uploads/team/" + match.getTeam1Logo()).placeholder(R.drawable.ic_logo_gray).into(holder.imgTeam1);

        Picasso.with(activity).load("https://app.example/uploads/team/" + match.getTeam2Logo()).placeholder(R.drawable.ic_logo_gray).into(holder.imgTeam2);

        // A recycled holder may still own a timer for another match; cancelling it stops that
        // timer writing into this row's txtTimer.
        if (holder.timer != null)
            holder.timer.cancel();
        if (match.getStatus().equalsIgnoreCase("2")) {
            if (match.getIsLineupOut().equalsIgnoreCase("1"))
                holder.txtLineUpOut.setVisibility(View.VISIBLE);
            else
                holder.txtLineUpOut.setVisibility(View.INVISIBLE);
            // If no league was created (exactly "0"), a semi-transparent white overlay (alpha
            // 0xaa) covers the row and the start date is shown instead of a countdown. A null
            // value counts as created.
            if (match.getIsLeagueCreated() == null || !match.getIsLeagueCreated().equalsIgnoreCase("0")) {
                holder.rlMatch.setVisibility(View.GONE);
            } else {
                holder.rlMatch.setBackgroundColor(0xaaffffff);
                holder.rlMatch.setVisibility(View.VISIBLE);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // View.setBackgroundColor leaves a ColorDrawable as the background, so these
                    // casts read back the colours painted above, including the fallbacks.
                    ShareText.team1Color = ((ColorDrawable) holder.viewTeam1.getBackground()).getColor();
                    ShareText.team2Color = ((ColorDrawable) holder.viewTeam2.getBackground()).getColor();
                    // Logged-out users go to CreateTeamActivity with team name "Team1". Logged-in
                    // users go to an activity chosen by matchType. Either way, a match without a
                    // league shows an error snackbar instead.
                    if (!AppPreferences.getInstance(activity).isLoggedIn()) {
                        if (match.getIsLeagueCreated() == null || !match.getIsLeagueCreated().equalsIgnoreCase("0")) {
                            activity.startActivity(new Intent(activity, CreateTeamActivity.class).putExtra("MATCH_MODEL", match).putExtra("TEAM_NAME", "Team1"));
                        } else {
                            AppUtils.showErrorSnackbar((BaseActivity) activity, activity.getString(R.string.no_contests_create));
                        }
                    } else {
                        if (match.getIsLeagueCreated() == null || !match.getIsLeagueCreated().equalsIgnoreCase("0")) {
                            activity.startActivity((matchType == 1 ? new Intent(activity, JoinedContestActivity.class) : new Intent(activity, ContestCategoriesActivity.class)).putExtra("MATCH_MODEL", match));
                        } else {
                            AppUtils.showErrorSnackbar((BaseActivity) activity, activity.getString(R.string.no_contests_create));
                        }
                    }
                }
            });
            try {
                if (match.getIsLeagueCreated() == null || !match.getIsLeagueCreated().equalsIgnoreCase("0")) {
                    // Start time and ShareText.lastTime are in seconds, so the gap is scaled to
                    // milliseconds. For example, a start of 1000 and a last time of 940 give 60000
                    // ms, ticking once a second. A gap of zero or less makes start() call
                    // onFinish() at once.
                    long diff = (Long.parseLong(match.getMatchStartTime()) - ShareText.lastTime) * 1000;
                    if (holder.timer != null) {
                        holder.timer.cancel();
                    }
                    holder.timer = new CountDownTimer(diff, 1_000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            // Ticks can outlive the screen; once the activity is finishing or
                            // destroyed, the timer stops itself instead of touching its views.
                            if (activity.isFinishing() || activity.isDestroyed()) {
                                cancel();
                                return;
                            }
                            holder.txtTimer.setText(AppUtils.formatDuration(millisUntilFinished));
                        }

                        @Override
                        public void onFinish() {
                            if (activity.isFinishing() || activity.isDestroyed())
                                return;
                            AppUtils.syncServerTime(activity);
                            holder.txtTimer.setText(activity.getString(R.string.times_up));

                            // Marking the match "5" means a rebind from the listener's refresh
                            // takes the non-countdown branch and shows the starting-soon text.
                            match.setStatus("5");
                            // Handler() binds to the looper of the thread running onFinish, and
                            // the one-second delay lets the times-up text show before the listener
                            // runs.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (timerListener != null && !activity.isFinishing() && !activity.isDestroyed())
                                        timerListener.onTimerFinished();
                                }
                            }, 1_000);
                        }
                    }.start();
                } else {
                    // Seconds are converted to milliseconds for the date formatter.
                    holder.txtTimer.setText(AppUtils.formatDate(Long.parseLong(match.getMatchStartTime()) * 1_000));
                }
            } catch (Exception e) {
                // A non-numeric start time lands here, and txtTimer keeps whatever text it already
                // had.
                e.printStackTrace();
            }
        } else {
            holder.txtLineUpOut.setVisibility(View.INVISIBLE);
            holder.rlMatch.setVisibility(View.GONE);
            // Red for status "4", dark primary otherwise; the status "1" and "6" branches below
            // override the colour.
            holder.txtTimer.setTextColor(ContextCompat.getColor(activity, match.getStatus().equalsIgnoreCase("4") ? R.color.redish : R.color.colorPrimaryDark));

            // The inner if/else is fully braced, so the following else-if chain belongs to this
            // status "1" test. A status not listed leaves txtTimer's text unchanged.
            if (match.getStatus().equals("1"))
                if (!match.getStump().isEmpty()) {
                    holder.txtTimer.setTextColor(ContextCompat.getColor(activity, R.color.green));
                    holder.txtTimer.setText(match.getStump());
                } else {
                    holder.txtTimer.setTextColor(ContextCompat.getColor(activity, R.color.green));
                    holder.txtTimer.setText(activity.getString(R.string.started));
                }
            else if (match.getStatus().equals("5"))
                holder.txtTimer.setText(activity.getString(R.string.starting_soon));
            else if (match.getStatus().equals("3"))
                holder.txtTimer.setText(activity.getString(R.string.completed));
            else if (match.getStatus().equals("4"))
                holder.txtTimer.setText(activity.getString(R.string.canceled));
            else if (match.getStatus().equals("6")) {
                holder.txtTimer.setText(activity.getString(R.string.waiting_for_review));
                holder.txtTimer.setTextColor(activity.getResources().getColor(R.color.dark_gray));
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Logged-out users are sent back to MainActivity's first list page with a
                    // toast instead of opening the completed-contests screen.
                    if (AppPreferences.getInstance(activity).isLoggedIn()) {
                        ShareText.team1Color = ((ColorDrawable) holder.viewTeam1.getBackground()).getColor();
                        ShareText.team2Color = ((ColorDrawable) holder.viewTeam2.getBackground()).getColor();
                        activity.startActivity(new Intent(activity, CompletedContestsActivity.class).putExtra("MATCH_MODEL", match));
                    } else {
                        ((MainActivity) activity).showFirstListPage();
                        Toast.makeText(activity, R.string.select_match_from_upcoming, Toast.LENGTH_SHORT).show();

                    }
                }
            });
        }
    }

    @Override
    public MatchViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only for layout params.
        return new MatchViewHolder(LayoutInflater.from(activity).inflate(R.layout.layout_match, viewGroup, false));
    }

    class MatchViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rlMatch;
        ImageView imgTeam1, imgTeam2;
        View viewTeam1, viewTeam2;
        TextView txtLineUpOut, txtTitle, txtTeam1, txtTeam2, txtSubTitle, txtTimer, txtJoinedContest;
        /**
         * Owned by the holder so the next bind of this row can cancel it.
         */
        CountDownTimer timer;
        LinearLayout llJoinedContest;

        public MatchViewHolder(View itemView) {
            super(itemView);
            rlMatch = itemView.findViewById(R.id.rl_match);
            imgTeam1 = itemView.findViewById(R.id.img_team_1);
            viewTeam1 = itemView.findViewById(R.id.view_team1);
            viewTeam2 = itemView.findViewById(R.id.view_team2);
            imgTeam2 = itemView.findViewById(R.id.img_team_2);
            txtLineUpOut = itemView.findViewById(R.id.txt_line_up_out);
            txtTitle = itemView.findViewById(R.id.txt_title);
            txtTeam1 = itemView.findViewById(R.id.txt_team_1);
            txtTeam2 = itemView.findViewById(R.id.txt_team_2);
            txtSubTitle = itemView.findViewById(R.id.txt_sub_title);
            txtTimer = itemView.findViewById(R.id.txt_timer);
            txtJoinedContest = itemView.findViewById(R.id.txt_joined_contest);
            llJoinedContest = itemView.findViewById(R.id.ll_joined_contest);
        }
    }

    /**
     * Called once per countdown that reaches zero, one second after it ends, and only while the
     * activity is neither finishing nor destroyed.
     */
    public interface OnTimerFinishedListener {
        void onTimerFinished();
    }
}
