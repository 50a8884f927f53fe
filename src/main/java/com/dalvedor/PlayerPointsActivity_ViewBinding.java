/*
 * Connects PlayerPointsActivity's view fields to layout views by ID and routes taps on the three
 * sort rows to its click methods. The constructor looks up and type-checks each view, and it
 * stores the three sort rows in its own fields. unbind later nulls the activity's fields and
 * removes those listeners. The two must run in that order, once each, and a second unbind throws.
 */
package com.dalvedor;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PlayerPointsActivity_ViewBinding implements Unbinder {

    /**
     * unbind sets this to null, which is how a repeated unbind is detected.
     */
    private PlayerPointsActivity target;

    /**
     * Kept only so unbind can remove this row's click listener. The next two fields serve the same
     * purpose.
     */
    private View viewSortSelectedBy;

    private View viewSortByName;

    private View viewSortPoints;

    /**
     * The description strings name the field and method in the error raised when a required view
     * is missing or has the wrong type.
     */
    public PlayerPointsActivity_ViewBinding(final PlayerPointsActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.imgShortSelectedBy = Utils.findRequiredViewAsType(source, R.id.img_sort_selected_by, "field 'imgShortSelectedBy'", ImageView.class);
        // One lookup serves both the field, after a cast to LinearLayout, and the click listener.
        // The local view variable is reused for the next two rows.
        View view = Utils.findRequiredView(source, R.id.ll_sort_selected_by, "field 'llShortSelectedBy' and method 'onSelectedByClick'");
        target.llShortSelectedBy = Utils.castView(view, R.id.ll_sort_selected_by, "field 'llShortSelectedBy'", LinearLayout.class);
        viewSortSelectedBy = view;
        // DebouncingOnClickListener ignores a click that arrives right after another, so a double
        // tap does not flip the sort direction twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSelectedByClick();
            }
        });
        target.txtShortSelectedBy = Utils.findRequiredViewAsType(source, R.id.txt_sort_selected_by, "field 'txtShortSelectedBy'", TextView.class);
        target.imgShortByName = Utils.findRequiredViewAsType(source, R.id.img_sort_by_name, "field 'imgShortByName'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_sort_by_name, "field 'llShortByName' and method 'onByNameClick'");
        target.llShortByName = Utils.castView(view, R.id.ll_sort_by_name, "field 'llShortByName'", LinearLayout.class);
        viewSortByName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onByNameClick();
            }
        });
        target.txtShortByName = Utils.findRequiredViewAsType(source, R.id.txt_sort_by_name, "field 'txtShortByName'", TextView.class);
        target.imgShortPoints = Utils.findRequiredViewAsType(source, R.id.img_sort_points, "field 'imgShortPoints'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_sort_points, "field 'llShortPoints' and method 'onPointsClick'");
        target.llShortPoints = Utils.castView(view, R.id.ll_sort_points, "field 'llShortPoints'", LinearLayout.class);
        viewSortPoints = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPointsClick();
            }
        });
        target.txtShortPoints = Utils.findRequiredViewAsType(source, R.id.txt_sort_points, "field 'txtShortPoints'", TextView.class);
        target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", RelativeLayout.class);
        target.txtEmptyView = Utils.findRequiredViewAsType(source, R.id.txt_empty_view, "field 'txtEmptyView'", TextView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    /**
     * Nulls the target first, so a second call hits the check and throws. It then clears each
     * bound field and removes the three click listeners, so the views no longer reference the
     * activity.
     */
    @Override
    public void unbind() {
        PlayerPointsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.recyclerView = null;
        target.imgShortSelectedBy = null;
        target.llShortSelectedBy = null;
        target.txtShortSelectedBy = null;
        target.imgShortByName = null;
        target.llShortByName = null;
        target.txtShortByName = null;
        target.imgShortPoints = null;
        target.llShortPoints = null;
        target.txtShortPoints = null;
        target.loadingLayout = null;
        target.txtEmptyView = null;
        target.swipeRefreshLayout = null;

        viewSortSelectedBy.setOnClickListener(null);
        this.viewSortSelectedBy = null;
        viewSortByName.setOnClickListener(null);
        this.viewSortByName = null;
        viewSortPoints.setOnClickListener(null);
        this.viewSortPoints = null;
    }
}
