/*
 * Attaches an InvitedFriendListActivity to its layout. The constructor fills seven view fields of
 * the activity and hooks two click listeners to its handlers. Those two views are kept here so
 * unbind can later remove the listeners. unbind nulls the activity's view fields and these
 * references, and throws if it is called a second time.
 */
package com.dalvedor;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class InvitedFriendListActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is what the repeat-call check tests.
   */
  private InvitedFriendListActivity target;

  private View viewImgInfoEarned;

  private View viewCardInviteMoreFriends;

  public InvitedFriendListActivity_ViewBinding(final InvitedFriendListActivity target, View source) {
    this.target = target;

    View view;
    // Each typed lookup throws when the id is absent from source or the view has another type,
    // naming the field in the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.pbInvitedFriends = Utils.findRequiredViewAsType(source, R.id.pb_invited_friends, "field 'pbInvitedFriends'", ProgressBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvEarningThroughFriends = Utils.findRequiredViewAsType(source, R.id.txt_total_earning, "field 'tvEarningThroughFriends'", TextView.class);
    target.tvReceived = Utils.findRequiredViewAsType(source, R.id.txt_received, "field 'tvReceived'", TextView.class);
    target.tvFriendsJoined = Utils.findRequiredViewAsType(source, R.id.tv_friends_joined, "field 'tvFriendsJoined'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.img_info_earned, "method 'onInfoBonusClick'");
    viewImgInfoEarned = view;
    // Forwards the clicked view so onInfoBonusClick can anchor its tooltip to it; the debouncing
    // listener skips rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onInfoBonusClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_invite_more_friends, "method 'onInvitedFriendClick'");
    viewCardInviteMoreFriends = view;
    // The card is only a click target, so it has no field in the activity and is referenced only
    // here.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onInvitedFriendClick();
      }
    });
  }

  @Override
  public void unbind() {
    InvitedFriendListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the rest makes a second unbind fail fast.
    this.target = null;

    target.toolbar = null;
    target.pbInvitedFriends = null;
    target.recyclerView = null;
    target.tvEarningThroughFriends = null;
    target.tvReceived = null;
    target.tvFriendsJoined = null;
    target.swipeRefreshLayout = null;

    // Listeners are removed so the views stop holding the anonymous classes that capture the
    // activity.
    viewImgInfoEarned.setOnClickListener(null);
    viewImgInfoEarned = null;
    viewCardInviteMoreFriends.setOnClickListener(null);
    viewCardInviteMoreFriends = null;
  }
}
