/*
 * Binds the views of a PreviewActivity layout into the activity's fields, wires the title and
 * close views to their click handlers, and undoes all of it in unbind. The constructor looks up
 * each required view by id under the source view, checks its type and stores it on the target. The
 * title and close views are also kept in this object's own fields so their listeners can be
 * removed later. unbind works once: it drops the target reference, nulls every bound field and
 * detaches both listeners, and a second call throws IllegalStateException.
 */
package com.dalvedor;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PreviewActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; a null value afterwards marks the bindings as cleared, which is how a
     * second unbind call is detected.
     */
    private PreviewActivity target;
    /**
     * Kept apart from target.tvTitle because unbind nulls the activity's fields before it detaches
     * this view's listener.
     */
    private View titleView;
    private View closeView;

    /**
     * Constructor that takes the object to bind and the view associated with it.
     *
     * @param target The object to bind.
     * @param source The view associated with the object.
     */
    public PreviewActivity_ViewBinding(PreviewActivity target, View source) {
        this.target = target;

        View view;
        // The title is both a field and a click target, so it is found once as a plain View and
        // then cast, instead of being looked up twice. The description string names both uses in
        // the error thrown when the id is missing from the layout.
        view = Utils.findRequiredView(source, R.id.tvTitle, "field 'tvTitle' and method 'onTitleClick'");
        target.tvTitle = Utils.castView(view, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        titleView = view;
        // DebouncingOnClickListener filters out repeated rapid clicks, so a quick double tap on
        // the title reaches onTitleClick once rather than twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTitleClick();
            }
        });
        target.txtTotal = Utils.findRequiredViewAsType(source, R.id.txt_total_points, "field 'txtTotal'", TextView.class);
        target.llPreviewCat1 = Utils.findRequiredViewAsType(source, R.id.ll_preview_cat1, "field 'llPreviewCat1'", LinearLayout.class);
        target.llPreviewCat2 = Utils.findRequiredViewAsType(source, R.id.ll_preview_cat2, "field 'llPreviewCat2'", LinearLayout.class);
        target.llPreviewCat3 = Utils.findRequiredViewAsType(source, R.id.ll_preview_cat3, "field 'llPreviewCat3'", LinearLayout.class);
        target.llPreviewCat4 = Utils.findRequiredViewAsType(source, R.id.ll_preview_cat4, "field 'llPreviewCat4'", LinearLayout.class);
        target.llPreviewCat5 = Utils.findRequiredViewAsType(source, R.id.ll_preview_cat5, "field 'llPreviewCat5'", LinearLayout.class);
        target.txtPreviewCat1 = Utils.findRequiredViewAsType(source, R.id.txt_preview_cat1, "field 'txtPreviewCat1'", TextView.class);
        target.txtPreviewCat2 = Utils.findRequiredViewAsType(source, R.id.txt_preview_cat2, "field 'txtPreviewCat2'", TextView.class);
        target.txtPreviewCat3 = Utils.findRequiredViewAsType(source, R.id.txt_preview_cat3, "field 'txtPreviewCat3'", TextView.class);
        target.txtPreviewCat4 = Utils.findRequiredViewAsType(source, R.id.txt_preview_cat4, "field 'txtPreviewCat4'", TextView.class);
        target.txtPreviewCat5 = Utils.findRequiredViewAsType(source, R.id.txt_preview_cat5, "field 'txtPreviewCat5'", TextView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.llBg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'llBg'", RelativeLayout.class);
        // The close icon has no field on the activity, only a handler, so it is found without a
        // cast and referenced only from closeView.
        view = Utils.findRequiredView(source, R.id.ivClose, "method 'onCloseClick'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCloseClick();
            }
        });
    }

    @Override
    public void unbind() {
        PreviewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so the object already counts as unbound while the
        // rest of the teardown runs.
        this.target = null;

        target.tvTitle = null;
        target.txtTotal = null;
        target.llPreviewCat1 = null;
        target.llPreviewCat2 = null;
        target.llPreviewCat3 = null;
        target.llPreviewCat4 = null;
        target.llPreviewCat5 = null;
        target.txtPreviewCat1 = null;
        target.txtPreviewCat2 = null;
        target.txtPreviewCat3 = null;
        target.txtPreviewCat4 = null;
        target.txtPreviewCat5 = null;
        target.swipeRefreshLayout = null;
        target.llBg = null;

        // Each listener captures the target activity, so removing it stops the views from holding
        // the activity after unbind.
        titleView.setOnClickListener(null);
        titleView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
