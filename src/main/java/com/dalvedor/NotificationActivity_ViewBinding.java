/*
 * Finds the four views of the notification screen in a root view and stores them in a
 * NotificationActivity, throwing with the field name in the message if any id is missing or has
 * the wrong type. No listeners are attached, so unbind only nulls the fields. It treats a null
 * target as already cleared and throws on a second call.
 */
package com.dalvedor;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import butterknife.Unbinder;

public class NotificationActivity_ViewBinding implements Unbinder {
    private NotificationActivity target;

    public NotificationActivity_ViewBinding(NotificationActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.errorText = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'errorText'", TextView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        NotificationActivity instance = target;
        if (instance == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        instance.toolbar = null;
        instance.recyclerView = null;
        instance.errorText = null;
        instance.swipeRefreshLayout = null;
    }
}
