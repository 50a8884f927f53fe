/*
 * Connects MainActivity's view fields and click handlers to the views inside a given root view,
 * and later disconnects them. The constructor looks up each view by id, casts it into the matching
 * field on the target, and for clickable views attaches a listener that forwards to a MainActivity
 * method; the Switch gets a checked-change listener instead. Views that carry a listener are also
 * kept in private fields here, because unbind must detach those listeners after the target's
 * fields are cleared. unbind may run once per instance: it clears the target reference first, so a
 * second call throws.
 */
package com.dalvedor;

import butterknife.internal.DebouncingOnClickListener;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.dalvedor.utils.views.TextViewMarquee;

import io.supercharge.shimmerlayout.ShimmerLayout;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null as the sign that bindings are
   * already cleared.
   */
  private MainActivity target;

  /**
   * Kept only so unbind can remove the click listener set on this view; the other *View fields
   * below serve the same role for their own listeners.
   */
  private View tvRegularView;

  private View tvSafeView;

  private View swtPlayTypeView;

  private View ivNotificationView;

  private View ivWalletView;

  private View ivGuideView;

  private View ivNotificationAltView;

  private View ivGuideAltView;

  /**
   * Every lookup here is required: a missing id or a view of the wrong class throws at bind time,
   * and the quoted text names the field or method in that error. Fields are filled in this order,
   * so such an error stops binding partway with the earlier fields already set.
   */
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Scratch reference reused for each view that needs both a field and a listener, or a listener
    // alone.
    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.bannerViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'bannerViewPager'", ViewPager.class);
    target.listViewPager = Utils.findRequiredViewAsType(source, R.id.tab_view_pager, "field 'listViewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.tabLayoutGames = Utils.findRequiredViewAsType(source, R.id.tab_layout_game, "field 'tabLayoutGames'", TabLayout.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'navigationView'", BottomNavigationView.class);
    target.llMatches = Utils.findRequiredViewAsType(source, R.id.ll_matches, "field 'llMatches'", LinearLayout.class);
    target.llGuest = Utils.findRequiredViewAsType(source, R.id.ll_guest, "field 'llGuest'", LinearLayout.class);
    target.llBanner = Utils.findRequiredViewAsType(source, R.id.ll_banner, "field 'llBanner'", RelativeLayout.class);
    target.rlGameType = Utils.findRequiredViewAsType(source, R.id.rl_game_type, "field 'rlGameType'", RelativeLayout.class);
    // Found and cast in two steps so the same untyped view can also receive the listener and be
    // stored in tvRegularView.
    view = Utils.findRequiredView(source, R.id.tv_regular, "field 'tvRegular' and method 'onRagularClick'");
    target.tvRegular = Utils.castView(view, R.id.tv_regular, "field 'tvRegular'", TextView.class);
    tvRegularView = view;
    // A debouncing listener drops any click that arrives before the main thread runs the re-enable
    // posted by the previous click, so a rapid double tap reaches onRagularClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRagularClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_safe, "field 'tvSafe' and method 'onSafeClick'");
    target.tvSafe = Utils.castView(view, R.id.tv_safe, "field 'tvSafe'", TextView.class);
    tvSafeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSafeClick();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.swt_play_type, "field 'swtPlayType' and method 'onSafeSelected'");
    target.swtPlayType = Utils.castView(view, R.id.swt_play_type, "field 'swtPlayType'", Switch.class);
    swtPlayTypeView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onSafeSelected(isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_notification, "field 'ivNotification' and method 'onNotificationClick'");
    target.ivNotification = Utils.castView(view, R.id.iv_notification, "field 'ivNotification'", ImageView.class);
    ivNotificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNotificationClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wallet, "field 'ivWallet' and method 'onWalletClick'");
    target.ivWallet = Utils.castView(view, R.id.iv_wallet, "field 'ivWallet'", ImageView.class);
    ivWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWalletClick();
      }
    });
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_guide, "field 'ivGuide' and method 'onGuideClick'");
    target.ivGuide = Utils.castView(view, R.id.iv_guide, "field 'ivGuide'", ImageView.class);
    ivGuideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGuideClick();
      }
    });
    target.shimmerMatch = Utils.findRequiredViewAsType(source, R.id.shimmer_match, "field 'shimmerMatch'", ShimmerLayout.class);
    target.shimmerBanner = Utils.findRequiredViewAsType(source, R.id.shimmer_banner, "field 'shimmerBanner'", ShimmerLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.tvBroadcast = Utils.findRequiredViewAsType(source, R.id.tv_broadcast, "field 'tvBroadcast'", TextViewMarquee.class);
    target.rlMarquee = Utils.findRequiredViewAsType(source, R.id.rl_marquee, "field 'rlMarquee'", RelativeLayout.class);
    target.rlSingleAapMode = Utils.findRequiredViewAsType(source, R.id.rl_single_aap_mode, "field 'rlSingleAapMode'", RelativeLayout.class);
    target.rlDualAapMode = Utils.findRequiredViewAsType(source, R.id.rl_dual_aap_mode, "field 'rlDualAapMode'", RelativeLayout.class);
    target.bannerTopSpace = Utils.findRequiredViewAsType(source, R.id.banner_top_space, "field 'bannerTopSpace'", Space.class);
    // A second notification icon with no field of its own; it shares onNotificationClick with
    // ivNotification, so either view runs the same handler.
    view = Utils.findRequiredView(source, R.id.iv_notification1, "method 'onNotificationClick'");
    ivNotificationAltView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNotificationClick();
      }
    });
    // Same pattern for a second guide icon, routed to onGuideClick.
    view = Utils.findRequiredView(source, R.id.iv_guide1, "method 'onGuideClick'");
    ivGuideAltView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGuideClick();
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // The target is read and checked before it is nulled, so the first call proceeds and any later
    // call throws here without touching the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields lets the activity drop its view references after unbinding.
    target.toolbar = null;
    target.bannerViewPager = null;
    target.listViewPager = null;
    target.tabLayout = null;
    target.tabLayoutGames = null;
    target.navigationView = null;
    target.llMatches = null;
    target.llGuest = null;
    target.llBanner = null;
    target.rlGameType = null;
    target.tvRegular = null;
    target.tvSafe = null;
    target.tvTitle = null;
    target.swtPlayType = null;
    target.ivNotification = null;
    target.ivWallet = null;
    target.ivLogo = null;
    target.ivGuide = null;
    target.shimmerMatch = null;
    target.shimmerBanner = null;
    target.swipeRefreshLayout = null;
    target.tvBroadcast = null;
    target.rlMarquee = null;
    target.rlSingleAapMode = null;
    target.rlDualAapMode = null;
    target.bannerTopSpace = null;

    // Listeners are removed through the views held in this class, since the target's fields were
    // nulled above; removing them also stops the anonymous listeners, which captured target, from
    // keeping it reachable through the views.
    tvRegularView.setOnClickListener(null);
    tvRegularView = null;
    tvSafeView.setOnClickListener(null);
    tvSafeView = null;
    ((CompoundButton) swtPlayTypeView).setOnCheckedChangeListener(null);
    swtPlayTypeView = null;
    ivNotificationView.setOnClickListener(null);
    ivNotificationView = null;
    ivWalletView.setOnClickListener(null);
    ivWalletView = null;
    ivGuideView.setOnClickListener(null);
    ivGuideView = null;
    ivNotificationAltView.setOnClickListener(null);
    ivNotificationAltView = null;
    ivGuideAltView.setOnClickListener(null);
    ivGuideAltView = null;
  }
}
