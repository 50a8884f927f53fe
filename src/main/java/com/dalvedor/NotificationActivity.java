/*
 * Shows the current user's notifications for the selected game in a pull-to-refresh list fetched
 * with Retrofit. onCreate applies the theme, inflates and binds the layout, and wires a
 * RecyclerView adapter to a list the activity keeps. It starts the first load only when the
 * network is up; every later load comes from a swipe. Responses replace the list contents in place
 * and toggle an error text, while onDestroy cancels the latest request before unbinding the views
 * the callbacks write to.
 */
package com.dalvedor;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dalvedor.adapter.NotificationAdapter;
import com.dalvedor.model.NotificationModel;
import com.dalvedor.utils.ApiClient;
import com.dalvedor.utils.ApiInterface;
import com.dalvedor.utils.AppUtils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.error_text)
    TextView errorText;

    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    NotificationAdapter adapter;
    /**
     * This is the same list instance the adapter was built with. Loads clear and refill it in
     * place rather than replacing it, so notifyDataSetChanged is enough for the adapter to see new
     * data.
     */
    private ArrayList<NotificationModel.NotificationData> notifications;

    /**
     * Game type read when the activity was created, passed to applyTheme in both onCreate and
     * onResume together with the current selection.
     */
    private  Integer gameTypeAtCreate;
    private Unbinder unbinder;
    /**
     * Only the most recent request is kept, so onDestroy can cancel it.
     */
    private Call<NotificationModel> notificationCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gameTypeAtCreate = prefs.getSelectedGameType();
        // Runs before setContentView so that any theme it applies affects the inflated views.
        AppUtils.applyTheme(this, gameTypeAtCreate, prefs.getSelectedGameType(), "onCreate");
        setContentView(R.layout.activity_notification);
        unbinder = ButterKnife.bind(this);

        setupToolbar(toolbar, getString(R.string.notification));

        notifications = new ArrayList<>();
        adapter = new NotificationAdapter(this, notifications);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // The distance is in pixels, so the user must drag 500 px before a refresh starts.
        swipeRefreshLayout.setDistanceToTriggerSync(500);
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(android.R.color.holo_blue_bright),
                getResources().getColor(android.R.color.holo_green_light),
                getResources().getColor(android.R.color.holo_orange_light),
                getResources().getColor(android.R.color.holo_red_light));

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (isNetworkAvailable(true)) {
                    // Passing false skips the progress indicator because the swipe spinner is
                    // already showing; when offline, the spinner is stopped at once since no
                    // callback will arrive to stop it.
                    loadNotifications(false);
                } else {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });

        if (AppUtils.isNetworkAvailable(this,true)){
            loadNotifications(true);
        }
    }

    private void loadNotifications(boolean isProgress) {

        if (isProgress) {
            showProgress();
        }

        ApiInterface accountService = ApiClient.getRetrofit().create(ApiInterface.class);
        Call<NotificationModel> call = accountService.getNotifications(prefs.getApiVersion(), prefs.getSelectedGame(), prefs.getUserId());
        notificationCall = call;
        call.enqueue(new Callback<NotificationModel>() {

            @Override
            public void onResponse(Call<NotificationModel> call, Response<NotificationModel> response) {
                // Both indicators are reset before the body is read, so an exception here is
                // caught after they are already off.
                try {
                    dismissProgress();
                    swipeRefreshLayout.setRefreshing(false);
                    notifications.clear();
                    // A status id of 1 is the only case that fills the list; a null body or any
                    // other status leaves it empty and shows errorText.
                    if (response.body() != null && response.body().getStatusId() == 1) {
                        notifications.addAll(response.body().getNotificationData());
                        adapter.notifyDataSetChanged();
                        errorText.setVisibility(View.GONE);
                    } else {
                        adapter.notifyDataSetChanged();
                        errorText.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<NotificationModel> call, Throwable t) {
                // Apart from the cancel just below, only onDestroy cancels, and by then the bound
                // views are being set to null, so returning here keeps the callback off
                // swipeRefreshLayout.
                if (call.isCanceled()) {
                    return;
                }
                call.cancel();
                dismissProgress();
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (notificationCall != null) {
            notificationCall.cancel();
        }
        unbinder.unbind();
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume with the creation-time game type and the current one, so a game
        // switch made while this screen was in the background reaches applyTheme.
        AppUtils.applyTheme(this, gameTypeAtCreate, prefs.getSelectedGameType(), "onResume");
    }
}
