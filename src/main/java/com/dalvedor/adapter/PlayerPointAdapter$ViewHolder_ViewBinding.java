/*
 * Fills the five view fields of PlayerPointAdapter.ViewHolder for one inflated points row and
 * clears them again. ButterKnife.bind in the holder's constructor creates this binding, and unbind
 * undoes it once.
 */
package com.dalvedor.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.dalvedor.R;

public class PlayerPointAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PlayerPointAdapter.ViewHolder target;

  public PlayerPointAdapter$ViewHolder_ViewBinding(PlayerPointAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each id must exist in the row layout with the given type, or ButterKnife throws and names
    // the quoted field.
    target.name = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'name'", TextView.class);
    target.points = Utils.findRequiredViewAsType(source, R.id.txt_points, "field 'points'", TextView.class);
    target.txtSelectedBy = Utils.findRequiredViewAsType(source, R.id.txt_selected_by, "field 'txtSelectedBy'", TextView.class);
    target.imgPlayer = Utils.findRequiredViewAsType(source, R.id.img_player, "field 'imgPlayer'", ImageView.class);
    target.cardCircle = Utils.findRequiredViewAsType(source, R.id.card_circle, "field 'cardCircle'", CardView.class);
  }

  @Override
  public void unbind() {
    PlayerPointAdapter.ViewHolder target = this.target;
    // A null target means unbind has already run, so a repeat call fails here instead of clearing
    // the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.points = null;
    target.txtSelectedBy = null;
    target.imgPlayer = null;
    target.cardCircle = null;
  }
}
