/*
 * Hosts the home screen: game-category tabs, a looping banner carousel, a paged match list, a
 * play-type switch and a first-run spotlight guide. On create it reads the preferred game and play
 * type, builds the tabs from stored JSON, and starts banner and match requests unless a
 * notification redirects elsewhere. Tab changes, the switch, pull-to-refresh and resume all flow
 * into loadBanners and loadMatches, which read the selection back from prefs. The padded banner
 * list, the static auto-scroll timer and the page listener together give endless scrolling. The
 * timer is stopped in onPause and onDestroy and restarted in onResume or after banners load.
 */
package com.dalvedor;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import app.state.NotificationIntents;
import app.state.ShareText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.Unbinder;

import games.PreviewCategories;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dalvedor.adapter.BannerPagerAdapter;
import com.dalvedor.adapter.MatchPagerAdapter;
import com.dalvedor.dialog.DialogGamePlayMode;
import com.dalvedor.dialog.DialogImageAlert;
import com.dalvedor.model.BannerModel;
import com.dalvedor.model.MatchListModel;
import com.dalvedor.model.vo.Banner;
import com.dalvedor.utils.ApiClient;
import com.dalvedor.utils.ApiInterface;
import com.dalvedor.utils.AppUtils;
import com.dalvedor.utils.views.TextViewMarquee;
import com.takusemba.spotlight.OnTargetStateChangedListener;
import com.takusemba.spotlight.Spotlight;
import com.takusemba.spotlight.target.CustomTarget;

