/*
 * Lists the transaction history for the stored user id fetched from the server, with
 * pull-to-refresh and an empty-state text. onCreate binds the views and creates the list shared
 * with TransactionAdapter. It makes the first request only when a network is available, and each
 * later swipe repeats the request without the progress dialog. Responses replace the shared list's
 * contents in place before the adapter is notified, so the activity and the adapter must keep the
 * same ArrayList instance. The theme is applied before inflation and applied again in onResume
 * with the creation-time game type.
 */
package com.dalvedor;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dalvedor.adapter.TransactionAdapter;
import com.dalvedor.model.TransactionHistoryModel;
import com.dalvedor.utils.ApiClient;
import com.dalvedor.utils.ApiInterface;
import com.dalvedor.utils.AppUtils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TransactionActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.txt_empty_view)
    TextView emptyView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;

    private TransactionAdapter adapter;
    /**
     * Backing list handed to TransactionAdapter in onCreate; the callbacks change it in place and
     * never reassign it.
     */
    private ArrayList<TransactionHistoryModel.TransactionHistory> transactions;
    private Unbinder unbinder;
    private Integer gameTypeAtCreate;

    /**
     * showLoading is true only for the first load from onCreate, because refreshes already show
     * the swipe indicator.
     */
    private void loadTransactions(boolean showLoading) {

        if (showLoading)
            showProgress();

        // A new ApiInterface proxy is created from ApiClient.getRetrofit() for each load.
        ApiInterface t = ApiClient.getRetrofit().create(ApiInterface.class);

        Call<TransactionHistoryModel> call = t.getTransactionHistory(prefs.getApiVersion(), prefs.getUserId());
        // enqueue runs the request in the background, and Retrofit on Android delivers these
        // callbacks on the main thread, so the views can be updated directly.
        call.enqueue(new Callback<TransactionHistoryModel>() {

            @Override
            public void onFailure(@NonNull Call<TransactionHistoryModel> call, @NonNull Throwable error) {
                call.cancel();
                dismissProgress();
                // The null check covers a failure that arrives after onDestroy, when unbind has
                // set the view fields to null.
                if (swipeRefreshLayout != null)
                    swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onResponse(@NonNull Call<TransactionHistoryModel> call, @NonNull Response<TransactionHistoryModel> response) {

                try {
                    dismissProgress();
                    swipeRefreshLayout.setRefreshing(false);
                    // Old rows are cleared before the body is read, so if the read throws, the
                    // catch block still works with an emptied list.
                    transactions.clear();
                    // A null body, such as one from a non-2xx status, or a null history list
                    // throws here and is handled by the catch block.
                    if (response.body().getTransactionHistory().size() > 0) {
                        transactions.addAll(response.body().getTransactionHistory());
                        // Only the filled branch notifies the adapter; the empty branch hides the
                        // RecyclerView, so its stale rows are never seen.
                        adapter.notifyDataSetChanged();
                        recyclerView.setVisibility(View.VISIBLE);
                        emptyView.setVisibility(View.GONE);
                    } else {
                        recyclerView.setVisibility(View.GONE);
                        emptyView.setVisibility(View.VISIBLE);
                    }

                } catch (Exception e) {
                    // Reached on any exception above, including after onDestroy, when the views
                    // are null; the adapter is re-synced with the list, and the empty view is
                    // shown only when both views still exist.
                    e.printStackTrace();
                    adapter.notifyDataSetChanged();
                    if (recyclerView != null && emptyView != null) {
                        recyclerView.setVisibility(View.GONE);
                        emptyView.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        gameTypeAtCreate = prefs.getSelectedGameType();
        AppUtils.applyTheme(this, gameTypeAtCreate, prefs.getSelectedGameType(), "onCreate");

        setContentView(R.layout.activity_transaction);
        unbinder = ButterKnife.bind(this);

        setupToolbar(toolbar, getString(R.string.transaction));
        transactions = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TransactionAdapter(this, transactions);
        recyclerView.setAdapter(adapter);

        // Without a network at start the list stays empty until a later swipe succeeds.
        if (AppUtils.isNetworkAvailable(this, true)) {

            loadTransactions(true);
        }

        swipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {

                        // With no network the indicator is stopped here, because no callback will
                        // arrive to stop it.
                        if (isNetworkAvailable(true))
                            loadTransactions(false);
                        else
                            swipeRefreshLayout.setRefreshing(false);
                    }
                }
        );
        // The drag distance, in pixels, needed before a refresh triggers.
        swipeRefreshLayout.setDistanceToTriggerSync(500);
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(android.R.color.holo_blue_bright),
                getResources().getColor(android.R.color.holo_green_light),
                getResources().getColor(android.R.color.holo_orange_light),
                getResources().getColor(android.R.color.holo_red_light));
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
        // Passes AppUtils both the creation-time game type and the current one.
        AppUtils.applyTheme(this, gameTypeAtCreate, prefs.getSelectedGameType(), "onResume");
    }
}
