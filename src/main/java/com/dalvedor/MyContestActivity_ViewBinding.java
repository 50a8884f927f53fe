/*
 * Connects each view field of MyContestActivity and its wallet click handler to views found under
 * a source view, and undoes this in unbind. The constructor looks up every required id, and the
 * ButterKnife utilities fail when a view is missing or has the wrong type. The wallet icon gets a
 * debouncing click listener that calls onWalletClick. unbind nulls the fields and detaches that
 * listener, and it works only once.
 */
package com.dalvedor;

import butterknife.internal.DebouncingOnClickListener;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;

import io.supercharge.shimmerlayout.ShimmerLayout;

public class MyContestActivity_ViewBinding implements Unbinder {
  private MyContestActivity target;

  /**
   * Kept so that unbind can detach the click listener it set.
   */
  private View clickableView;

  public MyContestActivity_ViewBinding(final MyContestActivity target, View source) {
    this.target = target;

    View view;
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'navigationView'", BottomNavigationView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.listViewPager = Utils.findRequiredViewAsType(source, R.id.tab_view_pager, "field 'listViewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.tabLayoutGames = Utils.findRequiredViewAsType(source, R.id.tab_layout_game, "field 'tabLayoutGames'", TabLayout.class);
    target.shimmerLayout = Utils.findRequiredViewAsType(source, R.id.shimmer_layout, "field 'shimmerLayout'", ShimmerLayout.class);
    // The same wallet view serves both as a field and as the click target, so it is found once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.iv_wallet, "field 'ivWallet' and method 'onWalletClick'");
    target.ivWallet = Utils.castView(view, R.id.iv_wallet, "field 'ivWallet'", ImageView.class);
    clickableView = view;
    clickableView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWalletClick();
      }
    });
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyContestActivity target = this.target;
    // A second unbind call throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigationView = null;
    target.toolbar = null;
    target.listViewPager = null;
    target.tabLayout = null;
    target.tabLayoutGames = null;
    target.shimmerLayout = null;
    target.ivWallet = null;
    target.swipeRefreshLayout = null;

    clickableView.setOnClickListener(null);
    clickableView = null;
  }
}
