package com.dalvedor;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import binding.ViewClickListener;
import binding.ViewFinder;

import butterknife.Unbinder;

/**
 * Copies views from source into the activity's fields and wires the card click to onCreateContest.
 * unbind reverses both.
 */
public class CreateContestActivity_ViewBinding implements Unbinder {
    private CreateContestActivity target;

    private View cardClickView;

    public CreateContestActivity_ViewBinding(CreateContestActivity target, View source) {
        this.target = target;

        target.toolbar = ViewFinder.findViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);

        target.editTotalWinningAmount = ViewFinder.findViewAsType(source, R.id.edit_winning_amount, "field 'editTotalWinningAmount'", EditText.class);
        target.editContestSize = ViewFinder.findViewAsType(source, R.id.edit_contest_size, "field 'editContestSize'", EditText.class);
        target.editContestName = ViewFinder.findViewAsType(source, R.id.edit_contest_name, "field 'editContestName'", EditText.class);
        target.editWinner = ViewFinder.findViewAsType(source, R.id.edit_winner, "field 'editWinner'", EditText.class);
        target.txtEntryFee = ViewFinder.findViewAsType(source, R.id.tv_entry_fee, "field 'txtEntryFee'", TextView.class);
        target.txtCreateContest = ViewFinder.findViewAsType(source, R.id.tv_create_contest, "field 'txtCreateContest'", TextView.class);
        target.swtMultiJoin = ViewFinder.findViewAsType(source, R.id.swt_multi_join, "field 'swtMultiJoin'", Switch.class);

        // One lookup serves both the stored field and the click listener. The description names
        // both so a missing view reports each use.
        View cardCreateContest = ViewFinder.findView(source, R.id.card_create_contest, "field 'cardCreateContest' and method 'onCreateContest'");
        target.cardCreateContest = ViewFinder.castView(cardCreateContest, R.id.card_create_contest, "field 'cardCreateContest'", CardView.class);
        // Kept separately so unbind can still remove the listener after the target's fields are
        // nulled.
        cardClickView = cardCreateContest;
        cardCreateContest.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCreateContest();
            }
        });
        target.team1 = ViewFinder.findViewAsType(source, R.id.txt_team_1, "field 'team1'", TextView.class);
        target.team2 = ViewFinder.findViewAsType(source, R.id.txt_team_2, "field 'team2'", TextView.class);
        target.timer = ViewFinder.findViewAsType(source, R.id.txt_timer, "field 'timer'", TextView.class);
        target.txtStatus = ViewFinder.findViewAsType(source, R.id.txt_status, "field 'txtStatus'", TextView.class);
        target.imgTeam1 = ViewFinder.findViewAsType(source, R.id.img_team1, "field 'imgTeam1'", ImageView.class);
        target.imgTeam2 = ViewFinder.findViewAsType(source, R.id.img_team2, "field 'imgTeam2'", ImageView.class);
    }

    @Override
    public void unbind() {
        CreateContestActivity localTarget = target;
        if (localTarget == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so a second unbind throws instead of running again.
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

        // Removing the listener drops the view's reference to this binding.
        cardClickView.setOnClickListener(null);
        cardClickView = null;
    }
}
