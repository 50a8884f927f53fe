/*
 * Binds the team-name text and user image of a friend row holder to views found by id, and clears
 * both on unbind. A second unbind throws.
 */
package com.dalvedor.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvedor.R;

public class FriendsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FriendsAdapter.ViewHolder target;

  @UiThread
  public FriendsAdapter$ViewHolder_ViewBinding(FriendsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.txt_team_name, "field 'name'", TextView.class);
    target.imgFriend = Utils.findRequiredViewAsType(source, R.id.img_user, "field 'imgFriend'", ImageView.class);
  }

  @Override
  public void unbind() {
    FriendsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first so that a repeated unbind is detected by the null check above.
    this.target = null;

    target.name = null;
    target.imgFriend = null;
  }
}
