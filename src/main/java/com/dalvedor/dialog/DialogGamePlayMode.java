/*
 * Dialog for choosing one of three play modes, stored as the integers 0, 1 or 2 in the host
 * BaseActivity's prefs. onCreate checks the matching radio button. Submit writes the chosen mode
 * and, for modes 0 and 1, also the game type. It then opens MainActivity and finishes the existing
 * task.
 */
package com.dalvedor.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dalvedor.BaseActivity;
import com.dalvedor.MainActivity;
import com.dalvedor.R;

public class DialogGamePlayMode extends Dialog {

    private Activity activity;
    @BindView(R.id.rb_regular)
    RadioButton rbRegular;
    @BindView(R.id.rb_safe)
    RadioButton rbSafe;
    @BindView(R.id.rb_regular_safe)
    RadioButton rbRegularSafe;
    private Unbinder unbinder;

    public DialogGamePlayMode(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @OnClick(R.id.img_close)
    public void onCloseClick() {
        dismiss();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_game_play_mode);
        setCancelable(true);
        unbinder = ButterKnife.bind(this);
        // Any stored value other than 0 or 1 preselects the combined option, so an unexpected
        // value such as 5 shows as mode 2.
        if (((BaseActivity) activity).prefs.getSelectedAppMode() == 0) {
            rbRegular.setChecked(true);
        } else if (((BaseActivity) activity).prefs.getSelectedAppMode() == 1) {
            rbSafe.setChecked(true);
        } else {
            rbRegularSafe.setChecked(true);
        }
    }

    @OnClick(R.id.card_submit)
    public void onSubmitClick() {
        // The game type is written only for modes 0 and 1. Choosing mode 2 keeps whatever game
        // type was stored before; for example, switching from mode 1 leaves game type 1 in place.
        if (rbRegular.isChecked()) {
            ((BaseActivity) activity).prefs.setSelectedAppMode(0);
            ((BaseActivity) activity).prefs.setSelectedGameType(0);
        } else if (rbSafe.isChecked()) {
            ((BaseActivity) activity).prefs.setSelectedAppMode(1);
            ((BaseActivity) activity).prefs.setSelectedGameType(1);
        } else {
            ((BaseActivity) activity).prefs.setSelectedAppMode(2);
        }
        ((BaseActivity) activity).startActivity(new Intent(activity, MainActivity.class));
        ((BaseActivity) activity).finishAffinity();
        dismiss();
    }

}
