/*
 * Binds the views of a profile screen to fields of MyProfileActivity and routes clicks on some of
 * those views to its handler methods. The constructor looks up each view by id under the given
 * source view and casts it to the expected type. For each clickable view, it keeps the view in a
 * private field and attaches a DebouncingOnClickListener that calls the matching method on the
 * target. unbind undoes this once: it nulls every target field, removes each stored listener and
 * drops its own references, and it throws if called again.
 */
package com.dalvedor;

import butterknife.internal.DebouncingOnClickListener;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public class MyProfileActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind checks for null here to reject a second call.
   */
  private MyProfileActivity target;

  /**
   * Fields like this hold only views that got a click listener, so that unbind can remove the
   * listener later; views bound only to a target field need no entry here.
   */
  private View viewInviteFriends;

  private View viewWallet;

  private View viewLogout;

  private View viewTeamName;

  private View viewCam;

  private View viewFriends;

  private View viewEmailVerify;

  private View viewPersonalDetail;

  private View viewStartPlay;

  /**
   * source must already contain every id used below. Each required lookup throws if its id is
   * missing, and each cast fails if the view has another type, naming the field or method from its
   * description string. A layout that drops or retypes one of these ids therefore fails at bind
   * time rather than later.
   */
  public MyProfileActivity_ViewBinding(final MyProfileActivity target, View source) {
    this.target = target;

    // Reused for each view that needs a listener as well as, or instead of, a target field.
    View view;
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'navigationView'", BottomNavigationView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.rvRecentWinning = Utils.findRequiredViewAsType(source, R.id.rv_recent_winning, "field 'rvRecentWinning'", RecyclerView.class);
    target.txtTeamName = Utils.findRequiredViewAsType(source, R.id.tv_team_name, "field 'txtTeamName'", TextView.class);
    target.imgEditTeam = Utils.findRequiredViewAsType(source, R.id.img_edit_team, "field 'imgEditTeam'", ImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtEmail = Utils.findRequiredViewAsType(source, R.id.txt_email, "field 'txtEmail'", TextView.class);
    target.txtPhone = Utils.findRequiredViewAsType(source, R.id.txt_phone, "field 'txtPhone'", TextView.class);
    target.txtMatches = Utils.findRequiredViewAsType(source, R.id.tvMatches, "field 'txtMatches'", TextView.class);
    target.txtContests = Utils.findRequiredViewAsType(source, R.id.tvContests, "field 'txtContests'", TextView.class);
    // Lookup and cast are separate here because the same View must fill the field and also receive
    // the listener; the description names both uses so a missing id reports both.
    view = Utils.findRequiredView(source, R.id.tv_email_verify, "field 'tvEmailVerify' and method 'onEmailVerifyClick'");
    target.tvEmailVerify = Utils.castView(view, R.id.tv_email_verify, "field 'tvEmailVerify'", TextView.class);
    viewEmailVerify = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, across all such
    // listeners, so a rapid double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEmailVerifyClick();
      }
    });
    target.txtWins = Utils.findRequiredViewAsType(source, R.id.tvWins, "field 'txtWins'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_friends, "field 'rlFriend' and method 'onFriendClick'");
    target.rlFriend = Utils.castView(view, R.id.rl_friends, "field 'rlFriend'", RelativeLayout.class);
    viewFriends = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFriendClick();
      }
    });
    target.llNoInvited = Utils.findRequiredViewAsType(source, R.id.ll_no_invited, "field 'llNoInvited'", LinearLayout.class);
    target.llNoRecentWinning = Utils.findRequiredViewAsType(source, R.id.ll_no_recent_winning, "field 'llNoRecentWinning'", LinearLayout.class);
    target.imgFriendNext = Utils.findRequiredViewAsType(source, R.id.img_friend_next, "field 'imgFriendNext'", ImageView.class);
    target.cardPlayHistory = Utils.findRequiredViewAsType(source, R.id.card_play_my_history, "field 'cardPlayHistory'", CardView.class);
    target.cardFriends = Utils.findRequiredViewAsType(source, R.id.card_friends, "field 'cardFriends'", CardView.class);
    target.cardRecentWinning = Utils.findRequiredViewAsType(source, R.id.card_recent_winning, "field 'cardRecentWinning'", CardView.class);
    // Unlike the other handlers, onCamClicked receives the clicked view as an argument.
    view = Utils.findRequiredView(source, R.id.img_cam, "field 'imgCam' and method 'onCamClicked'");
    target.imgCam = Utils.castView(view, R.id.img_cam, "field 'imgCam'", ImageView.class);
    viewCam = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCamClicked(v);
      }
    });
    target.imgUser = Utils.findRequiredViewAsType(source, R.id.img_user, "field 'imgUser'", ImageView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", RelativeLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // This view and the five below have no target field, so the private view field is their only
    // reference and is what lets unbind remove their listeners.
    view = Utils.findRequiredView(source, R.id.card_invited_friends, "method 'onInviteClick'");
    viewInviteFriends = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onInviteClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wallet, "method 'onWalletClick'");
    viewWallet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWalletClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_logout, "method 'onLogoutClick'");
    viewLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLogoutClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_team_name, "method 'onTeamNameClick'");
    viewTeamName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTeamNameClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_personal_detail, "method 'onFullProfileClick'");
    viewPersonalDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFullProfileClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_start_play, "method 'onStartPlayClick'");
    viewStartPlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onStartPlayClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Reading into a local and nulling the field before anything else means a repeated call sees
    // null and throws instead of clearing twice.
    MyProfileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, activity code that touches any of these fields gets a
    // NullPointerException, so view access must stop once unbind runs.
    target.navigationView = null;
    target.toolbar = null;
    target.recyclerView = null;
    target.rvRecentWinning = null;
    target.txtTeamName = null;
    target.imgEditTeam = null;
    target.txtName = null;
    target.txtEmail = null;
    target.txtPhone = null;
    target.txtMatches = null;
    target.txtContests = null;
    target.tvEmailVerify = null;
    target.txtWins = null;
    target.rlFriend = null;
    target.llNoInvited = null;
    target.llNoRecentWinning = null;
    target.imgFriendNext = null;
    target.cardPlayHistory = null;
    target.cardFriends = null;
    target.cardRecentWinning = null;
    target.imgCam = null;
    target.imgUser = null;
    target.loadingLayout = null;
    target.swipeRefreshLayout = null;

    // The listeners capture target, so removing them keeps a view that is still referenced
    // elsewhere from calling into the activity after unbind. These fields are non-null here
    // because construction either set all of them or threw, and the null check above blocks a
    // second pass.
    viewEmailVerify.setOnClickListener(null);
    viewEmailVerify = null;
    viewFriends.setOnClickListener(null);
    viewFriends = null;
    viewCam.setOnClickListener(null);
    viewCam = null;
    viewInviteFriends.setOnClickListener(null);
    viewInviteFriends = null;
    viewWallet.setOnClickListener(null);
    viewWallet = null;
    viewLogout.setOnClickListener(null);
    viewLogout = null;
    viewTeamName.setOnClickListener(null);
    viewTeamName = null;
    viewPersonalDetail.setOnClickListener(null);
    viewPersonalDetail = null;
    viewStartPlay.setOnClickListener(null);
    viewStartPlay = null;
  }
}
