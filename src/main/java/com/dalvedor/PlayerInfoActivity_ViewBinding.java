/*
 * Connects each view field of PlayerInfoActivity to its view in the inflated layout, checking that
 * the view exists and has the expected type. It also routes clicks on the add/remove card to
 * onClickAdd through a debouncing listener. ButterKnife.bind in onCreate builds this object after
 * setContentView, and the activity's unbind call in onDestroy reverses it. unbind nulls every
 * field and removes the click listener.
 */
package com.dalvedor;

import butterknife.internal.DebouncingOnClickListener;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

public class PlayerInfoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; a null value marks the bindings as already cleared.
   */
  private PlayerInfoActivity target;

  /**
   * Kept only so unbind can remove the click listener from the card.
   */
  private View addRemoveView;

  /**
   * Each lookup throws if the id is missing from the layout or the view has another type. The
   * quoted description names the field in that error.
   */
  public PlayerInfoActivity_ViewBinding(PlayerInfoActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.imgPlayerType = Utils.findRequiredViewAsType(source, R.id.img_player, "field 'imgPlayerType'", ImageView.class);
    target.imgPlayerBg = Utils.findRequiredViewAsType(source, R.id.iv_player_bg, "field 'imgPlayerBg'", ImageView.class);
    target.recycleFantasyStats = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycleFantasyStats'", RecyclerView.class);
    target.llWicketKeeper = Utils.findRequiredViewAsType(source, R.id.rlWicketKeeper, "field 'llWicketKeeper'", LinearLayout.class);
    target.textPlayerType = Utils.findRequiredViewAsType(source, R.id.tv_player_type, "field 'textPlayerType'", TextView.class);
    target.totalPoints = Utils.findRequiredViewAsType(source, R.id.totalPoints, "field 'totalPoints'", TextView.class);
    target.txtSelectedBy = Utils.findRequiredViewAsType(source, R.id.txtSelectedBy, "field 'txtSelectedBy'", TextView.class);
    target.txtAddRemove = Utils.findRequiredViewAsType(source, R.id.tv_add_remove, "field 'txtAddRemove'", TextView.class);
    // The card is looked up once and serves both as the bound field and as the click source, so
    // the description names both the field and the method.
    View view = Utils.findRequiredView(source, R.id.card_add_remove, "field 'cardAddRemove' and method 'onClickAdd'");
    target.cardAddRemove = Utils.castView(view, R.id.card_add_remove, "field 'cardAddRemove'", CardView.class);
    addRemoveView = view;
    // The debouncing listener drops a quick repeated tap, so onClickAdd is not run twice and
    // finish is not called twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.onClickAdd();
      }
    });
    target.txtCredit = Utils.findRequiredViewAsType(source, R.id.txt_credit, "field 'txtCredit'", TextView.class);
    target.txtPlayerBatType = Utils.findRequiredViewAsType(source, R.id.txt_player_bat_type, "field 'txtPlayerBatType'", TextView.class);
    target.txtPlayerBowlType = Utils.findRequiredViewAsType(source, R.id.txt_player_bowl_type, "field 'txtPlayerBowlType'", TextView.class);
    target.llPlayerStyle = Utils.findRequiredViewAsType(source, R.id.ll_player_style, "field 'llPlayerStyle'", LinearLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PlayerInfoActivity target = this.target;
    // A second unbind throws instead of silently repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first means a second unbind takes the throwing branch even if a later
    // step fails.
    this.target = null;

    target.toolbar = null;
    target.imgPlayerType = null;
    target.imgPlayerBg = null;
    target.recycleFantasyStats = null;
    target.llWicketKeeper = null;
    target.textPlayerType = null;
    target.totalPoints = null;
    target.txtSelectedBy = null;
    target.txtAddRemove = null;
    target.cardAddRemove = null;
    target.txtCredit = null;
    target.txtPlayerBatType = null;
    target.txtPlayerBowlType = null;
    target.llPlayerStyle = null;
    target.llBottom = null;
    target.swipeRefreshLayout = null;
    target.llInfo = null;

    // Removing the listener stops the card from calling into an activity whose fields are now
    // null.
    addRemoveView.setOnClickListener(null);
    addRemoveView = null;
  }
}
