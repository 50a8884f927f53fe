/*
 * Dialog where the user enters a share code for a team; it can open with a code already filled in.
 * On submit, the trimmed code goes to the join or create method of the host activity, if the
 * network is available and the user is logged in. A user who is not logged in is sent to
 * LoginRegisterActivity with request code 108 instead. Closing from MyTeamsActivity with
 * returnToMain set opens MainActivity and finishes the task rather than just dismissing.
 */
package com.dalvedor.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dalvedor.BaseActivity;
import com.dalvedor.ContestCategoriesActivity;
import com.dalvedor.ContestsActivity;
import com.dalvedor.CreateTeamActivity;
import com.dalvedor.LoginRegisterActivity;
import com.dalvedor.MainActivity;
import com.dalvedor.MyTeamsActivity;
import com.dalvedor.PreviewActivity;
import com.dalvedor.R;

public class DialogTeamSharedCode extends Dialog {

    /**
     * False when the dialog is built with the one-argument constructor.
     */
    private boolean returnToMain;
    private Activity mActivity;
    private Unbinder unbinder;
    /**
     * Prefill text; it is null with the one-argument constructor and is used once in onCreate.
     */
    private String edtShareCodeText;

    @BindView(R.id.edt_share_code)
    EditText edtShareCode;

    @BindView(R.id.img_close)
    ImageView imgClose;

    public DialogTeamSharedCode(Activity activity, boolean returnToMain, String edtShareCodeText) {
        super(activity);
        mActivity = activity;
        this.returnToMain = returnToMain;
        this.edtShareCodeText = edtShareCodeText;
    }

    public DialogTeamSharedCode(Activity activity) {
        super(activity);
        mActivity = activity;
    }

    @OnClick(R.id.img_close)
    public void onCloseClick() {
        // Only MyTeamsActivity honours returnToMain; every other host just dismisses, whatever the
        // flag says.
        if (mActivity instanceof MyTeamsActivity && returnToMain) {
            mActivity.startActivity(new Intent(mActivity, MainActivity.class));
            mActivity.finishAffinity();
        } else {
            dismiss();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_shared_team);
        setCancelable(true);
        unbinder = ButterKnife.bind(this);
        if (null != edtShareCodeText && !edtShareCodeText.isEmpty()) {
            edtShareCode.setText(edtShareCodeText);
            // Places the cursor after the prefilled code; for example, a 6-character code puts it
            // at index 6.
            edtShareCode.setSelection(edtShareCode.getText().length());
            // Resetting the prefill means a later onCreate does not put the code back into the
            // field.
            edtShareCodeText = "";
        }
    }

    @OnClick(R.id.card_add_team)
    public void onInfoClick(View view) {
        // Reads the text currently in the field, which the local variable shadows the prefill
        // field with. Trimming means input made only of spaces counts as empty and shows a toast.
        String edtShareCodeText = edtShareCode.getText().toString().trim();
        if (edtShareCodeText.isEmpty()) {
            Toast.makeText(mActivity, R.string.enter_share_code, Toast.LENGTH_SHORT).show();
            return;
        }

        // When isNetworkAvailable(true) returns false, nothing further happens and the dialog
        // stays open.
        if (((BaseActivity) mActivity).isNetworkAvailable(true)) {
            if (((BaseActivity) mActivity).prefs.isLoggedIn()) {
                // The dialog is dismissed before the host call, so a host that opens its own
                // dialog or screen does so without this one on top.
                this.dismiss();
                if (mActivity instanceof CreateTeamActivity) {
                    ((CreateTeamActivity) mActivity).joinByInviteCode(edtShareCodeText);
                }
                if (mActivity instanceof PreviewActivity) {
                    ((PreviewActivity) mActivity).joinTeamByInviteCode(edtShareCodeText);
                }
                if (mActivity instanceof MyTeamsActivity) {
                    ((MyTeamsActivity) mActivity).joinByInviteCode(edtShareCodeText);
                }
                if (mActivity instanceof ContestsActivity) {
                    ((ContestsActivity) mActivity).joinByInviteCode(edtShareCodeText);
                }
                if (mActivity instanceof ContestCategoriesActivity) {
                    ((ContestCategoriesActivity) mActivity).createTeamByInviteCode(edtShareCodeText);
                }
            } else {
                // The dialog stays open, and the login result returns to the host under request
                // code 108 with IS_GUEST set to true.
                mActivity.startActivityForResult(new Intent(mActivity, LoginRegisterActivity.class).putExtra("IS_GUEST", true), 108);
            }
        }
    }


}
