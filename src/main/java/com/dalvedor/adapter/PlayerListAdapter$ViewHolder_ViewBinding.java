/*
 * Connects the PlayerListAdapter.ViewHolder fields to the views of one inflated player row, and
 * releases them later. ButterKnife.bind in the holder's constructor finds this class by the
 * holder's binary name plus "_ViewBinding" and calls its constructor, which fills every field in
 * one pass. unbind reverses that and may be called a single time.
 */
package com.dalvedor.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.dalvedor.R;

public class PlayerListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private PlayerListAdapter.ViewHolder target;

  /**
   * Each lookup searches source for the id and casts the view to the listed type. ButterKnife
   * throws if a view is missing and uses the quoted text to name the field, so the row layout must
   * contain all eleven ids.
   */
  public PlayerListAdapter$ViewHolder_ViewBinding(PlayerListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rlMain'", RelativeLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'name'", TextView.class);
    target.txtSelectedBy = Utils.findRequiredViewAsType(source, R.id.txt_selected_by, "field 'txtSelectedBy'", TextView.class);
    target.points = Utils.findRequiredViewAsType(source, R.id.txt_points, "field 'points'", TextView.class);
    target.credit = Utils.findRequiredViewAsType(source, R.id.txt_credit, "field 'credit'", TextView.class);
    target.teamName = Utils.findRequiredViewAsType(source, R.id.txt_team, "field 'teamName'", TextView.class);
    target.imgPlayer = Utils.findRequiredViewAsType(source, R.id.img_player, "field 'imgPlayer'", ImageView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.check_selected, "field 'checkBox'", CheckBox.class);
    target.cardPlayingInTeam = Utils.findRequiredViewAsType(source, R.id.cardPlayingInTeam, "field 'cardPlayingInTeam'", CardView.class);
    target.cardTeam = Utils.findRequiredViewAsType(source, R.id.card_team, "field 'cardTeam'", CardView.class);
    // viewHider is kept as a plain View, so no type cast is applied to it.
    target.viewHider = Utils.findRequiredView(source, R.id.view_hider, "field 'viewHider'");
  }

  @Override
  public void unbind() {
    PlayerListAdapter.ViewHolder target = this.target;
    // target is cleared before the fields, so any later call fails here instead of nulling the
    // fields of an already released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlMain = null;
    target.name = null;
    target.txtSelectedBy = null;
    target.points = null;
    target.credit = null;
    target.teamName = null;
    target.imgPlayer = null;
    target.checkBox = null;
    target.cardPlayingInTeam = null;
    target.cardTeam = null;
    target.viewHider = null;
  }
}