import io.supercharge.shimmerlayout.ShimmerLayout;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity extends BaseActivity {
    /**
     * Static, so one timer is shared by every instance of this activity; the null check in
     * startBannerAutoScroll keeps at most one running at a time.
     */
    private static Timer bannerTimer;
    /**
     * Index the banner pager jumps to once a swipe onto a padding copy settles.
     */
    int bannerTargetPage;
    /**
     * Set just before updateModeLayout checks the switch in code, so onSafeSelected swallows that
     * single event instead of saving the type and reloading.
     */
    private boolean ignoreSwitchEvent;
    /**
     * Play type in effect when the theme was last applied; passed to AppUtils.applyTheme next to
     * the current pref value.
     */
    private Integer lastPlayType;
    private MatchPagerAdapter matchPagerAdapter;
    /**
     * Parsed from prefs.getActiveGames(); tab positions match list indices, so the tab listener
     * maps a tab to its game with games.get(position).
     */
    private List<PreviewCategories> games;
    private BannerPagerAdapter bannerAdapter;

    @BindView(R.id.rl_game_type)
    RelativeLayout rlGameType;
    @BindView(R.id.rl_dual_aap_mode)
    RelativeLayout rlDualAapMode;

    @BindView(R.id.rl_single_aap_mode)
    RelativeLayout rlSingleAapMode;

    @BindView(R.id.swt_play_type)
    Switch swtPlayType;
    @BindView(R.id.navigation)
    BottomNavigationView navigationView;
    @BindView(R.id.ll_matches)
    LinearLayout llMatches;
    @BindView(R.id.view_pager)
    ViewPager bannerViewPager;
    @BindView(R.id.tab_view_pager)
    ViewPager listViewPager;
    @BindView(R.id.tv_regular)
    TextView tvRegular;
    @BindView(R.id.tv_safe)
    TextView tvSafe;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.tab_layout_game)
    TabLayout tabLayoutGames;
    @BindView(R.id.iv_guide)
    ImageView ivGuide;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.shimmer_banner)
    ShimmerLayout shimmerBanner;
    @BindView(R.id.shimmer_match)
    ShimmerLayout shimmerMatch;
    @BindView(R.id.ll_banner)
    RelativeLayout llBanner;
    @BindView(R.id.ll_guest)
    LinearLayout llGuest;
    @BindView(R.id.tv_broadcast)
    TextViewMarquee tvBroadcast;
    @BindView(R.id.rl_marquee)
    RelativeLayout rlMarquee;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;

    @BindView(R.id.iv_notification)
    ImageView ivNotification;
    @BindView(R.id.iv_wallet)
    ImageView ivWallet;
    @BindView(R.id.banner_top_space)
    Space bannerTopSpace;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Last match response, kept even when its status is not 1; a null value makes onResume and the
     * reselect listener request matches again.
     */
    public MatchListModel matchData;
    Spotlight guideSpotlight;
    /**
     * Holds the padded banner list; the current BannerPagerAdapter is built on this same list, so
     * clearing it empties what the pager shows.
     */
    private ArrayList<Banner> banners = new ArrayList<>();
    /**
     * True while the pager rests on one of the two padding copies at either end.
     */
    boolean bannerWrapPending = false;


    Unbinder unbinder;

    private void setupToolbar() {
        // The title is set before setSupportActionBar so the action bar takes it over.
        toolbar.setTitle(getString(R.string.app_name));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs the intent handling first so an IS_SAFE_PLAY extra is saved to prefs before the
        // play type is read and the theme applied.
        onNewIntent(getIntent());
        lastPlayType = prefs.getSelectedGameType();
        // The theme must be applied before setContentView so the inflated views use it.
        AppUtils.applyTheme(this,  lastPlayType, prefs.getSelectedGameType(), "onCreate");
        setContentView(R.layout.activity_main);
        unbinder = ButterKnife.bind(this);
        setupToolbar();
        // The match-list tab strip stays hidden; it is still linked to the pager at the end of
        // onCreate.
        tabLayout.setVisibility(View.GONE);
        tabLayoutGames.setSelectedTabIndicatorColor(getResources().getColor(R.color.white));
        // With no stored games, the game tabs and their spacer are hidden and games stays null,
        // which onResume checks.
        if (prefs.getActiveGames().isEmpty()) {
            tabLayoutGames.setVisibility(View.GONE);
            bannerTopSpace.setVisibility(View.GONE);
        } else {
            tabLayoutGames.setVisibility(View.VISIBLE);
            bannerTopSpace.setVisibility(View.VISIBLE);
            Gson gson = new Gson();
            Type type = new TypeToken<List<PreviewCategories>>() {}.getType();
            games = gson.fromJson(prefs.getActiveGames(), type);
            int selectedTab = 0;
            for (PreviewCategories category : games) {
                // Ids "5" and "6" open a web page when their tab is selected, so a stored choice
                // of either falls back to the first game, and that id is saved as the selection.
                if (prefs.getSelectedGame().equalsIgnoreCase("5")||prefs.getSelectedGame().equalsIgnoreCase("6")) {
                    selectedTab = 0;
                    prefs.setSelectedGame(games.get(0).getId());
                } else if (category.getId().equalsIgnoreCase(prefs.getSelectedGame()))
                    selectedTab = games.indexOf(category);
                // Each tab uses a custom layout; its icon and label views are recoloured later by
                // the listener below.
                LinearLayout tabOne = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.layout_game_tab, null);
                String game_name = category.getName().toUpperCase();
                // Known game names get a localized label and a matching icon; any other name keeps
                // its upper-cased text and the default logo icon.
                if (category.getName().equalsIgnoreCase("cricket")) {
                    game_name = getString(R.string.cricket);
                    ((ImageView) tabOne.findViewById(R.id.tab_icon)).setImageResource(R.drawable.ic_cricket_game);
                } else if (category.getName().equalsIgnoreCase("kabaddi")) {
                    game_name = getString(R.string.kabaddi);
                    ((ImageView) tabOne.findViewById(R.id.tab_icon)).setImageResource(R.drawable.ic_kabaddi_game);
                } else if (category.getName().equalsIgnoreCase("football")) {
                    game_name = getString(R.string.football);
                    ((ImageView) tabOne.findViewById(R.id.tab_icon)).setImageResource(R.drawable.ic_football_game);
                } else if (category.getName().equalsIgnoreCase("basketball")) {
                    game_name = getString(R.string.basketball);
                    ((ImageView) tabOne.findViewById(R.id.tab_icon)).setImageResource(R.drawable.ic_basketball_game);
                } else if (category.getName().equalsIgnoreCase("gamezone")) {
                    game_name = getString(R.string.game_zone);
                    ((ImageView) tabOne.findViewById(R.id.tab_icon)).setImageResource(R.drawable.ic_logo_125);
                } else if (category.getName().equalsIgnoreCase("quiz")) {
                    game_name = getString(R.string.quiz);
                    ((ImageView) tabOne.findViewById(R.id.tab_icon)).setImageResource(R.drawable.ic_quiz);
                } else {
                    ((ImageView) tabOne.findViewById(R.id.tab_icon)).setImageResource(R.drawable.ic_logo_125);
                }
                ((TextView) tabOne.findViewById(R.id.tab_text)).setText(game_name);
                tabLayoutGames.addTab(tabLayoutGames.newTab().setCustomView(tabOne));
            }


            // The listener is added only after this, so the first tab is highlighted by hand and
            // selecting it here starts no request and opens no web view.
            int selectedTabColor = ContextCompat.getColor(MainActivity.this,  R.color.white);
            ((ImageView) tabLayoutGames.getTabAt(selectedTab).getCustomView().findViewById(R.id.tab_icon)).setColorFilter(selectedTabColor, PorterDuff.Mode.SRC_IN);
            ((TextView) tabLayoutGames.getTabAt(selectedTab).getCustomView().findViewById(R.id.tab_text)).setTextColor(selectedTabColor);
            tabLayoutGames.getTabAt(selectedTab).select();
        }
        // Attached after the tabs exist so building them cannot trigger loads; onResume's later
        // select() calls do pass through it.
        tabLayoutGames.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(final TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(final TabLayout.Tab tab) {
                // A deselected tab returns its icon and text to gray.
                int gray = ContextCompat.getColor(MainActivity.this, R.color.gray);
                ((TextView) tab.getCustomView().findViewById(R.id.tab_text)).setTextColor(gray);
                ((ImageView) tab.getCustomView().findViewById(R.id.tab_icon)).setColorFilter(gray, PorterDuff.Mode.SRC_IN);
            }

            @Override
            public void onTabSelected(final TabLayout.Tab tab) {
                int selected = ContextCompat.getColor(MainActivity.this, R.color.white);
                ((ImageView) tab.getCustomView().findViewById(R.id.tab_icon)).setColorFilter(selected, PorterDuff.Mode.SRC_IN);
                ((TextView) tab.getCustomView().findViewById(R.id.tab_text)).setTextColor(selected);
                // Clearing the shared banner list and the match data before notifying removes the
                // previous game's content while the new requests run.
                banners.clear();
                if (bannerAdapter != null)
                    bannerAdapter.notifyDataSetChanged();
                if (matchData != null)
                    matchData.getMatchData().clear();
                // No null check is needed here because the adapter is created at the end of
                // onCreate, before any user tab selection.
                matchPagerAdapter.notifyDataSetChanged();
                // The selection is saved first, because loadBanners and loadMatches read the game
                // id back from prefs.
                prefs.setSelectedGame(games.get(tab.getPosition()).getId());
                // Ids "5" and "6" are web content: the game's name and URL go to WebViewActivity,
                // and no banner or match request is made.
                if (games.get(tab.getPosition()).getId().equalsIgnoreCase("5")|| games.get(tab.getPosition()).getId().equalsIgnoreCase("6")) {
                    if (isNetworkAvailable(true))
                        startActivity(new Intent(MainActivity.this, WebViewActivity.class).putExtra("TITLE",games.get(tab.getPosition()).getName()).putExtra("URL",games.get(tab.getPosition()).getUrl()));
                } else {
                    loadBanners();
                    loadMatches(false);
                }
            }
        });

        // The full-screen image is shown while the shown count is at most the URL count; with a
        // URL count of 3, a shown count of 3 still shows it and becomes 4, and after that it no
        // longer appears.
        if (prefs.getFullScreenUrlCount() > 0 && prefs.getFullScreenPopupCount() <= prefs.getFullScreenUrlCount()) {
            new DialogImageAlert(this, "https://sportsapp.example/service/api/" + prefs.getFullScreenUrl()).show();
            prefs.setFullScreenPopupCount(prefs.getFullScreenPopupCount()+1);
        }

        // App mode 2 shows the dual-mode header with the regular/safe switch; any other value
        // shows the single-mode header.
        if (prefs.getSelectedAppMode() == 2) {
            rlDualAapMode.setVisibility(View.VISIBLE);
            rlSingleAapMode.setVisibility(View.GONE);
            // An open count of 1 shows the play-mode dialog, counts below 5 show a tooltip with
            // both guides, and each showing adds one; once the count reaches 5 neither appears.
            if (prefs.getAppOpenCount() == 1) {
                new DialogGamePlayMode(this).show();
                prefs.incrementAppOpenCount();
            } else if (prefs.getAppOpenCount() < 5) {
                AppUtils.showBottomTooltip(toolbar, getString(R.string.regular_play_guide)+"\n"+getString(R.string.safe_play_guide));
                prefs.incrementAppOpenCount();
            }
        } else {
            rlDualAapMode.setVisibility(View.GONE);
            rlSingleAapMode.setVisibility(View.VISIBLE);
        }
        // Syncs the switch, title and colours with the saved play type now that the header layout
        // is chosen.
        updateModeLayout();


        // Shimmer placeholders run until the first banner and match responses hide them.
        shimmerBanner.setVisibility(View.VISIBLE);
        shimmerMatch.setVisibility(View.VISIBLE);
        shimmerBanner.startShimmerAnimation();
        shimmerMatch.startShimmerAnimation();

        // Implements endless banner scrolling over the list [last, b0..bn-1, first] built in
        // loadBanners.
        bannerViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // With banners A, B, C the list is [C, A, B, C, A] of size 5; reaching index 4
                // (copy of A) targets 1 (real A), and reaching index 0 (copy of C) targets 3 (real
                // C).
                if (position == banners.size() - 1) {
                    // swiping right past the last
                    bannerWrapPending = true;
                    bannerTargetPage = 1;
                } else if (position == 0) {
                    // swiping left past the first
                    bannerWrapPending = true;
                    bannerTargetPage = banners.size() - 2;
                } else {
                    bannerWrapPending = false;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // The jump waits for the scroll to become idle and runs without animation, so the
                // swap from copy to real page is not visible.
                if (state == ViewPager.SCROLL_STATE_IDLE && bannerWrapPending) {
                    // jump instantly when the swipe (animation) is done
                    bannerViewPager.setCurrentItem(bannerTargetPage, false);
                }
            }

            @Override
            public void onPageSelected(int position) {

            }
        });
        listViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Pull-to-refresh is turned off while the match pager is being dragged or
                // settling, so a horizontal swipe cannot start a refresh.
                setRefreshEnabled(state == ViewPager.SCROLL_STATE_IDLE);
            }

            @Override
            public void onPageSelected(int position) {
            }
        });

        // Any failure here, including an intent with no extras at all, falls back to loading this
        // screen's own data.
        try {
            Intent actionIntent = NotificationIntents.buildNotificationIntent(this, getIntent().getExtras().getString("action_data"));
            // A null intent or one that targets this same class means no redirect, so the data
            // loads here; any other target is started instead of loading.
            if (actionIntent == null || actionIntent.getComponent().getClassName().equalsIgnoreCase(getClass().getName())) {
                if (AppUtils.isNetworkAvailable(this, true)) {
                    loadBanners();
                    loadMatches(true);
                }
            } else {
                startActivity(actionIntent);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (AppUtils.isNetworkAvailable(this, true)) {
                loadBanners();
                loadMatches(true);
            }
        }


        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh reloads only when online and logged in; otherwise the spinner is
                // stopped at once so it does not keep spinning.
                if (isNetworkAvailable(true) && prefs.isLoggedIn()) {
                    loadBanners();
                    loadMatches(false);
                } else swipeRefreshLayout.setRefreshing(false);
            }
        });
        // A longer pull distance than the default is needed before a refresh starts.
        swipeRefreshLayout.setDistanceToTriggerSync(300);
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(android.R.color.holo_blue_bright), getResources().getColor(android.R.color.holo_green_light),
                getResources().getColor(android.R.color.holo_orange_light), getResources().getColor(android.R.color.holo_red_light));
        // Created last, so response callbacks that arrive earlier skip notifying it thanks to
        // their null checks.
        matchPagerAdapter = new MatchPagerAdapter(getSupportFragmentManager(), this);
        listViewPager.setAdapter(matchPagerAdapter);
        // Links the hidden tab strip to the match pager so its tabs track the pages.
        tabLayout.setupWithViewPager(listViewPager);
    }



    public void showFirstListPage() {
        // Public so other components can send the match pager back to its first page.
        listViewPager.setCurrentItem(0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding clears the bound view fields, which is why the match failure callback checks
        // shimmerMatch for null.
        if (unbinder != null)
            unbinder.unbind();
        // The timer is static and its task refers back to this activity, so it must be cancelled
        // here as well as in onPause.
        stopBannerAutoScroll();
    }

    @OnClick({R.id.iv_guide, R.id.iv_guide1})
    public void onGuideClick() {
        // Deferred to the next layout pass so the pager has a valid window position and width to
        // aim the spotlights at.
        listViewPager.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Removed first so the guide is built only once per click, not on every
                        // later layout.
                        listViewPager.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        // Recording the step means loadMatches will not auto-click the guide
                        // button again.
                        prefs.putAppFlag("GUIDE_STEP_1", true);
                        listViewPager.setCurrentItem(0);
                        ((MatchPagerAdapter) listViewPager.getAdapter()).getFragment(0).prepareForGuide();

                        // Holds the pager's x and y in the window; each target point is a fixed
                        // offset from this corner.
                        final int[] leftUpperCorner = new int[2];
                        listViewPager.getLocationInWindow(leftUpperCorner);
                        // One overlay view is shared by all three targets; each target's start
                        // callback shows only its own step.
                        final View spotlightView = getLayoutInflater().inflate(R.layout.layout_spotlight_step_1, null);
                        spotlightView.findViewById(R.id.tvSkip).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                guideSpotlight.closeSpotlight();
                            }
                        });
                        // First target sits 150 px right and 230 px below the pager's top-left
                        // corner and advances to the next target after 2 seconds.
                        CustomTarget firstSpotlight = new CustomTarget.Builder(MainActivity.this).setPoint
                                (leftUpperCorner[0] + 150, leftUpperCorner[1] + 230).setOverlay(spotlightView)
                                .setOnSpotlightStartedListener(new OnTargetStateChangedListener<CustomTarget>() {
                                    @Override
                                    public void onStarted(CustomTarget target) {
                                        spotlightView.findViewById(R.id.tvStep1).setVisibility(View.VISIBLE);
                                        spotlightView.findViewById(R.id.tvStep2).setVisibility(View.INVISIBLE);
                                        spotlightView.findViewById(R.id.llStep3).setVisibility(View.INVISIBLE);

                                        // The delayed runnable reads guideSpotlight when it fires,
                                        // by which time the field has been assigned below.
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                guideSpotlight.next();
                                            }
                                        }, 2000);
                                    }
                                }).build();
                        // Second target mirrors the first near the pager's right edge, 150 px in
                        // from it, also advancing after 2 seconds.
                        CustomTarget secondSpotlight = new CustomTarget.Builder(MainActivity.this).setPoint
                                (leftUpperCorner[0] + listViewPager.getWidth() - 150f, leftUpperCorner[1] + 230).setOverlay(spotlightView)
                                .setOnSpotlightStartedListener(new OnTargetStateChangedListener<CustomTarget>() {
                                    @Override
                                    public void onStarted(CustomTarget target) {

                                        spotlightView.findViewById(R.id.tvStep1).setVisibility(View.INVISIBLE);
                                        spotlightView.findViewById(R.id.tvStep2).setVisibility(View.VISIBLE);
                                        spotlightView.findViewById(R.id.llStep3).setVisibility(View.INVISIBLE);

                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                guideSpotlight.next();
                                            }
                                        }, 2000);
                                    }
                                }).build();
                        // Third target is centred horizontally, 250 px down, and stays for 3
                        // seconds before next() ends the guide.
                        CustomTarget thirdSpotlight = new CustomTarget.Builder(MainActivity.this).setPoint
                                (leftUpperCorner[0] + listViewPager.getWidth() / 2, leftUpperCorner[1] + 250).setOverlay(spotlightView)
                                .setOnSpotlightStartedListener(new OnTargetStateChangedListener<CustomTarget>() {
                                    @Override
                                    public void onStarted(CustomTarget target) {

                                        spotlightView.findViewById(R.id.tvStep1).setVisibility(View.INVISIBLE);
                                        spotlightView.findViewById(R.id.tvStep2).setVisibility(View.INVISIBLE);
                                        spotlightView.findViewById(R.id.llStep3).setVisibility(View.VISIBLE);

                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                guideSpotlight.next();
                                            }
                                        }, 3000);
                                    }
                                }).build();
                        // Touches outside the targets do not close the guide; only the Skip text
                        // or the timed steps move or end it.
                        guideSpotlight = Spotlight.with(MainActivity.this)
                                .setOverlayColor(R.color.background)
                                .setDuration(100)
                                .setClosedOnTouchedOutside(false)
                                .setAnimation(new DecelerateInterpolator(2f))
                                .setTargets(firstSpotlight, secondSpotlight, thirdSpotlight);
                        guideSpotlight.start();
                    }
                }
        );
    }



    @OnClick({R.id.iv_notification, R.id.iv_notification1})
    public void onNotificationClick() {
        startActivity(new Intent(this, NotificationActivity.class));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.v("INTENT","new intent"+intent.getIntExtra("IS_SAFE_PLAY",-1));
        // A missing extra reads as -1 and leaves the stored play type unchanged; any other value
        // overwrites it.
        int playType=intent.getIntExtra("IS_SAFE_PLAY",-1);
        if(playType!=-1)
            prefs.setSelectedGameType(playType);


    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops banner paging while the screen is not in front; onResume starts it again.
        stopBannerAutoScroll();
    }

    @OnClick(R.id.tv_regular)
    public void onRagularClick() {
        // Unchecking the switch fires onSafeSelected, which performs the switch to regular; the
        // check avoids a second reload when regular is already on.
        if(swtPlayType.isChecked())
            swtPlayType.setChecked(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Receives the previous and current play type, so a type changed elsewhere, for example
        // through onNewIntent, is noticed on resume.
        AppUtils.applyTheme(this, lastPlayType, prefs.getSelectedGameType(), "onResume");
        if (games != null) {
            // Web-only ids "5" and "6" resolve to the first tab; otherwise the tab of the saved
            // game is selected, which goes through onTabSelected only when it is not already
            // selected.
            if (prefs.getSelectedGame().equalsIgnoreCase("5")||prefs.getSelectedGame().equalsIgnoreCase("6")) {
                tabLayoutGames.getTabAt(0).select();
            }
            else {
                for (PreviewCategories category : games) {
                    if (category.getId().equalsIgnoreCase(prefs.getSelectedGame()))
                        tabLayoutGames.getTabAt(games.indexOf(category)).select();
                }
            }
        }
        // Guests get the guest panel with no notification, wallet, bottom navigation or banners.
        if (!prefs.isLoggedIn()) {
            llGuest.setVisibility(View.VISIBLE);
            ivNotification.setVisibility(View.GONE);
            ivWallet.setVisibility(View.GONE);
            navigationView.setVisibility(View.GONE);

            llBanner.setVisibility(View.GONE);
        }else{
            llGuest.setVisibility(View.GONE);
            ivNotification.setVisibility(View.VISIBLE);
            ivWallet.setVisibility(View.VISIBLE);
        }
        // The listener is detached while Home is selected in code, so that selection does not run
        // the item-selected handler, and then attached again.
        navigationView.setOnNavigationItemSelectedListener(null);
        navigationView.setSelectedItemId(R.id.navigation_home);
        navigationView.setOnNavigationItemSelectedListener(bottomNavListener);
        navigationView.setOnNavigationItemReselectedListener(reselectListener);


        // Does nothing until more than one banner is loaded; loadBanners starts it in that case.
        startBannerAutoScroll();
        // Existing match data is just redrawn; a missing adapter or missing data triggers a quiet
        // fetch with no progress dialog.
        if (matchPagerAdapter != null && matchData != null) {

            matchPagerAdapter.notifyDataSetChanged();

        } else loadMatches(false);
    }

    @OnClick(R.id.tv_safe)
    public void onSafeClick() {
        // Checking the switch fires onSafeSelected; the guard keeps an already-safe state from
        // reloading.
        if(!swtPlayType.isChecked())
            swtPlayType.setChecked(true);
    }

    @OnCheckedChanged(R.id.swt_play_type)
    public void onSafeSelected(boolean checked) {

        // An event caused by updateModeLayout checking the switch clears the flag and changes
        // nothing else.
        if (!ignoreSwitchEvent) {
            if (checked) {
                // Checked means safe play (type 1); unchecked means regular (type 0).
                prefs.setSelectedGameType(1);
                setTheme(R.style.AppTheme_Safe);
                applyPlayTypeTheme(false);
            } else {
                prefs.setSelectedGameType(0);
                setTheme(R.style.AppTheme_Regular);
                applyPlayTypeTheme(true);
            }
            // Keeping lastPlayType equal to the new value means the next onResume theme call sees
            // no change.
            lastPlayType = prefs.getSelectedGameType();
            reloadAll();
        } else {
            ignoreSwitchEvent = false;
        }
    }
    /**
     * true paints the regular look and false the safe look; in both, the hidden tab strip's
     * indicator takes the other mode's colour.
     */
    private void applyPlayTypeTheme(boolean selected) {
        int primaryColor;
        if (selected) {
            primaryColor = getResources().getColor(R.color.primaryColor_regular);
            swtPlayType.getThumbDrawable().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.MULTIPLY);
            swtPlayType.getTrackDrawable().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.MULTIPLY);
            tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.primaryColor_safe));
            toolbar.setBackgroundColor(getResources().getColor(R.color.primaryColor_regular));
            tvSafe.setTextColor(getResources().getColor(R.color.white_trans));

            tvRegular.setTextColor(getResources().getColor(R.color.white));
            // Status bar colouring needs API 21 or later, so older devices keep their default.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(getResources().getColor(R.color.primaryColorDark_regular));
            }
        } else {
            primaryColor = getResources().getColor(R.color.primaryColor_safe);
            swtPlayType.getThumbDrawable().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.MULTIPLY);
            swtPlayType.getTrackDrawable().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.MULTIPLY);
            tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.primaryColor_regular));
            toolbar.setBackgroundColor(getResources().getColor(R.color.primaryColor_safe));
            tvSafe.setTextColor(getResources().getColor(R.color.white));
            tvRegular.setTextColor(getResources().getColor(R.color.white_trans));


            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(getResources().getColor(R.color.primaryColorDark_safe));
            }

        }

        // ColorStateList takes the first state set that matches, so unchecked and the empty
        // catch-all get the fixed colour and only checked items get the mode's primary colour.
        int[][] states = new int[][]{
                new int[]{-android.R.attr.state_checked}, //unchecked
                new int[]{android.R.attr.state_checked}, //checked
                new int[]{}
        };

