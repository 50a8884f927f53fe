/*
 * Feeds a RecyclerView with one row per contest category, and each row holds its own nested list
 * of at most three contests. On every bind it sorts the category's contests by joined members and
 * fills the title, subtitle, bonus badge, contest count and icon. It then builds a fresh
 * ContestAdapter over the first three contests and the shared free-entry list. Categories with
 * more than three contests also show a bottom bar and an "all" area, and both open
 * ContestsActivity for that category, passing on the host activity's own intent extras.
 */
package com.dalvedor.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvedor.ContestsActivity;
import com.dalvedor.R;
import com.dalvedor.model.ContestCategoryModel;
import com.dalvedor.model.vo.Contest;
import com.dalvedor.model.vo.FreeEntryList;
import com.dalvedor.utils.AppUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import com.squareup.picasso.Picasso;

public class ContestCategoryAdapter extends RecyclerView.Adapter<ContestCategoryAdapter.ViewHolder> {

    /**
     * Used for strings, inflation, Picasso loads and starting ContestsActivity; its launching
     * intent's extras are forwarded on those clicks.
     */
    Activity activity;
    ArrayList<ContestCategoryModel.ContestCategory> contestCategories;
    /**
     * Not used by this adapter itself; it is handed unchanged to each row's nested ContestAdapter.
     */
    ArrayList<FreeEntryList> freeEntryLists;

    public ContestCategoryAdapter(Activity activity, ArrayList<ContestCategoryModel.ContestCategory> contestCategories, ArrayList<FreeEntryList> freeEntries) {
        this.activity = activity;
        this.contestCategories = contestCategories;
        this.freeEntryLists = freeEntries;
    }

    @Override
    public int getItemCount() {
        // One row per category, so the category list must be non-null.
        return contestCategories.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ContestCategoryModel.ContestCategory category = contestCategories.get(position);
        // Contests with the most joined members come first
        Collections.sort(category.getContestList(), new Comparator<Contest>() {
            @Override
            public int compare(Contest contest, Contest contest1) {
                // Joined-member counts are strings parsed as doubles on each comparison. For
                // example, "12" sorts before "5" because 12 > 5 returns -1. The list returned by
                // getContestList is sorted in place, so the three contests taken below are the
                // three largest.
                if (Double.parseDouble(contest.getJoinedMembers()) > Double.parseDouble(contest1.getJoinedMembers())) {
                    return -1;
                } else if (Double.parseDouble(contest.getJoinedMembers()) < Double.parseDouble(contest1.getJoinedMembers())) {
                    return 1;
                } else {
                    return 0;
                }
            }
        });

        // The badge is hidden when the bonus is null, empty or parses to zero or less. For
        // example, "10" shows "10% " followed by the bonus string. The value must be an integer
        // string for parseInt.
        if (category.getBonusPercent() == null || category.getBonusPercent().isEmpty() || Integer.parseInt(category.getBonusPercent()) <= 0) {
            holder.llBonusPercent.setVisibility(View.GONE);
        } else {
            holder.llBonusPercent.setVisibility(View.VISIBLE);
            holder.txtBonusPercent.setText(category.getBonusPercent() + "% " + activity.getString(R.string.bonus));

            // The tooltip listener is attached only when there is terms text to show.
            if (category.getBonusTnc() != null && !category.getBonusTnc().isEmpty()) {
                holder.llBonusPercent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppUtils.showBottomTooltip(v, category.getBonusTnc());
                    }
                });
            }
        }
        holder.txtContestTitle.setText(category.getTitle());
        holder.txtContestSubTitle.setText(category.getSubTitle());

        int contestSize = category.getContestList().size();
        // Only counts above 1 use the plural label. For example, 1 gives "1 " plus the contest
        // string, and 5 gives "5 " plus the contestss string.
        holder.txtTotalContest.setText(contestSize > 1 ? (contestSize + " " + activity.getString(R.string.contestss)) : (contestSize + " " + activity.getString(R.string.contest)));

        // The default icon is set before any load so that a recycled row does not keep the
        // previous category's image when this category has no icon.
        holder.ivContest.setImageResource(R.drawable.ic_contests);
        if (category.getIcon() != null && !category.getIcon().isEmpty()) {
            Picasso.with(activity)
                    .load("https://app.example/league/uploads/league_category/" + category.getIcon())
                    .placeholder(R.drawable.ic_contests)
                    .into(holder.ivContest);
        }

        // Holds the contests shown in the nested list for this row, never more than three.
        ArrayList<Contest> contests = new ArrayList<>();
        // For example, with 2 contests both are shown and the bottom bar is hidden.
        if (contestSize <= 3) {
            for (int i = 0; i < contestSize; i++) {
                contests.add(category.getContestList().get(i));
            }
            holder.rlContestBottom.setVisibility(View.GONE);
        } else {
            for (int i = 0; i < 3; i++) {
                contests.add(category.getContestList().get(i));
            }
            holder.rlContestBottom.setVisibility(View.VISIBLE);
            // For example, with 7 contests the first three are listed and the label reads "4 "
            // plus the more-contests string.
            holder.txtRemainingContest.setText((category.getContestList().size() - 3) + " " + activity.getString(R.string.more_contests));

            holder.rlContestBottom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends the category id under "CATEGORY_ID" together with every extra from the
                    // intent that started the host activity.
                    activity.startActivity(new Intent(activity,
                            ContestsActivity.class)
                            .putExtra("CATEGORY_ID", category.getCategoryId())
                            .putExtras(activity.getIntent().getExtras()));
                }
            });

            // The "all" area opens the same screen with the same extras as the bottom bar.
            holder.rlAllContest.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.startActivity(new Intent(activity,
                            ContestsActivity.class)
                            .putExtra("CATEGORY_ID", category.getCategoryId())
                            .putExtras(activity.getIntent().getExtras()));
                }
            });
        }

        // A new nested adapter and layout manager are created on every bind, so the inner list
        // always shows this row's selection rather than a recycled row's.
        ContestAdapter contestAdapter = new ContestAdapter(activity, contests, freeEntryLists, "NEW", true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        holder.recyclerView.setLayoutManager(linearLayoutManager);
        holder.recyclerView.setAdapter(contestAdapter);
        // Turning off nested scrolling keeps the inner list from scrolling on its own inside the
        // outer list.
        holder.recyclerView.setNestedScrollingEnabled(false);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without attaching to the parent, because RecyclerView attaches the row itself.
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.layout_contest_category, parent, false));
    }

    /**
     * Its view fields are filled by ButterKnife from the annotated ids, and they must be bound
     * before onBindViewHolder uses them.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_contest_title)
        TextView txtContestTitle;
        @BindView(R.id.txt_bonus_percent)
        TextView txtBonusPercent;
        @BindView(R.id.txt_contest_sub_title)
        TextView txtContestSubTitle;
        @BindView(R.id.txt_total_contest)
        TextView txtTotalContest;
        @BindView(R.id.txt_remaining_contest)
        TextView txtRemainingContest;

        @BindView(R.id.recycler_view)
        RecyclerView recyclerView;

        @BindView(R.id.rl_contest_bottom)
        RelativeLayout rlContestBottom;
        @BindView(R.id.rl_all_contest)
        RelativeLayout rlAllContest;

        @BindView(R.id.ll_bonus_percent)
        LinearLayout llBonusPercent;

        @BindView(R.id.iv_contest)
        ImageView ivContest;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
