/*
 * Looks up every view of one team row by its resource id and stores it in the matching field of
 * TeamAdapter.ViewHolder, then clears those fields again in unbind. ButterKnife.bind in the
 * ViewHolder constructor reaches this class by its name, so the constructor runs once per inflated
 * row, before the holder reads any of its view fields. The lookups and the releases follow the
 * same field order, and each field assigned in the constructor is set back to null in unbind.
 */
package com.dalvedor.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.dalvedor.R;

public class TeamAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. It stays non-null until the first unbind call, and that null
   * state is what marks the bindings as released.
   */
  private TeamAdapter.ViewHolder target;

  /**
   * Each lookup searches the row view `source` for one id and casts the result. A missing id or a
   * view of another class makes Utils.findRequiredViewAsType throw, so a layout that lacks any of
   * these ids fails while the holder is being built, not later at bind time.
   */
  public TeamAdapter$ViewHolder_ViewBinding(TeamAdapter.ViewHolder target, View source) {
    this.target = target;

    // The quoted field description only goes into the exception message when this lookup fails.
    target.btnPreview = Utils.findRequiredViewAsType(source, R.id.btnPreview, "field 'btnPreview'", TextView.class);
    target.containerItemTeam = Utils.findRequiredViewAsType(source, R.id.containerItemTeam, "field 'containerItemTeam'", LinearLayout.class);
    target.txtCaptain = Utils.findRequiredViewAsType(source, R.id.txtCaptain, "field 'txtCaptain'", TextView.class);
    target.txtCloneTeam = Utils.findRequiredViewAsType(source, R.id.txtTeamClone, "field 'txtCloneTeam'", TextView.class);
    target.rlCloneTeam = Utils.findRequiredViewAsType(source, R.id.rl_team_clone, "field 'rlCloneTeam'", RelativeLayout.class);
    target.rlPreview = Utils.findRequiredViewAsType(source, R.id.rl_preview, "field 'rlPreview'", RelativeLayout.class);
    target.llEdit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'llEdit'", LinearLayout.class);
    target.llShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    target.txtEditTeam = Utils.findRequiredViewAsType(source, R.id.txtEditTeam, "field 'txtEditTeam'", TextView.class);
    target.txtTeamName = Utils.findRequiredViewAsType(source, R.id.txtTeamName, "field 'txtTeamName'", TextView.class);
    target.txtViceCaptain = Utils.findRequiredViewAsType(source, R.id.txtViceCaptain, "field 'txtViceCaptain'", TextView.class);
    target.role1Count = Utils.findRequiredViewAsType(source, R.id.tv_role_1_count, "field 'role1Count'", TextView.class);
    target.role1Title = Utils.findRequiredViewAsType(source, R.id.tv_role_1_title, "field 'role1Title'", TextView.class);
    target.role2Count = Utils.findRequiredViewAsType(source, R.id.tv_role_2_count, "field 'role2Count'", TextView.class);
    target.role2Title = Utils.findRequiredViewAsType(source, R.id.tv_role_2_title, "field 'role2Title'", TextView.class);
    target.role3Count = Utils.findRequiredViewAsType(source, R.id.tv_role_3_count, "field 'role3Count'", TextView.class);
    target.role3Title = Utils.findRequiredViewAsType(source, R.id.tv_role_3_title, "field 'role3Title'", TextView.class);
    target.role4Count = Utils.findRequiredViewAsType(source, R.id.tv_role_4_count, "field 'role4Count'", TextView.class);
    target.role5Count = Utils.findRequiredViewAsType(source, R.id.tv_role_5_count, "field 'role5Count'", TextView.class);
    target.role4Title = Utils.findRequiredViewAsType(source, R.id.tv_role_4_title, "field 'role4Title'", TextView.class);
    target.role5Title = Utils.findRequiredViewAsType(source, R.id.tv_role_5_title, "field 'role5Title'", TextView.class);
    target.ivCaptain = Utils.findRequiredViewAsType(source, R.id.iv_captain, "field 'ivCaptain'", ImageView.class);
    target.ivViceCaptain = Utils.findRequiredViewAsType(source, R.id.iv_vice_captain, "field 'ivViceCaptain'", ImageView.class);
    target.rlBox4 = Utils.findRequiredViewAsType(source, R.id.rl_box4, "field 'rlBox4'", RelativeLayout.class);
    target.rlBox5 = Utils.findRequiredViewAsType(source, R.id.rl_box5, "field 'rlBox5'", RelativeLayout.class);
  }

  /**
   * Releases the holder's view references so the row's views are no longer reachable through it.
   */
  @Override
  public void unbind() {
    TeamAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so unbind may run at most once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields so that a repeat call is caught by the check
    // above.
    this.target = null;

    target.btnPreview = null;
    target.containerItemTeam = null;
    target.txtCaptain = null;
    target.txtCloneTeam = null;
    target.rlCloneTeam = null;
    target.rlPreview = null;
    target.llEdit = null;
    target.llShare = null;
    target.txtEditTeam = null;
    target.txtTeamName = null;
    target.txtViceCaptain = null;
    target.role1Count = null;
    target.role1Title = null;
    target.role2Count = null;
    target.role2Title = null;
    target.role3Count = null;
    target.role3Title = null;
    target.role4Count = null;
    target.role5Count = null;
    target.role4Title = null;
    target.role5Title = null;
    target.ivCaptain = null;
    target.ivViceCaptain = null;
    target.rlBox4 = null;
    target.rlBox5 = null;
  }
}
