/*
 * Binds the image, name, amount and completed-icon fields of an invited-friend row holder to views
 * found by id, and clears them on unbind. Every lookup is required, and a second unbind throws
 * IllegalStateException.
 */
package com.dalvedor.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvedor.R;

public class InvitedFriendsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InvitedFriendsAdapter.ViewHolder target;

  @UiThread
  public InvitedFriendsAdapter$ViewHolder_ViewBinding(InvitedFriendsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imgFriend = Utils.findRequiredViewAsType(source, R.id.img_user, "field 'imgFriend'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.txt_friend_name, "field 'name'", TextView.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.txt_invited_amount, "field 'amount'", TextView.class);
    target.ivCompleted = Utils.findRequiredViewAsType(source, R.id.ivCompleted, "field 'ivCompleted'", ImageView.class);
  }

  @Override
  public void unbind() {
    InvitedFriendsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder is cleared before its fields, so that calling unbind again fails fast.
    this.target = null;

    target.imgFriend = null;
    target.name = null;
    target.amount = null;
    target.ivCompleted = null;
  }
}
