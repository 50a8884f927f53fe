/*
 * Fills one card per Contest in a RecyclerView and sends taps on it to the hosting activity.
 * onBindViewHolder turns the Contest's string fields into fee, prize, winner, spot and badge text,
 * and uses isFreeLeague against freeEntries to show a waived fee. A tap on the winners row calls
 * showWinningBreakup, which fetches the breakup over Retrofit and shows it in a bottom sheet. Join
 * and invite taps cast the activity to ContestsActivity or ContestCategoriesActivity according to
 * categoryMode, and progress calls cast it to BaseActivity.
 */
package com.dalvedor.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.state.AppPreferences;

import com.dalvedor.BaseActivity;
import com.dalvedor.ContestCategoriesActivity;
import com.dalvedor.ContestDetailActivity;
import com.dalvedor.ContestsActivity;
import com.dalvedor.R;
import com.dalvedor.model.WinningBreakupModel;
import com.dalvedor.model.vo.Contest;
import com.dalvedor.model.vo.FreeEntryList;
import com.dalvedor.utils.ApiClient;
import com.dalvedor.utils.ApiInterface;
import com.dalvedor.utils.AppUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class ContestAdapter extends RecyclerView.Adapter<ContestAdapter.ViewHolder> {
    /**
     * The cards are read from this list by position. The adapter keeps the reference it was given
     * rather than a copy.
     */
    List<Contest> contests;
    /**
     * Compared case-insensitively with "JOINED". On a match every card hides its join button. It
     * must not be null, since equalsIgnoreCase is called on it.
     */
    String status;
    Activity activity;
    /**
     * A boxed Boolean that every check unboxes, so null throws. It picks the layout, the title row
     * handling and the activity methods that join taps call.
     */
    Boolean categoryMode;
    /**
     * Holds the ids of leagues whose entry fee is waived. A null or empty list means no league is
     * free.
     */
    ArrayList<FreeEntryList> freeEntries;
    /**
     * Reused across calls to showWinningBreakup. Each call clears it first, it is refilled on
     * success, and it is passed by reference to the breakup adapter.
     */
    private ArrayList<WinningBreakupModel.LeagueWinningBreakupData> winningBreakups = new ArrayList<>();
    /**
     * Holds the latest sheet so that the close button's listener can dismiss it.
     */
    private BottomSheetDialog bottomSheet;

    public ContestAdapter(Activity activity, List<Contest> contests, ArrayList<FreeEntryList> freeEntries, String status, Boolean categoryMode) {
        this.activity = activity;
        this.contests = contests;
        this.freeEntries = freeEntries;
        this.status = status;
        this.categoryMode = categoryMode;
    }

    @Override
    public ContestAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // When categoryMode is false, layout_contest_by_category is inflated, and when it is true,
        // layout_contest. Both layouts need every required id of the binding, and only rl_title
        // may be missing.
        if (!categoryMode) {
            View v = LayoutInflater.from(activity).inflate(R.layout.layout_contest_by_category, parent, false);
            return new ViewHolder(v);
        } else {
            View v = LayoutInflater.from(activity).inflate(R.layout.layout_contest, parent, false);
            return new ViewHolder(v);
        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Numbers arrive as strings and are parsed with parseDouble or parseInt, so a null or
        // non-numeric fee, member count or winner count throws while binding.
        final Contest contest = contests.get(position);

        // There are three fee cases. A fee of zero or less shows the free label in green. A
        // positive fee shows the formatted amount, unless freeEntries holds this league, in which
        // case the fee is struck through and the free label follows in green. For example, a fee
        // of "50" with a matching free entry shows a struck 50, then the label.
        if (Double.parseDouble(contest.getLeagueEntryFee()) > 0) {
            if (!categoryMode) {
                if (!isFreeLeague(contest.getLeagueId())) {
                    holder.entryFee.setText(AppUtils.formatRupees(contest.getLeagueEntryFee() + ""));
                    holder.entryFee.setTextColor(-16777216);
                } else {
                    // In a free league the fee is struck through and followed by the free label.
                    // The &#160; entities are non-breaking spaces, so the HTML keeps the gap and
                    // does not collapse it.
                    holder.entryFee.setText(Html.fromHtml("<font color='black'><strike>" + " " + AppUtils.formatRupees(contest.getLeagueEntryFee() + "") + " </strike></font>" + "&#160;&#160;&#160;" + this.activity.getString(R.string.free)), TextView.BufferType.SPANNABLE);
                    holder.entryFee.setTextColor(this.activity.getResources().getColor(R.color.green));
                }
            } else if (!isFreeLeague(contest.getLeagueId())) {
                holder.entryFee.setText(AppUtils.formatRupees(contest.getLeagueEntryFee() + ""));
                holder.entryFee.setTextColor(-16777216);
            } else {
                holder.entryFee.setText(Html.fromHtml("<font color='black'><strike>" + AppUtils.formatRupees(contest.getLeagueEntryFee() + "") + "</strike></font>" + "&#160;&#160;&#160;    " + this.activity.getString(R.string.free)), TextView.BufferType.SPANNABLE);
                holder.entryFee.setTextColor(this.activity.getResources().getColor(R.color.green));
            }
        } else {
            holder.entryFee.setText(activity.getString(R.string.free));
            holder.entryFee.setTextColor(activity.getResources().getColor(R.color.green));
        }
        // A category "12" card shows twice the entry fee as the prize, the winner count as a
        // percent and an unlimited team count. For example, fee "25" gives formatRupees("50.0").
        if (contest.getCategoryId().equalsIgnoreCase("12")) {
            holder.totalWinning.setText(AppUtils.formatRupees(String.valueOf(Double.parseDouble(contest.getLeagueEntryFee()) * 2.0)));
            holder.winners.setText(AppUtils.formatNumber(contest.getLeagueNoOfWinners()) + "%");
            holder.leftSpots.setText(AppUtils.formatInteger(Integer.parseInt(contest.getJoinedMembers())) + " " + activity.getString(R.string.joined));
            holder.totalTeams.setText(activity.getString(R.string.infinity) + " " + activity.getString(R.string.teams));
            // There is no team cap here, so the bar uses a fixed 0..100 scale. For example, 40
            // joined shows 40, while 150 joined is held at 85.
            if (Integer.parseInt(contest.getJoinedMembers()) > 100) {
                holder.progressBar.setMax(100);
                holder.progressBar.setProgress(85);
            } else {
                holder.progressBar.setMax(100);
                holder.progressBar.setProgress(Integer.parseInt(contest.getJoinedMembers()));
            }
        } else if (contest.getCategoryId().equalsIgnoreCase("21")) {
            // A category "21" card shows the winning amount as a percent and the winner count as a
            // plain number.
            holder.totalWinning.setText(AppUtils.formatNumber(contest.getLeagueWinningAmount()) + "%");
            holder.winners.setText(AppUtils.formatNumber(contest.getLeagueNoOfWinners()) + "");
            // Spots left is required minus joined. For example, 100 required and 37 joined shows
            // 63 spots left and a bar at 37 of 100.
            holder.leftSpots.setText(AppUtils.formatInteger(Integer.parseInt(contest.getTotalMembersRequired()) - Integer.parseInt(contest.getJoinedMembers())) + " " + activity.getString(R.string.spot_left));
            holder.totalTeams.setText(AppUtils.formatNumber(contest.getTotalMembersRequired()) + " " + activity.getString(R.string.teams));
            holder.progressBar.setMax(Integer.parseInt(contest.getTotalMembersRequired()));
            holder.progressBar.setProgress(Integer.parseInt(contest.getJoinedMembers()));
        } else {
            holder.totalWinning.setText(AppUtils.formatRupees(contest.getLeagueWinningAmount()));
            holder.winners.setText(AppUtils.formatNumber(contest.getLeagueNoOfWinners()));
            holder.leftSpots.setText(AppUtils.formatInteger(Integer.parseInt(contest.getTotalMembersRequired()) - Integer.parseInt(contest.getJoinedMembers())) + " " + activity.getString(R.string.spot_left));
            holder.totalTeams.setText(AppUtils.formatNumber(contest.getTotalMembersRequired()) + " " + activity.getString(R.string.teams));
            holder.progressBar.setMax(Integer.parseInt(contest.getTotalMembersRequired()));
            holder.progressBar.setProgress(Integer.parseInt(contest.getJoinedMembers()));

        }
        // rlTitle is dereferenced in both branches, so both layouts must contain rl_title for
        // binding to succeed.
        if (!categoryMode) {
            holder.rlTitle.setVisibility(View.VISIBLE);
            if (contest.getLeagueTitle() != null) {
                holder.txtTitle.setText(contest.getLeagueTitle());
            }
            // The bonus badge needs a non-empty value that parses to a positive int. Otherwise it
            // becomes INVISIBLE rather than GONE, so it keeps its space in the row.
            if (contest.getBonusPercent() != null && !contest.getBonusPercent().isEmpty() && Integer.parseInt(contest.getBonusPercent()) > 0) {
                holder.llBonusPercent.setVisibility(View.VISIBLE);
                holder.txtBonusPercent.setText(contest.getBonusPercent() + "% " + activity.getString(R.string.bonus));

                // A tap shows the bonus terms in a tooltip. The listener is attached only when
                // terms text exists.
                if (contest.getBonusTnc() != null && !contest.getBonusTnc().isEmpty()) {
                    holder.llBonusPercent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            AppUtils.showBottomTooltip(view, contest.getBonusTnc());
                        }
                    });
                }
            } else {
                holder.llBonusPercent.setVisibility(View.INVISIBLE);
            }
        } else {
            holder.rlTitle.setVisibility(View.GONE);
        }

        // A value of "1" marks a multi-entry league and shows an "M" badge in the theme's primary
        // color. Anything else shows a gray "S". Tapping either badge shows a tooltip explaining
        // it.
        if (contest.getIsLeagueMultiple().equalsIgnoreCase("1")) {
            final TypedValue value = new TypedValue();
            // With resolveRefs set to true, the resolved color int ends up in value.data, which
            // the badge text and the tooltip both use.
            activity.getTheme().resolveAttribute(R.attr.colorPrimary, value, true);

            // The badge background follows the game type stored in preferences: 0 picks the accent
            // shape, and any other value picks the primary one.
            if (AppPreferences.getInstance(activity).getSelectedGameType() == 0)
                holder.txtMultiJoin.setBackground(activity.getResources().getDrawable(R.drawable.round_corner_accent_rect));
            else
                holder.txtMultiJoin.setBackground(activity.getResources().getDrawable(R.drawable.round_corner_primary_rect));
            holder.txtMultiJoin.setTextColor(value.data);
            holder.txtMultiJoin.setText("M");
            holder.llMultiJoin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AppUtils.createTooltip(view, activity.getResources().getString(R.string.multi_join_text)).setTextColor(value.data).show();

                }
            });
        } else {
            holder.txtMultiJoin.setBackground(activity.getResources().getDrawable(R.drawable.round_corner_rect_gray));
            holder.txtMultiJoin.setTextColor(activity.getResources().getColor(R.color.gray));
            holder.txtMultiJoin.setText("S");
            holder.llMultiJoin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AppUtils.createTooltip(view, activity.getResources().getString(R.string.single_join_text)).setTextColor(activity.getResources().getColor(R.color.gray)).show();

                }
            });
        }

        // Guaranteed leagues follow the same pattern: a colored "C" badge, or a gray "U" when the
        // value is not "1".
        if (contest.getIsLeagueGuaranted().equalsIgnoreCase("1")) {
            final TypedValue value = new TypedValue();
            activity.getTheme().resolveAttribute(R.attr.colorPrimary, value, true);

            if (AppPreferences.getInstance(activity).getSelectedGameType() == 0)
                holder.txtConfirm.setBackground(activity.getResources().getDrawable(R.drawable.round_corner_accent_rect));
            else
                holder.txtConfirm.setBackground(activity.getResources().getDrawable(R.drawable.round_corner_primary_rect));

            holder.txtConfirm.setTextColor(value.data);
            holder.txtConfirm.setText("C");
            holder.llConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AppUtils.createTooltip(view, activity.getResources().getString(R.string.confirm_text)).setTextColor(value.data).show();
                }
            });
        } else {
            holder.txtConfirm.setBackground(activity.getResources().getDrawable(R.drawable.round_corner_rect_gray));
            holder.txtConfirm.setTextColor(activity.getResources().getColor(R.color.gray));
            holder.txtConfirm.setText("U");
            holder.llConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AppUtils.createTooltip(view, activity.getResources().getString(R.string.unconfirm_text)).setTextColor(activity.getResources().getColor(R.color.gray)).show();

                }
            });
        }
        // The join button is hidden when the contest is full or when this list shows joined
        // contests.
        if (Integer.parseInt(contest.getTotalMembersRequired()) == Integer.parseInt(contest.getJoinedMembers()) ||
                status.equalsIgnoreCase("JOINED"))
            holder.txtJoin.setVisibility(View.GONE);
        else
            holder.txtJoin.setVisibility(View.VISIBLE);
        // With no joined-team count, or a count of "0", the label is join. A single-entry league
        // with any team joined shows invite. A multi-entry league shows "join +" while the count
        // is below the max team count in preferences, and invite once it reaches it. For example,
        // a max of 6 with 2 joined shows "join +".
        if (contest.getJoinedTeamCount() != null) {
            if (contest.getIsLeagueMultiple().equalsIgnoreCase("0")) {
                if (contest.getJoinedTeamCount().equalsIgnoreCase("0"))
                    holder.txtJoin.setText(activity.getString(R.string.join_text));
                else
                    holder.txtJoin.setText(activity.getString(R.string.invite));
            } else {
                if (contest.getJoinedTeamCount().equalsIgnoreCase("0"))
                    holder.txtJoin.setText(activity.getString(R.string.join_text));
                else {
                    if (Integer.parseInt(contest.getJoinedTeamCount()) < AppPreferences.getInstance(activity).getMaxTeam())
                        holder.txtJoin.setText(activity.getString(R.string.join_text) + " +");
                    else
                        holder.txtJoin.setText(activity.getString(R.string.invite));
                }
            }
        } else {
            holder.txtJoin.setText(activity.getString(R.string.join_text));
        }

        // The winners row can be tapped only when there is more than one winner and the category
        // is not "12".
        if (contest.getCategoryId().equalsIgnoreCase("12")|| Integer.parseInt(contest.getLeagueNoOfWinners())<=1) {
            holder.ivWinnersArrow.setVisibility(View.GONE);
            // A recycled card may still hold the tap handler of the contest it showed before.
            holder.llWinners.setOnClickListener(null);
            holder.llWinners.setClickable(false);
        } else {
            holder.ivWinnersArrow.setVisibility(View.VISIBLE);
            holder.llWinners.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Category "21" passes "PERCENT" as the breakup type, and other categories
                    // pass an empty type.
                    if (contest.getCategoryId().equalsIgnoreCase("21")) {
                        showWinningBreakup(contest.getLeagueId(), "PERCENT");
                    } else {
                        showWinningBreakup(contest.getLeagueId(), "");
                    }
                }
            });
        }

        // A card tap opens the detail screen only for a logged-in user. It passes the contest
        // along with every extra from the current activity's intent.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppPreferences.getInstance(activity).isLoggedIn())
                    activity.startActivity(new Intent(activity, ContestDetailActivity.class).putExtra("CONTEST_MODEL", contest).putExtras(activity.getIntent().getExtras()));
            }
        });

        holder.txtJoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The action depends on the button's current label. A label equal to "INVITE",
                // ignoring case, takes the invite path, and any other label takes the join path.
                if (((TextView) v).getText().toString().equalsIgnoreCase("INVITE")) {
                    if (!categoryMode)
                        ((ContestsActivity) activity).openInvite(contest);
                    else
                        ((ContestCategoriesActivity) activity).openInviteContest(contest);

                } else {
                    // Outside category mode, joining goes through
                    // ContestsActivity.checkJoinEligibility. In category mode it calls
                    // ContestCategoriesActivity.joinContest directly.
                    if (!categoryMode)
                        ((ContestsActivity) activity).checkJoinEligibility(contest);
                    else
                        ((ContestCategoriesActivity) activity).joinContest(contest);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // There is one card per contest, so contests must not be null.
        return contests.size();
    }

    /**
     * Clears the shared list and shows progress, then enqueues the request. The callback dismisses
     * progress in both the response and failure paths.
     */
    public void showWinningBreakup(String leagueId, String type) {
        winningBreakups.clear();
        ((BaseActivity) activity).showProgress();
        Retrofit retrofit = ApiClient.getRetrofit();
        ApiInterface apiInterface = retrofit.create(ApiInterface.class);

        // The request carries the API version taken from the activity's prefs, along with the
        // league id.
        apiInterface.getContestWinningBreakup(((BaseActivity) (activity)).prefs.getApiVersion(),
                leagueId).enqueue(new Callback<WinningBreakupModel>() {
            @Override
            public void onResponse(Call<WinningBreakupModel> call, Response<WinningBreakupModel> response) {
                try {
                    ((BaseActivity) (activity)).dismissProgress();
                    // Only a status id of 1 builds the sheet; any other status shows statusMsg in
                    // a toast. An exception thrown in this block, such as from a null body, is
                    // caught and printed after progress has already been dismissed.
                    if (response.body().getStatusId() == 1) {
                        winningBreakups.addAll(response.body().getLeagueWinningBreakupData());
                        bottomSheet = new BottomSheetDialog(activity);
                        View vLayoutView = activity.getLayoutInflater().inflate(R.layout.dialog_winning_breakup, null);
                        bottomSheet.setContentView(vLayoutView);
                        RecyclerView recyclerView = vLayoutView.findViewById(R.id.recycleWinningBreakup);
                        vLayoutView.findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                bottomSheet.dismiss();
                            }
                        });
                        // The type is passed to WinningBreakupAdapter unchanged.
                        recyclerView.setAdapter(new WinningBreakupAdapter(activity, winningBreakups, type));
                        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
                        bottomSheet.show();
                    } else {
                        Toast.makeText(activity, response.body().getStatusMsg(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<WinningBreakupModel> call, Throwable t) {
                // On failure no message is shown; only the progress indicator is dismissed.
                call.cancel();
                ((BaseActivity) activity).dismissProgress();
            }
        });
    }

    /**
     * A linear scan that matches league ids ignoring case and returns true on the first match. It
     * returns false when freeEntries is null or empty.
     */
    public boolean isFreeLeague(String leagueId) {
        if (freeEntries != null && !freeEntries.isEmpty()) {
            Iterator it = this.freeEntries.iterator();
            while (it.hasNext()) {
                if (((FreeEntryList) it.next()).getFkLeagueId().equalsIgnoreCase(leagueId)) {
                    return true;
                }
            }
        }
        return false;
    }
    /**
     * ButterKnife.bind fills these fields from the item view. Every view except rlTitle must exist
     * in the inflated layout.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.pb_contest)
        ProgressBar progressBar;

        @BindView(R.id.txt_total_winnings)
        TextView totalWinning;

        @BindView(R.id.txt_winners)
        TextView winners;

        @BindView(R.id.txt_entry_fee)
        TextView entryFee;

        @BindView(R.id.txt_left_spot)
        TextView leftSpots;

        @BindView(R.id.txt_total_spot)
        TextView totalTeams;

        @BindView(R.id.txt_join)
        TextView txtJoin;
        @BindView(R.id.ll_bonus_percent)
        LinearLayout llBonusPercent;
        @BindView(R.id.txt_bonus_percent)
        TextView txtBonusPercent;
        @BindView(R.id.txt_title)
        TextView txtTitle;
        @BindView(R.id.ll_confirm)
        LinearLayout llConfirm;
        @BindView(R.id.txt_confirm)
        TextView txtConfirm;
        @BindView(R.id.ll_multi_join)
        LinearLayout llMultiJoin;
        @BindView(R.id.txt_multi_join)
        TextView txtMultiJoin;
        @BindView(R.id.iv_winners)
        ImageView ivWinnersArrow;
        @BindView(R.id.ll_winners)
        LinearLayout llWinners;
        @BindView(R.id.rl_title)
        RelativeLayout rlTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
