/*
 * Looks up each view of a contest card by id and stores it in the matching ViewHolder field, then
 * clears those fields again on unbind. The constructor fills every field at once from the inflated
 * item view. All views except the title row are required, so a missing or wrongly typed id fails
 * right there, while an absent title row simply leaves rlTitle null. unbind may run only once: it
 * nulls the holder reference first, so a second call throws.
 */
package com.dalvedor.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvedor.R;

public class ContestAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder whose fields were filled. unbind sets it to null, and a later call uses that null
     * to detect a repeat.
     */
    private ContestAdapter.ViewHolder holder;

    /**
     * The ButterKnife.bind call in the ViewHolder constructor leads here, so the fields are set
     * before the adapter binds any data.
     */
    public ContestAdapter$ViewHolder_ViewBinding(ContestAdapter.ViewHolder viewHolder, View view) {
        this.holder = viewHolder;
        // The quoted description is used only in the error raised when the id is missing or the
        // view has another type.
        viewHolder.progressBar = Utils.findRequiredViewAsType(view, R.id.pb_contest, "field 'progressBar'", ProgressBar.class);
        viewHolder.totalWinning = Utils.findRequiredViewAsType(view, R.id.txt_total_winnings, "field 'totalWinning'", TextView.class);
        viewHolder.winners = Utils.findRequiredViewAsType(view, R.id.txt_winners, "field 'winners'", TextView.class);
        viewHolder.entryFee = Utils.findRequiredViewAsType(view, R.id.txt_entry_fee, "field 'entryFee'", TextView.class);
        viewHolder.leftSpots = Utils.findRequiredViewAsType(view, R.id.txt_left_spot, "field 'leftSpots'", TextView.class);
        viewHolder.totalTeams = Utils.findRequiredViewAsType(view, R.id.txt_total_spot, "field 'totalTeams'", TextView.class);
        viewHolder.txtJoin = Utils.findRequiredViewAsType(view, R.id.txt_join, "field 'txtJoin'", TextView.class);
        viewHolder.llBonusPercent = Utils.findRequiredViewAsType(view, R.id.ll_bonus_percent, "field 'llBonusPercent'", LinearLayout.class);
        viewHolder.txtBonusPercent = Utils.findRequiredViewAsType(view, R.id.txt_bonus_percent, "field 'txtBonusPercent'", TextView.class);
        viewHolder.txtTitle = Utils.findRequiredViewAsType(view, R.id.txt_title, "field 'txtTitle'", TextView.class);
        viewHolder.llConfirm = Utils.findRequiredViewAsType(view, R.id.ll_confirm, "field 'llConfirm'", LinearLayout.class);
        viewHolder.txtConfirm = Utils.findRequiredViewAsType(view, R.id.txt_confirm, "field 'txtConfirm'", TextView.class);
        viewHolder.llMultiJoin = Utils.findRequiredViewAsType(view, R.id.ll_multi_join, "field 'llMultiJoin'", LinearLayout.class);
        viewHolder.txtMultiJoin = Utils.findRequiredViewAsType(view, R.id.txt_multi_join, "field 'txtMultiJoin'", TextView.class);
        viewHolder.ivWinnersArrow = Utils.findRequiredViewAsType(view, R.id.iv_winners, "field 'ivWinnersArrow'", ImageView.class);
        viewHolder.llWinners = Utils.findRequiredViewAsType(view, R.id.ll_winners, "field 'llWinners'", LinearLayout.class);
        // This is an optional lookup, so a layout without rl_title leaves rlTitle null instead of
        // failing.
        viewHolder.rlTitle = Utils.findOptionalViewAsType(view, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // The holder is read into a local so the field can be nulled before the view fields are
        // cleared.
        ContestAdapter.ViewHolder viewHolder = this.holder;
        if (viewHolder != null) {
            this.holder = null;
            viewHolder.progressBar = null;
            viewHolder.totalWinning = null;
            viewHolder.winners = null;
            viewHolder.entryFee = null;
            viewHolder.leftSpots = null;
            viewHolder.totalTeams = null;
            viewHolder.txtJoin = null;
            viewHolder.llBonusPercent = null;
            viewHolder.txtBonusPercent = null;
            viewHolder.txtTitle = null;
            viewHolder.llConfirm = null;
            viewHolder.txtConfirm = null;
            viewHolder.llMultiJoin = null;
            viewHolder.txtMultiJoin = null;
            viewHolder.ivWinnersArrow = null;
            viewHolder.llWinners = null;
            viewHolder.rlTitle = null;
            return;
        }
        // Reached on a second unbind, because the first call already nulled holder.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
