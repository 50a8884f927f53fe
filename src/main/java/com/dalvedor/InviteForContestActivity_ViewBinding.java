/*
 * Connects an InviteForContestActivity to its inflated layout. The constructor finds each required
 * view by id, casts it and stores it in a field of the activity. It also wires the invite-URL long
 * press and the invite-card click back to activity methods. The two views that carry listeners are
 * kept here as well, so unbind can detach them. unbind must run after the constructor and only
 * once, since a second call throws.
 */
package com.dalvedor;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class InviteForContestActivity_ViewBinding implements Unbinder {
  /**
   * Cleared to null by unbind; a null value marks the bindings as already released.
   */
  private InviteForContestActivity target;

  private View viewTxtInviteUrl;

  private View viewCardInvite;

  public InviteForContestActivity_ViewBinding(final InviteForContestActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view has another type, and the
    // quoted text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.team1 = Utils.findRequiredViewAsType(source, R.id.txt_team_1, "field 'team1'", TextView.class);
    target.team2 = Utils.findRequiredViewAsType(source, R.id.txt_team_2, "field 'team2'", TextView.class);
    target.timer = Utils.findRequiredViewAsType(source, R.id.txt_timer, "field 'timer'", TextView.class);
    target.txtStatus = Utils.findRequiredViewAsType(source, R.id.txt_status, "field 'txtStatus'", TextView.class);
    target.imgTeam1 = Utils.findRequiredViewAsType(source, R.id.img_team1, "field 'imgTeam1'", ImageView.class);
    target.imgTeam2 = Utils.findRequiredViewAsType(source, R.id.img_team2, "field 'imgTeam2'", ImageView.class);
    target.txtInviteCode = Utils.findRequiredViewAsType(source, R.id.txt_invitation_code, "field 'txtInviteCode'", TextView.class);
    // Looked up untyped first because the same view both fills a field and receives a listener.
    view = Utils.findRequiredView(source, R.id.txt_invite_url, "field 'txtInviteUrl' and method 'onUrlPress'");
    target.txtInviteUrl = Utils.castView(view, R.id.txt_invite_url, "field 'txtInviteUrl'", TextView.class);
    viewTxtInviteUrl = view;
    // The long-click result comes from onUrlPress; returning true consumes the press so no normal
    // click follows.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        return target.onUrlPress(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_invite, "method 'onInviteClick'");
    viewCardInvite = view;
    // ButterKnife's debouncing listener ignores a repeat click arriving in quick succession before
    // it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onInviteClick();
      }
    });
  }

  @Override
  public void unbind() {
    InviteForContestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind hits the check above instead of running the
    // clean-up again.
    this.target = null;

    target.toolbar = null;
    target.team1 = null;
    target.team2 = null;
    target.timer = null;
    target.txtStatus = null;
    target.imgTeam1 = null;
    target.imgTeam2 = null;
    target.txtInviteCode = null;
    target.txtInviteUrl = null;

    // Removing the listeners drops the anonymous classes' hold on the activity through the
    // captured target.
    viewTxtInviteUrl.setOnLongClickListener(null);
    viewTxtInviteUrl = null;
    viewCardInvite.setOnClickListener(null);
    viewCardInvite = null;
  }
}
