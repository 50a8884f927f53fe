/*
 * Connects MatchListFragment to its layout. The constructor fills five view fields from source and
 * routes clicks on the join button to btnJoinClick through a debounced listener. unbind nulls
 * those fields and removes the listener, and a second unbind throws.
 */
package com.dalvedor.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.dalvedor.R;

public class MatchListFragment_ViewBinding implements Unbinder {
    private MatchListFragment target;
    /**
     * Kept so unbind can still reach the join button to remove its listener after the fragment's
     * btnJoin field is nulled.
     */
    private View btnJoinView;

    public MatchListFragment_ViewBinding(final MatchListFragment fragment, View source) {
        View view;
        target = fragment;
        // Each lookup fails at bind time, naming the given field, if the id is absent from the
        // layout or the view's type differs.
        fragment.recyclerViewMatches = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerViewMatches'", RecyclerView.class);
        fragment.emptyView = Utils.findRequiredViewAsType(source, R.id.txt_empty_view, "field 'emptyView'", TextView.class);
        fragment.ivNoMatch = Utils.findRequiredViewAsType(source, R.id.iv_no_match, "field 'ivNoMatch'", ImageView.class);
        fragment.llEmptyView = Utils.findRequiredViewAsType(source, R.id.ll_empty_view, "field 'llEmptyView'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_join_contest, "field 'btnJoin' and method 'btnJoinClick'");
        fragment.btnJoin = Utils.castView(view, R.id.btn_join_contest, "field 'btnJoin'", Button.class);
        btnJoinView = view;
        // The debounced listener filters rapid repeat taps, so a quick double tap doesn't call
        // btnJoinClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.btnJoinClick();
            }
        });
    }

    @Override
    public void unbind() {
        MatchListFragment fragment = target;
        if (fragment != null) {
            // Clearing target first makes any repeat call reach the IllegalStateException below.
            target = null;
            fragment.recyclerViewMatches = null;
            fragment.emptyView = null;
            fragment.ivNoMatch = null;
            fragment.llEmptyView = null;
            fragment.btnJoin = null;
            btnJoinView.setOnClickListener(null);
            btnJoinView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
