/*
 * Shows the user's own contest matches, with a bottom navigation bar, a strip of game tabs and a
 * view pager of match lists. onCreate binds the views, applies the theme, places the wallet entry
 * and builds one game tab for each entry in the active-games JSON stored in prefs. It also wires
 * swipe-to-refresh and the pager scroll state, then creates the pager adapter. loadMatches fetches
 * the list for the game, user and game type held in prefs, stores it in matchListModel and
 * notifies the adapter. Picking a game tab saves that game's id in prefs before reloading, and
 * reselecting the bottom-bar item reloads only while no list has arrived yet.
 */
package com.dalvedor;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import games.PreviewCategories;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dalvedor.adapter.MatchPagerAdapter;
import com.dalvedor.model.MatchListModel;
import com.dalvedor.utils.ApiClient;
import com.dalvedor.utils.ApiInterface;
import com.dalvedor.utils.AppUtils;

import io.supercharge.shimmerlayout.ShimmerLayout;

import java.lang.reflect.Type;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.state.ShareText;

public class MyContestActivity extends BaseActivity {

    /**
     * Holds the last response whose status id was 1, with its data type set to 1. It stays null
     * until the first such response, which is what the reselect listener checks.
     */
    public MatchListModel matchListModel;
    @BindView(R.id.navigation)
    BottomNavigationView navigationView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tab_view_pager)
    ViewPager listViewPager;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.tab_layout_game)
    TabLayout tabLayoutGames;
    @BindView(R.id.shimmer_layout)
    ShimmerLayout shimmerLayout;
    @BindView(R.id.iv_wallet)
    ImageView ivWallet;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;

    private MatchPagerAdapter pagerAdapter;
    /**
     * Parsed in onCreate, with tab positions used as indexes into it, so the tab order must match
     * the list order. It stays null when prefs hold no active games; the game tabs are then hidden
     * and no tab exists to select.
     */
    private List<PreviewCategories> gameList;

    /**
     * Reloads with the progress loader only while nothing has loaded, so reselecting after a
     * successful load does nothing.
     */
    public BottomNavigationView.OnNavigationItemReselectedListener navigationListener = item -> {
        if (matchListModel == null && isNetworkAvailable(true)) {
            loadMatches(true);
        }
    };

    /**
     * Captured once at creation and compared with the current game type by applyTheme in both
     * onCreate and onResume.
     */
    private Integer gameTypeAtCreate;
    Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gameTypeAtCreate = prefs.getSelectedGameType();
        AppUtils.applyTheme(this, gameTypeAtCreate, prefs.getSelectedGameType(), "onCreate");
        setContentView(R.layout.activity_my_contest);
        unbinder = ButterKnife.bind(this);

        setupToolbarWithFlag(toolbar, AppUtils.appendSafetyLabel(this, getString(R.string.my_contest)), false);
        shimmerLayout.setVisibility(View.VISIBLE);
        shimmerLayout.startShimmerAnimation();
        // For any app mode other than 2, the wallet entry moves from the bottom bar to the
        // toolbar icon.
        if (prefs.getSelectedAppMode() != 2) {
            navigationView.getMenu().findItem(R.id.navigation_wallet).setVisible(false);
            ivWallet.setVisibility(View.VISIBLE);
        }
        // The first load skips the progress loader because the shimmer is already running; a retry
        // from the network prompt shows it.
        AppUtils.checkNetwork(this, true, new AppUtils.ConnectionListener() {
            @Override
            public void onConnected() {
                loadMatches(false);
            }

            @Override
            public void onRetry() {
                loadMatches(true);
            }
        });

        // Without network or a login the spinner is stopped at once, since no request would end
        // it.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (isNetworkAvailable(true) && prefs.isLoggedIn()) {
                    loadMatches(false);
                } else {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });

        // Setting the color of the refreshing icon
        swipeRefreshLayout.setDistanceToTriggerSync(300);
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(android.R.color.holo_blue_bright),
                getResources().getColor(android.R.color.holo_green_light), getResources()
                        .getColor(android.R.color.holo_orange_light), getResources()
                        .getColor(android.R.color.holo_red_light));

        tabLayoutGames.setSelectedTabIndicatorColor(getResources().getColor(R.color.white));
        // Index of the tab to preselect. It stays 0, the first tab, when no game id matches the
        // saved game, and if several ids match, the last one wins.
        int setDefaultTab = 0;
        if (!prefs.getActiveGames().isEmpty()) {
            tabLayoutGames.setVisibility(View.VISIBLE);
            Gson gson = new Gson();
            // The TypeToken keeps the generic List<PreviewCategories> type, which Gson needs to
            // build typed elements rather than maps.
            Type typeToken = new TypeToken<List<PreviewCategories>>() {
            }.getType();
            gameList = gson.fromJson(prefs.getActiveGames(), typeToken);
            for (PreviewCategories data : gameList) {
                if (data.getId().equalsIgnoreCase(prefs.getSelectedGame())) {
                    setDefaultTab = gameList.indexOf(data);
                }

                LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.layout_game_tab, null);
                // The upper-cased name is the fallback label: the four known names, matched
                // ignoring case, get a localized label and their own icon, and any other game
                // keeps the upper-cased name with the app logo.
                String name = data.getName().toUpperCase();

                ImageView ivGame = linearLayout.findViewById(R.id.tab_icon);
                if (data.getName().equalsIgnoreCase("cricket")) {
                    name = getString(R.string.cricket);
                    ivGame.setImageResource(R.drawable.ic_cricket_game);
                } else if (data.getName().equalsIgnoreCase("kabaddi")) {
                    name = getString(R.string.kabaddi);
                    ivGame.setImageResource(R.drawable.ic_kabaddi_game);
                } else if (data.getName().equalsIgnoreCase("football")) {
                    name = getString(R.string.football);
                    ivGame.setImageResource(R.drawable.ic_football_game);
                } else if (data.getName().equalsIgnoreCase("basketball")) {
                    name = getString(R.string.basketball);
                    ivGame.setImageResource(R.drawable.ic_basketball_game);
                } else {
                    ivGame.setImageResource(R.drawable.ic_logo_125);
                }
                TextView tabTextView = linearLayout.findViewById(R.id.tab_text);
                tabTextView.setText(name);
                tabLayoutGames.addTab(tabLayoutGames.newTab().setCustomView(linearLayout));
            }
            // The default tab is highlighted by hand because the selection listener is attached
            // only later. As a result, neither this select() nor the automatic selection of the
            // first added tab starts a load; the first load comes from the network check.
            int color = ContextCompat.getColor(this, R.color.white);
            ImageView homeIcon = tabLayoutGames.getTabAt(setDefaultTab).getCustomView().findViewById(R.id.tab_icon);
            homeIcon.setColorFilter(color, PorterDuff.Mode.SRC_IN);
            TextView textView = tabLayoutGames.getTabAt(setDefaultTab).getCustomView().findViewById(R.id.tab_text);
            textView.setTextColor(color);
            tabLayoutGames.getTabAt(setDefaultTab).select();
        } else {
            tabLayoutGames.setVisibility(View.GONE);
        }

        // pagerAdapter is assigned further down, but this listener runs only on later user tab
        // changes, so it is set by then.
        tabLayoutGames.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab1) {
                int color = ContextCompat.getColor(MyContestActivity.this, R.color.white);
                ImageView homeIcon = tab1.getCustomView().findViewById(R.id.tab_icon);
                homeIcon.setColorFilter(color, PorterDuff.Mode.SRC_IN);
                TextView textView = tab1.getCustomView().findViewById(R.id.tab_text);
                textView.setTextColor(color);

                //to remove old data
                if (matchListModel != null) {
                    matchListModel.getMatchData().clear();
                }
                pagerAdapter.notifyDataSetChanged();
                // Must run before loadMatches, which reads the selected game from prefs when
                // building the request.
                prefs.setSelectedGame(gameList.get(tab1.getPosition()).getId());
                loadMatches(true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab1) {
                // An unselected tab turns both text and icon gray, reversing the white set in
                // onTabSelected.
                int color = ContextCompat.getColor(MyContestActivity.this, R.color.gray);
                TextView textView = tab1.getCustomView().findViewById(R.id.tab_text);
                textView.setTextColor(color);
                ImageView homeIcon = tab1.getCustomView().findViewById(R.id.tab_icon);
                homeIcon.setColorFilter(color, PorterDuff.Mode.SRC_IN);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab1) {

            }
        });

        listViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {
                // State 0 is the idle pager state. Pull-to-refresh is allowed only then, so a
                // horizontal swipe between pages cannot start a refresh.
                setSwipeRefreshEnabled(i == 0);
            }

            @Override
            public void onPageSelected(int i) {

            }
        });

        pagerAdapter = new MatchPagerAdapter(getSupportFragmentManager(), this);
        listViewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(listViewPager);
    }

    /**
     * The null check guards calls made after unbind has cleared the bound fields.
     */
    private void setSwipeRefreshEnabled(boolean enabled) {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setEnabled(enabled);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppUtils.applyTheme(this, gameTypeAtCreate, prefs.getSelectedGameType(), "onResume");
        // The selection listener is removed while the contests item is selected from code, so that
        // selection does not trigger the inherited bottomNavListener; it is restored afterwards.
        navigationView.setOnNavigationItemSelectedListener(null);
        navigationView.setSelectedItemId(R.id.navigation_contests);
        navigationView.setOnNavigationItemSelectedListener(bottomNavListener);
        navigationView.setOnNavigationItemReselectedListener(navigationListener);
    }

    @OnClick(R.id.iv_wallet)
    public void onWalletClick() {
        Intent intent = new Intent(this, AccountActivity.class);
        startActivity(intent);
    }

    /**
     * With showLoader true, a progress dialog appears until the callback dismisses it. Either
     * callback hides the shimmer and stops the refresh spinner. A status id other than 1 leaves
     * matchListModel unchanged and shows the status message in a toast.
     */
    public void loadMatches(boolean showLoader) {
        if (showLoader) {
            showProgress();
        }
        ApiInterface apiService = ApiClient.getRetrofit().create(ApiInterface.class);
        Call<MatchListModel> call = apiService.getMyMatchList(prefs.getApiVersion(), prefs.getSelectedGame(), prefs.getUserId(), prefs.getSelectedGameType());
        call.enqueue(new Callback<MatchListModel>() {
            @Override
            public void onFailure(Call<MatchListModel> call, Throwable t) {
                // The null check matters because the callback may arrive after onDestroy has
                // unbound the views.
                call.cancel();
                dismissProgress();
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                    shimmerLayout.setVisibility(View.GONE);
                    shimmerLayout.stopShimmerAnimation();
                }
            }

            @Override
            public void onResponse(Call<MatchListModel> call, Response<MatchListModel> response) {
                // The outer catch absorbs failures such as a null body on an error response or
                // views cleared by unbind, leaving the screen as it was.
                try {
                    dismissProgress();
                    swipeRefreshLayout.setRefreshing(false);
                    shimmerLayout.setVisibility(View.GONE);
                    shimmerLayout.stopShimmerAnimation();
                    if (response.body().getStatusId() == 1) {
                        matchListModel = response.body();
                        matchListModel.setDataType(1);
                        try {
                            // The server's current time seeds ShareText.lastTime for the timer. A
                            // parse failure only skips the timer; the adapter is still notified.
                            ShareText.lastTime = Long
                                    .parseLong(matchListModel.getCurrentTime());
                            startTimer();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (pagerAdapter != null) {
                            pagerAdapter.notifyDataSetChanged();
                        }
                    } else {
                        Toast.makeText(MyContestActivity.this, response.body().getStatusMsg(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Selecting the home item from code fires whichever selection listener is attached at that
     * moment.
     */
    public void selectHomeTab() {
        navigationView.setSelectedItemId(R.id.navigation_home);
    }
}
