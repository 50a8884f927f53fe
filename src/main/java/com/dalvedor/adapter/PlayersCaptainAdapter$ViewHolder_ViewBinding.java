/*
 * Wires the twelve view fields of PlayersCaptainAdapter.ViewHolder to one inflated captain-choice
 * row, and clears them again. ButterKnife.bind in the holder's constructor finds this class by the
 * holder's binary name plus "_ViewBinding". Its constructor looks up all the views together, and
 * unbind releases them; unbind may be called only once.
 */
package com.dalvedor.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.dalvedor.R;

public class PlayersCaptainAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets it to null to mark the bindings as cleared.
   */
  private PlayersCaptainAdapter.ViewHolder target;

  /**
   * The row layout must contain every id with a matching type. A missing or mistyped view makes
   * ButterKnife throw and name the quoted field.
   */
  public PlayersCaptainAdapter$ViewHolder_ViewBinding(PlayersCaptainAdapter.ViewHolder target, View source) {
    this.target = target;

    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rlMain'", RelativeLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'name'", TextView.class);
    target.playerType = Utils.findRequiredViewAsType(source, R.id.txt_player_type, "field 'playerType'", TextView.class);
    target.points = Utils.findRequiredViewAsType(source, R.id.txt_points, "field 'points'", TextView.class);
    target.teamName = Utils.findRequiredViewAsType(source, R.id.txt_team, "field 'teamName'", TextView.class);
    target.imgPlayer = Utils.findRequiredViewAsType(source, R.id.img_player, "field 'imgPlayer'", ImageView.class);
    target.imgX = Utils.findRequiredViewAsType(source, R.id.img_x, "field 'imgX'", ImageView.class);
    // Both radio buttons are bound here, and the adapter's onBindViewHolder gives them their
    // listeners.
    target.radioCaptain = Utils.findRequiredViewAsType(source, R.id.radio_captain, "field 'radioCaptain'", RadioButton.class);
    target.radioViceCaptain = Utils.findRequiredViewAsType(source, R.id.radio_vice_captain, "field 'radioViceCaptain'", RadioButton.class);
    target.cardPlayingInTeam = Utils.findRequiredViewAsType(source, R.id.cardPlayingInTeam, "field 'cardPlayingInTeam'", CardView.class);
    target.cardTeam = Utils.findRequiredViewAsType(source, R.id.card_team, "field 'cardTeam'", CardView.class);
    target.txtSelectedBy = Utils.findRequiredViewAsType(source, R.id.txt_selected_by, "field 'txtSelectedBy'", TextView.class);
  }

  @Override
  public void unbind() {
    PlayersCaptainAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind throws instead of nulling the holder
    // twice.
    this.target = null;

    target.rlMain = null;
    target.name = null;
    target.playerType = null;
    target.points = null;
    target.teamName = null;
    target.imgPlayer = null;
    target.imgX = null;
    target.radioCaptain = null;
    target.radioViceCaptain = null;
    target.cardPlayingInTeam = null;
    target.cardTeam = null;
    target.txtSelectedBy = null;
  }
}
