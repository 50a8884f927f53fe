/*
 * Connects ChooseCaptainActivity to its layout. The constructor finds each view in source by id,
 * casts it to its field's type and stores it on the activity. It also hooks the guide and save
 * views to onGuideClick and onSaveClick through debouncing listeners. unbind undoes all of this:
 * it nulls every view field, detaches both listeners and throws if called a second time. The
 * activity calls ButterKnife.bind in onCreate and unbind in onDestroy.
 */
package com.dalvedor;

import butterknife.internal.DebouncingOnClickListener;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

public class ChooseCaptainActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the bindings as already released.
     */
    private ChooseCaptainActivity target;

    /**
     * Both clickable views are kept so unbind can remove their listeners.
     */
    private View guideButton;
    private View saveButton;

    public ChooseCaptainActivity_ViewBinding(final ChooseCaptainActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from source or the view has the wrong
        // type; the quoted text names the field in that error.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.team1 = Utils.findRequiredViewAsType(source, R.id.txt_team_1, "field 'team1'", TextView.class);
        target.team2 = Utils.findRequiredViewAsType(source, R.id.txt_team_2, "field 'team2'", TextView.class);
        target.timer = Utils.findRequiredViewAsType(source, R.id.txt_timer, "field 'timer'", TextView.class);
        target.txtStatus = Utils.findRequiredViewAsType(source, R.id.txt_status, "field 'txtStatus'", TextView.class);
        target.imgTeam1 = Utils.findRequiredViewAsType(source, R.id.img_team1, "field 'imgTeam1'", ImageView.class);
        target.imgTeam2 = Utils.findRequiredViewAsType(source, R.id.img_team2, "field 'imgTeam2'", ImageView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        // One lookup serves both the ivGuide field and its click handler.
        View view = Utils.findRequiredView(source, R.id.iv_guide, "field 'ivGuide' and method 'onGuideClick'");
        target.ivGuide = Utils.castView(view, R.id.iv_guide, "field 'ivGuide'", ImageView.class);
        guideButton = view;
        // DebouncingOnClickListener ignores rapid repeated taps, so a double tap starts the guide
        // only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onGuideClick();
            }
        });
        target.llGuest = Utils.findRequiredViewAsType(source, R.id.ll_guest, "field 'llGuest'", LinearLayout.class);
        target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
        target.tvCreateTeam = Utils.findRequiredViewAsType(source, R.id.tv_create_team, "field 'tvCreateTeam'", TextView.class);
        target.tvSelectMatch = Utils.findRequiredViewAsType(source, R.id.tv_select_match, "field 'tvSelectMatch'", TextView.class);
        // view1 is used only as a plain View, so it needs no cast.
        target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
        target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
        target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv3, "field 'iv3'", ImageView.class);
        target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
        // The save card's one lookup serves both btnSave and the onSaveClick handler; debouncing
        // guards against double submits from fast taps.
        view = Utils.findRequiredView(source, R.id.card_save_team, "field 'btnSave' and method 'onSaveClick'");
        target.btnSave = Utils.castView(view, R.id.card_save_team, "field 'btnSave'", CardView.class);
        saveButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSaveClick();
            }
        });
    }

    @Override
    public void unbind() {
        ChooseCaptainActivity target = this.target;
        // Calling unbind a second time throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so the released state is recorded first.
        this.target = null;

        target.toolbar = null;
        target.team1 = null;
        target.team2 = null;
        target.timer = null;
        target.txtStatus = null;
        target.imgTeam1 = null;
        target.imgTeam2 = null;
        target.recyclerView = null;
        target.ivGuide = null;
        target.llGuest = null;
        target.iv1 = null;
        target.tv1 = null;
        target.tvCreateTeam = null;
        target.tvSelectMatch = null;
        target.view1 = null;
        target.iv2 = null;
        target.tv2 = null;
        target.iv3 = null;
        target.tv3 = null;
        target.btnSave = null;

        // Detaching the listeners stops them from holding the activity after the bindings are
        // cleared.
        guideButton.setOnClickListener(null);
        guideButton = null;
        saveButton.setOnClickListener(null);
        saveButton = null;
    }
}
