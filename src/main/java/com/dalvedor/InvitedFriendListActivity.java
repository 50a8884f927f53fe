/*
 * Lists the friends the user invited, ordered by amount earned, with totals for how much was
 * received and the most that could be earned. onCreate binds the views, attaches an adapter backed
 * by the friends list and starts a load; pull-to-refresh repeats the load. Each load replaces the
 * shared list in place, sorts it and notifies the adapter, then recomputes the progress bar and
 * labels from the same entries. The pending request is held in friendsCall so onDestroy can cancel
 * it before the bindings are released.
 */
package com.dalvedor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.state.ShareText;

import com.dalvedor.adapter.InvitedFriendsAdapter;
import com.dalvedor.model.FriendsListModel;
import com.dalvedor.utils.ApiClient;
import com.dalvedor.utils.ApiInterface;
import com.dalvedor.utils.AppUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InvitedFriendListActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.pb_invited_friends)
    ProgressBar pbInvitedFriends;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.txt_total_earning)
    TextView tvEarningThroughFriends;
    @BindView(R.id.txt_received)
    TextView tvReceived;
    @BindView(R.id.tv_friends_joined)
    TextView tvFriendsJoined;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    private InvitedFriendsAdapter friendsAdapter;
    /**
     * The same instance is handed to the adapter, so loads must clear and refill it; assigning a
     * new list would leave the adapter showing the old one.
     */
    private ArrayList<FriendsListModel.InvitedData> friends;
    private Unbinder unbinder;
    private Integer gameTypeAtCreate;
    /**
     * Holds only the latest request; each load replaces it, so onDestroy cancels just the most
     * recent one.
     */
    private Call<FriendsListModel> friendsCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gameTypeAtCreate = prefs.getSelectedGameType();
        AppUtils.applyTheme(InvitedFriendListActivity.this, gameTypeAtCreate, prefs.getSelectedGameType(), "onCreate");
        setContentView(R.layout.activity_invited_friend_list);
        unbinder = ButterKnife.bind(this);
        setupToolbar(toolbar, getString(R.string.invited_friends));
        friends = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        friendsAdapter = new InvitedFriendsAdapter(InvitedFriendListActivity.this, friends);
        recyclerView.setAdapter(friendsAdapter);
        // The first load needs a connection; without one the list stays empty until a refresh
        // succeeds.
        if (AppUtils.isNetworkAvailable(this, true))
            loadInvitedFriends();
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Without a connection the spinner is stopped at once, because no callback will
                // arrive to stop it.
                if (isNetworkAvailable(true))
                    loadInvitedFriends();
                else
                    swipeRefreshLayout.setRefreshing(false);
            }
        });
        // The user must pull 500 pixels before a refresh starts.
        swipeRefreshLayout.setDistanceToTriggerSync(500);
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(android.R.color.holo_blue_bright),
                getResources().getColor(android.R.color.holo_green_light),
                getResources().getColor(android.R.color.holo_orange_light),
                getResources().getColor(android.R.color.holo_red_light)
        );
    }

    private void loadInvitedFriends() {
        showProgress();
        ApiInterface apiService = ApiClient.getRetrofit().create(ApiInterface.class);
        friendsCall = apiService.getInvitedFriends(prefs.getApiVersion(), prefs.getUserId());
        friendsCall.enqueue(
                new Callback<FriendsListModel>() {
                    @Override
                    public void onResponse(Call<FriendsListModel> call, Response<FriendsListModel> response) {
                        try {
                            // The indicators are stopped before the body is read, so a null body
                            // or a parse error caught below still leaves them stopped.
                            dismissProgress();
                            swipeRefreshLayout.setRefreshing(false);
                            if (response.body().getStatusId() == 1) {
                                friends.clear();
                                friends.addAll(response.body().getInvitedData());
                                // Sorts ascending by earned amount, with a null amount counting as
                                // 0. For example, "40", null and "12.5" end up ordered null, 12.5,
                                // 40. An amount that is not a number throws NumberFormatException,
                                // which the catch below logs.
                                Collections.sort(friends, new Comparator<FriendsListModel.InvitedData>() {
                                    @Override
                                    public int compare(FriendsListModel.InvitedData invitedData, FriendsListModel.InvitedData other) {
                                        double a = Double.parseDouble(invitedData.getEarnedAmount() == null ? "0" : invitedData.getEarnedAmount());
                                        double b = Double.parseDouble(other.getEarnedAmount() == null ? "0" : other.getEarnedAmount());
                                        if (a > b)
                                            return 1;
                                        else if (a < b)
                                            return -1;
                                        else
                                            return 0;
                                    }
                                });
                                friendsAdapter.notifyDataSetChanged();
                                // Sum of every friend's amount, again counting null as 0.
                                double receivedAmount = 0;
                                for (FriendsListModel.InvitedData list : friends) {
                                    receivedAmount = receivedAmount + Double.parseDouble(list.getEarnedAmount() == null ? "0" : list.getEarnedAmount());
                                }
                                // each invited friend can earn up to 100
                                double max = friends.size() * 100d;
                                tvEarningThroughFriends.setText(AppUtils.formatRupees(max));
                                // ProgressBar takes ints, so both values are truncated. For
                                // example, three friends earning "50", "99.9" and null give a max
                                // of 300 and a progress of 149, while the received label shows the
                                // formatted 149.90.
                                pbInvitedFriends.setMax((int) max);
                                pbInvitedFriends.setProgress((int) receivedAmount);
                                // Above one the plural string is used; for 0 or 1 the singular one
                                // is used, so an empty list reads 0 with the singular string.
                                if (friends.size() > 1)
                                    tvFriendsJoined.setText(friends.size() + " " + getString(R.string.friends_joined));
                                else
                                    tvFriendsJoined.setText(friends.size() + " " + getString(R.string.friend_joined));
                                tvReceived.setText(getString(R.string.received) + AppUtils.formatRupees(String.format("%.2f", receivedAmount)));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<FriendsListModel> call, Throwable t) {
                        // A cancel from onDestroy lands here; returning early avoids touching
                        // views that unbind has already nulled.
                        if (call.isCanceled())
                            return;
                        call.cancel();
                        dismissProgress();
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }
        );
    }

    @OnClick(R.id.img_info_earned)
    public void onInfoBonusClick(View view) {
        AppUtils.showBottomTooltip(view, getString(R.string.invite_bonus));
    }

    @OnClick(R.id.card_invite_more_friends)
    public void onInvitedFriendClick() {
        // Builds the same subject, referral text and chooser as InviteFriendsActivity.onMoreClick.
        String share = "You are invited to join " + getString(R.string.app_name);
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, share);
        shareIntent.putExtra(Intent.EXTRA_TEXT, ShareText.buildReferShareText(prefs.getReferCode()));
        startActivity(Intent.createChooser(shareIntent, "Share with"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Gives applyTheme both the type captured in onCreate and the current preference, so it
        // sees any difference between them.
        AppUtils.applyTheme(InvitedFriendListActivity.this, gameTypeAtCreate, prefs.getSelectedGameType(), "onResume");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling first makes a pending request report to onFailure, which returns early,
        // instead of onResponse writing into released views.
        if (friendsCall != null)
            friendsCall.cancel();
        if (unbinder != null)
            unbinder.unbind();
    }
}
