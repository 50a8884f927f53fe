/*
 * Binds the views of RewardActivity's layout into the activity's fields, and routes clicks on the
 * view-offers text to onOffersClicked with the clicked view. Each lookup throws if its id is
 * missing or the view has the wrong type. unbind marks the object cleared, nulls every bound field
 * and detaches the single listener. A second unbind call throws IllegalStateException.
 */
package com.dalvedor;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public class RewardActivity_ViewBinding implements Unbinder {

    private RewardActivity target;
    /**
     * Kept so unbind can detach the listener after txtViewOffers on the activity has been nulled.
     */
    private View offersView;

    /**
     * Constructor that takes the object to bind and the view associated with it.
     *
     * @param target The object to bind.
     * @param source The view associated with the object.
     */
    public RewardActivity_ViewBinding(RewardActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.txtEmptyView = Utils.findRequiredViewAsType(source, R.id.txt_empty_view, "field 'txtEmptyView'", TextView.class);
        target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", RelativeLayout.class);
        target.rlTotalReward = Utils.findRequiredViewAsType(source, R.id.rl_total_reward, "field 'rlTotalReward'", RelativeLayout.class);
        target.tvTotalReward = Utils.findRequiredViewAsType(source, R.id.tv_total_reward, "field 'tvTotalReward'", TextView.class);
        // The offers text is both a field and a click target, so it is found once as a plain View
        // and then cast to TextView, instead of being looked up twice.
        View view = Utils.findRequiredView(source, R.id.txt_view_offers, "field 'txtViewOffers' and method 'onOffersClicked'");
        target.txtViewOffers = Utils.castView(view, R.id.txt_view_offers, "field 'txtViewOffers'", TextView.class);
        offersView = view;
        // DebouncingOnClickListener filters out repeated rapid clicks, so one quick double tap
        // does not open the offers page twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onOffersClicked(v);
            }
        });
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
        target.collapsing_toolbar_layout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar_layout, "field 'collapsing_toolbar_layout'", CollapsingToolbarLayout.class);
    }

    @Override
    public void unbind() {
        RewardActivity target = this.target;
        // Guards against a second unbind; target becomes null below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.recyclerView = null;
        target.txtEmptyView = null;
        target.loadingLayout = null;
        target.rlTotalReward = null;
        target.tvTotalReward = null;
        target.txtViewOffers = null;
        target.swipeRefreshLayout = null;
        target.mAppBarLayout = null;
        target.collapsing_toolbar_layout = null;

        // The listener captures the activity, so removing it lets the view stop referring to the
        // activity.
        offersView.setOnClickListener(null);
        offersView = null;
    }
}
