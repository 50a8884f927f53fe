/*
 * Looks up TransactionActivity's four view fields by id when the activity calls ButterKnife.bind,
 * and sets them back to null on unbind. No click listeners are attached, so unbinding only clears
 * fields. After unbind the activity's network callbacks see null views, which is why they check
 * for null.
 */
package com.dalvedor;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TransactionActivity_ViewBinding implements Unbinder {
    private TransactionActivity target;


    public TransactionActivity_ViewBinding(TransactionActivity target, View view) {
        this.target = target;
        // Each lookup throws if the id is missing from the inflated layout or the view is of a
        // different class.
        target.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.recyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(view, R.id.txt_empty_view, "field 'emptyView'", TextView.class);

        target.swipeRefreshLayout = Utils.findRequiredViewAsType(view, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);

    }

    @Override
    public void unbind() {

        TransactionActivity transactionActivity = this.target;
        // A null target means unbind already ran, so a second call throws instead of silently
        // passing.
        if (transactionActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            transactionActivity.toolbar = null;
            transactionActivity.recyclerView = null;
            transactionActivity.emptyView = null;
            transactionActivity.swipeRefreshLayout = null;
        }
    }
}
