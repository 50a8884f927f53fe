/*
 * Dialog for choosing English or Hindi. onCreate checks the radio button that matches the stored
 * language. Submit stores "hi" or "eng", refreshes the locale through the host BaseActivity, then
 * opens MoreActivity and finishes the existing task. The host passed in must be a BaseActivity,
 * because every preference access casts it.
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
import com.dalvedor.MoreActivity;
import com.dalvedor.R;

public class DialogChangeLanguage extends Dialog {

    private Activity activity;
    @BindView(R.id.rb_english)
    RadioButton rbEnglish;
    @BindView(R.id.rb_hindi)
    RadioButton rbHindi;
    private Unbinder unbinder;

    public DialogChangeLanguage(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @OnClick(R.id.img_close)
    public void onCloseClick() {
        dismiss();
        // unbinder is null if the dialog was closed before onCreate ran; otherwise unbinding
        // clears the bound radio buttons and listeners.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_change_language);
        setCancelable(true);
        unbinder = ButterKnife.bind(this);
        // Any stored value other than "hi" (case ignored) preselects English.
        if (((BaseActivity) activity).prefs.getAppLanguage().equalsIgnoreCase("hi")) {
            rbHindi.setChecked(true);
        } else {
            rbEnglish.setChecked(true);
        }
    }

    @OnClick(R.id.card_submit)
    public void onSubmitClick() {
        if (rbHindi.isChecked()) {
            ((BaseActivity) activity).prefs.setAppLanguage("hi");
        } else {
            ((BaseActivity) activity).prefs.setAppLanguage("eng");
        }
        ((BaseActivity) activity).updateLocale();
        // MoreActivity is started before finishAffinity finishes the current activity and those
        // below it with the same affinity, so it becomes the screen left showing.
        activity.startActivity(new Intent(activity, MoreActivity.class));
        activity.finishAffinity();
        dismiss();
    }

}