// Fill in color corresponding to state defined in state
        int[] colors = new int[]{
                Color.parseColor("#737373"),
                primaryColor,
                Color.parseColor("#737373")
        };

        ColorStateList myList = new ColorStateList(states, colors);
        navigationView.setItemTextColor(myList);
        navigationView.setItemIconTintList(myList);

    }

    @OnClick(R.id.iv_wallet)
    public void onWalletClick() {
        startActivity(new Intent(this, AccountActivity.class));
    }

    public void loadMatches(boolean showLoader) {


        // Callers choose between a blocking progress dialog and a quiet load behind shimmer or the
        // refresh spinner.
        if (showLoader)
            showProgress();
        // Game id and play type come from prefs at call time, so saving the selection before
        // calling is required.
        ApiClient.getRetrofit().create(ApiInterface.class).getMatchList(prefs.getApiVersion(),prefs.getSelectedGame(),prefs.getSelectedGameType()).enqueue(new Callback<MatchListModel>() {

            @Override
            public void onResponse(Call<MatchListModel> call, final Response<MatchListModel> response) {
                try {
                    // Loaders are stopped before the body is read, so a null body that throws
                    // below still leaves no spinner running.
                    dismissProgress();
                    shimmerMatch.setVisibility(View.GONE);
                    shimmerMatch.stopShimmerAnimation();
                    swipeRefreshLayout.setRefreshing(false);
                    if (response.body().getBroadcast() != null && !response.body().getBroadcast().isEmpty()) {
                        // Trailing spaces put a gap between the end of the message and its next
                        // pass across the marquee.
                        tvBroadcast.setText(response.body().getBroadcast() + "                        ");
                        rlMarquee.setVisibility(View.VISIBLE);
                    } else {
                        rlMarquee.setVisibility(View.GONE);
                        tvBroadcast.setText("");
                    }

                    llMatches.setVisibility(View.VISIBLE);
                    // Stored before the status check, so a response with a non-1 status also
                    // replaces the shown data.
                    matchData = response.body();
                    if (response.body().getStatusId() == 1) {
                        // The server time string is parsed into ShareText.lastTime before the
                        // timer starts; a value that is not a number throws and is caught below.
                        ShareText.lastTime = Long.parseLong(matchData.getCurrentTime());
                        startTimer();

                        if (!prefs.isLoggedIn()) {
                            ivGuide.setVisibility(View.VISIBLE);
                            // For guests, the guide starts itself once by clicking its button
                            // until GUIDE_STEP_1 has been saved.
                            if (!prefs.getAppFlag("GUIDE_STEP_1"))
                                ivGuide.performClick();
                        }
                    } else {
                        Toast.makeText(MainActivity.this, response.body().getStatusMsg(), Toast.LENGTH_SHORT).show();
                    }

                    if (matchPagerAdapter != null)
                        matchPagerAdapter.notifyDataSetChanged();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<MatchListModel> call, Throwable t) {
                // The progress dialog, match shimmer and refresh spinner are stopped on failure.
                call.cancel();
                // The null check covers a failure that arrives after onDestroy has unbound the
                // views.
                dismissProgress();
                if (shimmerMatch != null) {
                    shimmerMatch.setVisibility(View.GONE);
                    shimmerMatch.stopShimmerAnimation();
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }


    public void reloadAll() {
        // Always shows the progress dialog, unlike the tab, refresh and resume paths.
        loadBanners();
        loadMatches(true);
    }

    private void setRefreshEnabled(boolean enabled) {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setEnabled(enabled);
        }
    }

    /**
     * Results replace the banner pager's adapter each time; a failed request leaves the current
     * banners as they are.
     */
    private void loadBanners() {

        ApiClient.getRetrofit().create(ApiInterface.class).getBanners(prefs.getApiVersion(),prefs.getSelectedGame(),prefs.getSelectedGameType()).enqueue(new Callback<BannerModel>() {

            @Override
            public void onResponse(Call<BannerModel> call, final Response<BannerModel> response) {
                try {
                    // Clearing first empties the list the current adapter still holds before the
                    // field points at a fresh list.
                    banners.clear();
                    banners = new ArrayList<>();
                    shimmerBanner.setVisibility(View.GONE);
                    shimmerBanner.stopShimmerAnimation();

                    if (response.body().getStatusId() == 1) {
                        bannerViewPager.setVisibility(View.VISIBLE);

                        // More than one banner gets a copy of the last in front and of the first
                        // at the end, which the page listener uses to wrap; a single banner is
                        // shown without copies or auto-scroll.
                        if (response.body().getBannerData().size() > 1) {
                            // last and first banner are repeated at the ends for endless scrolling
                            banners.add(response.body().getBannerData().get(response.body().getBannerData().size() - 1));
                            banners.addAll(response.body().getBannerData());
                            banners.add(response.body().getBannerData().get(0));
                            // Called while the list is already padded, so its size check of more
                            // than one passes.
                            startBannerAutoScroll();

                        } else banners.addAll(response.body().getBannerData());

                    } else bannerViewPager.setVisibility(View.GONE);

                    bannerAdapter = new BannerPagerAdapter(getSupportFragmentManager(), banners);
                    bannerViewPager.setAdapter(bannerAdapter);
                    bannerViewPager.setClipToPadding(false);
                    // Side padding with clipping off lets the neighbouring banners show at the
                    // edges.
                    bannerViewPager.setPadding(50, 0, 50, 0);
                    // Index 1 is the first real banner in the padded list.
                    bannerViewPager.setCurrentItem(1);
                    bannerAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<BannerModel> call, Throwable t) {
                call.cancel();
            }
        });
    }


    private void hideWalletMenuItem() {
        // Used only in single app mode, where the wallet tab is not offered.
        MenuItem item = navigationView.getMenu().findItem(R.id.navigation_wallet);
        item.setVisible(false);
    }


    public void startBannerAutoScroll() {
        // Needs more than one banner and no running timer; the first advance comes after 7 seconds
        // and then every 7 seconds.
        if (bannerTimer == null && banners.size() > 1) {
            try {
                TimerTask update = new TimerTask() {
                    public void run() {
                        // The pager may only be changed on the UI thread, so the timer task hands
                        // the step over to it.
                        runOnUiThread(new Runnable() {
                            public void run() {
                                try {
                                    // Moving past a padding copy is wrapped by the banner page
                                    // listener once scrolling goes idle.
                                    bannerViewPager.setCurrentItem(bannerViewPager.getCurrentItem() + 1);
                                } catch (ArithmeticException ignored) {
                                } catch (NullPointerException ignored) {
                                }
                            }
                        });

                    }
                };
                bannerTimer = new Timer();
                bannerTimer.schedule(update, 7000, 7000);
            } catch (NullPointerException e) {
                System.out.println("NullPointerException occurred!");
            }
        }

    }

    public void stopBannerAutoScroll() {
        if (bannerTimer != null) {
            // Cancelling stops future runs, purge drops the cancelled task, and nulling the field
            // lets startBannerAutoScroll create a new timer.
            bannerTimer.cancel();
            bannerTimer.purge();
            bannerTimer = null;
        }

    }


    private void updateModeLayout() {
        //true = safe, false = regular
        if (prefs.getSelectedAppMode() == 2) {
            // Checking the switch in code would fire onSafeSelected, so the flag is set first to
            // stop it from saving and reloading again.
            if (prefs.getSelectedGameType() == 1 && !swtPlayType.isChecked()) {
                ignoreSwitchEvent = true;
                swtPlayType.setChecked(true);
                tvTitle.setText(getString(R.string.safe));
                tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.primaryColor_regular));
                toolbar.setBackgroundColor(getResources().getColor(R.color.primaryColor_safe));
                tvSafe.setTextColor(getResources().getColor(R.color.white));

                tvRegular.setTextColor(getResources().getColor(R.color.white_trans));
                swtPlayType.getThumbDrawable().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.MULTIPLY);
                swtPlayType.getTrackDrawable().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.MULTIPLY);
                // Returns early because the safe visuals are fully set and the regular branch must
                // not run.
                return;
            } else {
                tvTitle.setText(getString(R.string.regular));
                swtPlayType.getThumbDrawable().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.MULTIPLY);
                swtPlayType.getTrackDrawable().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.MULTIPLY);
                tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.primaryColor_safe));

                tvSafe.setTextColor(getResources().getColor(R.color.white_trans));
                tvRegular.setTextColor(getResources().getColor(R.color.white));
                toolbar.setBackgroundColor(getResources().getColor(R.color.primaryColor_regular));
            }
        } else {
            // Single mode hides the wallet menu item and shows the single header; the switch is
            // still checked for a safe type so its state matches prefs.
            hideWalletMenuItem();
            rlDualAapMode.setVisibility(View.GONE);
            rlSingleAapMode.setVisibility(View.VISIBLE);
            //Single mode
            if (prefs.getSelectedGameType() == 1 && !swtPlayType.isChecked()) {
                ignoreSwitchEvent = true;
                swtPlayType.setChecked(true);
                tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.primaryColor_regular));
                toolbar.setBackgroundColor(getResources().getColor(R.color.primaryColor_safe));


            } else {
                tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.primaryColor_safe));

                toolbar.setBackgroundColor(getResources().getColor(R.color.primaryColor_regular));
            }
        }
    }


    public BottomNavigationView.OnNavigationItemReselectedListener reselectListener = new BottomNavigationView.OnNavigationItemReselectedListener() {
        @Override
        public void onNavigationItemReselected(MenuItem item) {
            // Tapping Home again retries the load only when no match data has arrived yet and the
            // network is available.
            if (matchData == null && isNetworkAvailable(true)) {
                loadBanners();
                loadMatches(false);
            }
        }
    };
}
