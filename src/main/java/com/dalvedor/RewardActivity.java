/*
 * Shows the user's scratch card rewards in a two-column grid, with the total scratched amount in a
 * banner above it. onCreate themes the screen, binds views, picks the header background and
 * connects RewardAdapter to the scratchCards list. Each resume, and each pull-to-refresh when the
 * network is available, calls loadScratchCards. That method fetches cards over Retrofit, refills
 * the list and notifies the adapter, or shows the server's message with a zero total. An app bar
 * offset listener hides the banner while the bar is partly scrolled and shows it again when fully
 * expanded.
 */
package com.dalvedor;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.dalvedor.adapter.RewardAdapter;
import com.dalvedor.model.RewardModel;
import com.dalvedor.utils.ApiClient;
import com.dalvedor.utils.ApiInterface;
import com.dalvedor.utils.AppUtils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RewardActivity extends BaseActivity {

    private Integer gameTypeAtCreate;
    private Unbinder unbinder;

    private RewardAdapter adapter;
    /**
     * Created once in onCreate and passed to RewardAdapter. loadScratchCards clears and refills
     * this same instance rather than replacing it, then calls notifyDataSetChanged.
     */
    private ArrayList<RewardModel.ScratchCardData> scratchCards;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.collapsing_toolbar_layout)
    CollapsingToolbarLayout collapsing_toolbar_layout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.txt_empty_view)
    TextView txtEmptyView;
    @BindView(R.id.loading_layout)
    RelativeLayout loadingLayout;
    @BindView(R.id.rl_total_reward)
    RelativeLayout rlTotalReward;
    @BindView(R.id.tv_total_reward)
    TextView tvTotalReward;
    @BindView(R.id.txt_view_offers)
    TextView txtViewOffers;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.app_bar_layout)
    AppBarLayout mAppBarLayout;

    @OnClick(R.id.txt_view_offers)
    public void onOffersClicked(View view) {
        // Opens the offers page in WebViewActivity only when the network check passes. It then
        // finishes this screen, so pressing back from the page does not return here.
        if (isNetworkAvailable(true)) {
            startActivity(new Intent(RewardActivity.this, WebViewActivity.class)
                    .putExtra("TITLE", "SCRATCH OFFERS")
                    .putExtra("URL", "https://service.example/api/offers"));
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gameTypeAtCreate = prefs.getSelectedGameType();
        AppUtils.applyTheme(RewardActivity.this, gameTypeAtCreate, prefs.getSelectedGameType(), "onCreate");
        setContentView(R.layout.activity_reward);

        unbinder = ButterKnife.bind(this);
        setupToolbar(toolbar, getString(R.string.rewards));

        // Game type 0 gets the regular reward drawable and any other value gets the other one.
        if (prefs.getSelectedGameType() == 0)
            collapsing_toolbar_layout.setBackgroundResource(R.drawable.reward_regular);
        else
            collapsing_toolbar_layout.setBackgroundResource(R.drawable.reward_safe);

        scratchCards = new ArrayList<>();
        // Cards are laid out two per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new RewardAdapter(this, scratchCards);
        recyclerView.setAdapter(adapter);

        // Tracks the app bar state to toggle the total reward banner on state changes.
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            // Starts as null, so the first offset reported always counts as a change of state; an
            // offset of 0 on the first call makes the banner visible.
            private ScrollState currentState;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // An offset of 0 means fully expanded, an offset whose size reaches
                // getTotalScrollRange means fully collapsed, and anything between is a partial
                // scroll. With a range of 400, offsets 0, -400 and -150 give EXPANDED, COLLAPSED
                // and IDLE.
                if (verticalOffset == 0) {
                    if (currentState != ScrollState.EXPANDED) {
                        Log.d("TAG", "Expanded");
                        rlTotalReward.setVisibility(View.VISIBLE);
                    }
                    currentState = ScrollState.EXPANDED;
                } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    // Collapsing changes no visibility; the banner keeps whatever the last
                    // EXPANDED or IDLE transition set.
                    if (currentState != ScrollState.COLLAPSED)
                        Log.d("TAG", "Collapsed");
                    currentState = ScrollState.COLLAPSED;
                } else {
                    // Visibility is set only on entering a state, not on every offset callback
                    // during a scroll.
                    if (currentState != ScrollState.IDLE) {
                        Log.d("TAG", "Idle");
                        rlTotalReward.setVisibility(View.GONE);
                    }
                    currentState = ScrollState.IDLE;
                }
            }
        });

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (isNetworkAvailable(true)) {
                    loadScratchCards();
                } else {
                    // With no network no request starts, so the spinner is stopped here, since
                    // otherwise it would keep spinning.
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });
        swipeRefreshLayout.setDistanceToTriggerSync(300);
        swipeRefreshLayout.setColorSchemeColors(
                getResources().getColor(android.R.color.holo_blue_bright),
                getResources().getColor(android.R.color.holo_green_light),
                getResources().getColor(android.R.color.holo_orange_light),
                getResources().getColor(android.R.color.holo_red_light));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null)
            unbinder.unbind();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading on every resume means returning from another screen refreshes the cards and the
        // total.
        if (isNetworkAvailable(true))
            loadScratchCards();
    }

    private void loadScratchCards() {
        showProgress();
        ApiInterface apiService = ApiClient.getRetrofit().create(ApiInterface.class);
        Call<RewardModel> call = apiService.getUserScratchCards(prefs.getApiVersion(), prefs.getUserId());
        call.enqueue(new Callback<RewardModel>() {
            @Override
            public void onResponse(final Call<RewardModel> call,
                                   final Response<RewardModel> response) {
                try {
                    dismissProgress();
                    // Cleared first, on any response, so the list holds only cards from this
                    // response.
                    scratchCards.clear();
                    swipeRefreshLayout.setRefreshing(false);
                    // Status 1 with at least one card shows the grid and hides the empty text and
                    // the offers link. Status 1 with no cards, or any other status, shows a total
                    // of "₹ 0" (the escape is the rupee sign), the server's message and the offers
                    // link.
                    if (response.body().getStatusId() == 1) {
                        tvTotalReward.setText(AppUtils.formatRupees(response.body().getTotalScratchedAmount()));
                        if (response.body().getScratchCardData().size() > 0) {
                            scratchCards.addAll(response.body().getScratchCardData());
                            adapter.notifyDataSetChanged();
                            recyclerView.setVisibility(View.VISIBLE);
                            txtEmptyView.setVisibility(View.GONE);
                            txtViewOffers.setVisibility(View.GONE);
                        } else {
                            tvTotalReward.setText("\u20B9 0");
                            txtEmptyView.setText(response.body().getStatusMsg());
                            recyclerView.setVisibility(View.GONE);
                            txtEmptyView.setVisibility(View.VISIBLE);
                            txtViewOffers.setVisibility(View.VISIBLE);
                        }
                    } else {
                        tvTotalReward.setText("\u20B9 0");
                        txtEmptyView.setText(response.body().getStatusMsg());
                        recyclerView.setVisibility(View.GONE);
                        txtEmptyView.setVisibility(View.VISIBLE);
                        txtViewOffers.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    // A null body lands here. The null check on recyclerView covers a response
                    // that arrives after onDestroy's unbind has nulled the bound fields.
                    dismissProgress();
                    adapter.notifyDataSetChanged();
                    if (recyclerView != null)
                        recyclerView.setVisibility(View.GONE);
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(final Call<RewardModel> call,
                                  final Throwable t) {
                call.cancel();
                dismissProgress();
                // Same guard as above, for a failure reported after unbind.
                if (swipeRefreshLayout != null)
                    swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * App bar states used only by the offset listener, to act on transitions between them.
     */
    private enum ScrollState {
        EXPANDED, COLLAPSED, IDLE
    }
}
