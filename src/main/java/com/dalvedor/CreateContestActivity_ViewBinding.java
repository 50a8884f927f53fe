/*
 * Connects CreateContestActivity's view fields to views found under a given root view and routes
 * clicks on the create card to onCreateContest. The constructor fills every bound field, and
 * ButterKnife throws with the field's name if a required view is missing or has the wrong type.
 * unbind clears those fields and the click listener, and only one call is allowed.
 */
package com.dalvedor;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

public class CreateContestActivity_ViewBinding implements Unbinder {
    private CreateContestActivity target;

    /**
     * Kept so that unbind can detach the click listener after the target's own field has been
     * cleared.
     */
    private View cardClickView;

    public CreateContestActivity_ViewBinding(CreateContestActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);

        target.editTotalWinningAmount = Utils.findRequiredViewAsType(source, R.id.edit_winning_amount, "field 'editTotalWinningAmount'", EditText.class);
        target.editContestSize = Utils.findRequiredViewAsType(source, R.id.edit_contest_size, "field 'editContestSize'", EditText.class);
        target.editContestName = Utils.findRequiredViewAsType(source, R.id.edit_contest_name, "field 'editContestName'", EditText.class);
        target.editWinner = Utils.findRequiredViewAsType(source, R.id.edit_winner, "field 'editWinner'", EditText.class);
        target.txtEntryFee = Utils.findRequiredViewAsType(source, R.id.tv_entry_fee, "field 'txtEntryFee'", TextView.class);
        target.txtCreateContest = Utils.findRequiredViewAsType(source, R.id.tv_create_contest, "field 'txtCreateContest'", TextView.class);
        target.swtMultiJoin = Utils.findRequiredViewAsType(source, R.id.swt_multi_join, "field 'swtMultiJoin'", Switch.class);

        // One lookup serves both the field and the click binding, so the description names both in
        // any error.
        View cardCreateContest = Utils.findRequiredView(source, R.id.card_create_contest, "field 'cardCreateContest' and method 'onCreateContest'");
        target.cardCreateContest = Utils.castView(cardCreateContest, R.id.card_create_contest, "field 'cardCreateContest'", CardView.class);
        cardClickView = cardCreateContest;
        // The debouncing listener ignores further clicks until the main thread has handled the
        // first, so a double tap calls onCreateContest once.
        cardCreateContest.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCreateContest();
            }
        });
        target.team1 = Utils.findRequiredViewAsType(source, R.id.txt_team_1, "field 'team1'", TextView.class);
        target.team2 = Utils.findRequiredViewAsType(source, R.id.txt_team_2, "field 'team2'", TextView.class);
        target.timer = Utils.findRequiredViewAsType(source, R.id.txt_timer, "field 'timer'", TextView.class);
        target.txtStatus = Utils.findRequiredViewAsType(source, R.id.txt_status, "field 'txtStatus'", TextView.class);
        target.imgTeam1 = Utils.findRequiredViewAsType(source, R.id.img_team1, "field 'imgTeam1'", ImageView.class);
        target.imgTeam2 = Utils.findRequiredViewAsType(source, R.id.img_team2, "field 'imgTeam2'", ImageView.class);
    }

    @Override
    public void unbind() {
        CreateContestActivity localTarget = target;
        // A null target means unbind has already run, so a second call throws instead of failing
        // silently.
        if (localTarget == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        localTarget.toolbar = null;
        localTarget.editTotalWinningAmount = null;
        localTarget.editContestSize = null;
        localTarget.editContestName = null;
        localTarget.editWinner = null;
        localTarget.txtEntryFee = null;
        localTarget.txtCreateContest = null;
        localTarget.swtMultiJoin = null;
        localTarget.cardCreateContest = null;
        localTarget.team1 = null;
        localTarget.team2 = null;
        localTarget.timer = null;
        localTarget.txtStatus = null;
        localTarget.imgTeam1 = null;
        localTarget.imgTeam2 = null;

        // Detaching the listener drops the reference to the activity, so later clicks cannot reach
        // it.
        cardClickView.setOnClickListener(null);
        cardClickView = null;
    }
}
