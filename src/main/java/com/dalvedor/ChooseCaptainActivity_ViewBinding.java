package com.dalvedor;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

/**
 * Binds the activity's views and click handlers. unbind nulls them, which is why the activity
 * checks timer for null.
 */
public class ChooseCaptainActivity_ViewBinding implements Unbinder {
    private ChooseCaptainActivity target;

    /**
     * The clickable views are kept so unbind can clear their listeners.
     */
    private View guideButton;
    private View saveButton;

    public ChooseCaptainActivity_ViewBinding(final ChooseCaptainActivity target, View source) {
        this.target = target;

        target.toolbar = c1.c_2.d(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.team1 = c1.c_2.d(source, R.id.txt_team_1, "field 'team1'", TextView.class);
        target.team2 = c1.c_2.d(source, R.id.txt_team_2, "field 'team2'", TextView.class);
        target.timer = c1.c_2.d(source, R.id.txt_timer, "field 'timer'", TextView.class);
        target.txtStatus = c1.c_2.d(source, R.id.txt_status, "field 'txtStatus'", TextView.class);
        target.imgTeam1 = c1.c_2.d(source, R.id.img_team1, "field 'imgTeam1'", ImageView.class);
        target.imgTeam2 = c1.c_2.d(source, R.id.img_team2, "field 'imgTeam2'", ImageView.class);
        target.recyclerView = c1.c_2.d(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        View view = c1.c_2.c(source, R.id.iv_guide, "field 'ivGuide' and method 'onGuideClick'");
        target.ivGuide = c1.c_2.a(view, R.id.iv_guide, "field 'ivGuide'", ImageView.class);
        guideButton = view;
        view.setOnClickListener(new c1.b_2() {
            @Override
            public void b(View v) {
                target.onGuideClick();
            }
        });
        target.llGuest = c1.c_2.d(source, R.id.ll_guest, "field 'llGuest'", LinearLayout.class);
        target.iv1 = c1.c_2.d(source, R.id.iv1, "field 'iv1'", ImageView.class);
        target.tv1 = c1.c_2.d(source, R.id.tv1, "field 'tv1'", TextView.class);
        target.tvCreateTeam = c1.c_2.d(source, R.id.tv_create_team, "field 'tvCreateTeam'", TextView.class);
        target.tvSelectMatch = c1.c_2.d(source, R.id.tv_select_match, "field 'tvSelectMatch'", TextView.class);
        target.view1 = c1.c_2.c(source, R.id.view1, "field 'view1'");
        target.iv2 = c1.c_2.d(source, R.id.iv2, "field 'iv2'", ImageView.class);
        target.tv2 = c1.c_2.d(source, R.id.tv2, "field 'tv2'", TextView.class);
        target.iv3 = c1.c_2.d(source, R.id.iv3, "field 'iv3'", ImageView.class);
        target.tv3 = c1.c_2.d(source, R.id.tv3, "field 'tv3'", TextView.class);
        view = c1.c_2.c(source, R.id.card_save_team, "field 'btnSave' and method 'onSaveClick'");
        target.btnSave = c1.c_2.a(view, R.id.card_save_team, "field 'btnSave'", CardView.class);
        saveButton = view;
        view.setOnClickListener(new c1.b_2() {
            @Override
            public void b(View v) {
                target.onSaveClick();
            }
        });
    }

    /**
     * Clears target first; a second call throws IllegalStateException. Only the fields assigned in
     * the constructor are nulled.
     */
    @Override
    public void unbind() {
        ChooseCaptainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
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

        guideButton.setOnClickListener(null);
        guideButton = null;
        saveButton.setOnClickListener(null);
        saveButton = null;
    }
}
