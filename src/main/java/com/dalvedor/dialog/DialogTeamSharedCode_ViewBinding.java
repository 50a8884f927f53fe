/*
 * Attaches a DialogTeamSharedCode to its layout. The constructor looks up edt_share_code and
 * img_close in source and stores them in the dialog's fields. It also hooks debounced click
 * listeners on img_close and card_add_team, which call onCloseClick and onInfoClick. unbind
 * reverses this once, nulling the dialog's fields and removing both listeners.
 */
package com.dalvedor.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvedor.R;

/**
 * Binds the views and click handlers of {@link DialogTeamSharedCode}.
 */
public class DialogTeamSharedCode_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind; a null value is how a second unbind call is detected and rejected.
     */
    private DialogTeamSharedCode target;

    /**
     * The clickable views are kept here so unbind can detach their listeners after the dialog's
     * fields are cleared.
     */
    private View viewImgClose;
    private View viewCardAddTeam;

    public DialogTeamSharedCode_ViewBinding(DialogTeamSharedCode target, View source) {
        this.target = target;

        target.edtShareCode = Utils.findRequiredViewAsType(source, R.id.edt_share_code, "field 'edtShareCode'", EditText.class);

        // A single lookup supplies both the imgClose field and the close click target.
        viewImgClose = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onCloseClick'");
        target.imgClose = Utils.castView(viewImgClose, R.id.img_close, "field 'imgClose'", ImageView.class);
        viewImgClose.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onCloseClick();
            }
        });

        viewCardAddTeam = Utils.findRequiredView(source, R.id.card_add_team, "method 'onInfoClick'");
        viewCardAddTeam.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onInfoClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        DialogTeamSharedCode target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edtShareCode = null;
        target.imgClose = null;

        viewImgClose.setOnClickListener(null);
        viewImgClose = null;

        viewCardAddTeam.setOnClickListener(null);
        viewCardAddTeam = null;
    }
}
