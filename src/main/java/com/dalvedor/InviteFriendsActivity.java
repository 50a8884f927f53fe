/*
 * Shows the user's referral code with ways to share it, plus a summary of how many invited friends
 * have joined. onCreate binds the views through ButterKnife, then takes the joined count from the
 * JOINED intent extra when it is positive. Otherwise it fetches the invited list from the server,
 * and the callback fills the same views. The joinedCount field, set by either path, decides
 * whether tapping the bottom bar opens the full list. Both share handlers build their text with
 * ShareText from the same referral code, and onDestroy releases the bindings made in onCreate.
 */
package com.dalvedor;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;
import butterknife.Unbinder;

import app.state.ShareText;

import com.dalvedor.model.FriendsListModel;
import com.dalvedor.utils.ApiClient;
import com.dalvedor.utils.ApiInterface;
import com.dalvedor.utils.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InviteFriendsActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_joined)
    TextView txtJoined;
    @BindView(R.id.txt_invite_code)
    TextView txtInviteCode;
    @BindView(R.id.img_joined)
    ImageView imgJoined;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    /**
     * Kept in a field so the cancel icon's listener, created before the dialog exists, can dismiss
     * it later.
     */
    private AlertDialog rulesDialog;
    private Unbinder unbinder;
    /**
     * Game type read when the screen was created; passed together with the current preference to
     * applyTheme in both onCreate and onResume.
     */
    private Integer gameTypeAtCreate;
    /**
     * Zero until a positive count arrives from the intent or the server; it stays zero when the
     * server list is empty.
     */
    private int joinedCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gameTypeAtCreate = prefs.getSelectedGameType();
        AppUtils.applyTheme(this, gameTypeAtCreate, prefs.getSelectedGameType(), "onCreate");
        setContentView(R.layout.activity_invite_friends);
        // Binding must follow setContentView because the lookups search the layout just set; every
        // @BindView field is null before this call.
        unbinder = ButterKnife.bind(this);
        setupToolbar(toolbar, getString(R.string.invite_friend));
        txtInviteCode.setText(prefs.getReferCode());
        // A positive JOINED extra skips the request. For example, JOINED=3 shows the bar with the
        // formatted 3 and the plural string, while 1 uses the singular string. A missing or zero
        // extra falls through to the fetch, which runs only when isNetworkAvailable(false) reports
        // a connection.
        if (getIntent().getExtras() != null && getIntent().getIntExtra("JOINED", 0) > 0) {
            joinedCount = getIntent().getIntExtra("JOINED", 0);
            llBottom.setVisibility(View.VISIBLE);
            txtJoined.setText(AppUtils.formatInteger(joinedCount) + " " + getString(joinedCount > 1 ? R.string.friends_joined : R.string.friend_joined));
            imgJoined.setVisibility(View.VISIBLE);
        } else if (isNetworkAvailable(false))
            loadInvitedFriends();
    }

    private void loadInvitedFriends() {
        ApiInterface apiService = ApiClient.getRetrofit().create(ApiInterface.class);
        apiService.getInvitedFriends(prefs.getApiVersion(), prefs.getUserId()).enqueue(
                new Callback<FriendsListModel>() {
                    @Override
                    public void onResponse(Call<FriendsListModel> call, Response<FriendsListModel> response) {
                        try {
                            // A null body from an unsuccessful HTTP response throws
                            // NullPointerException here, and the catch below logs it, leaving the
                            // bottom bar hidden; any status other than 1 also leaves it hidden.
                            if (response.body().getStatusId() == 1) {
                                llBottom.setVisibility(View.VISIBLE);
                                // An empty list keeps joinedCount at zero, so the bar shows the
                                // not-invited message and tapping it does nothing.
                                if (response.body().getInvitedData().size() > 0) {
                                    joinedCount = response.body().getInvitedData().size();
                                    txtJoined.setText(joinedCount > 1 ? AppUtils.formatInteger(joinedCount) + " " + getString(R.string.friends_joined) : AppUtils.formatInteger(joinedCount) + " " + getString(R.string.friend_joined));
                                    imgJoined.setVisibility(View.VISIBLE);
                                } else
                                    txtJoined.setText(getString(R.string.not_invited_friends));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<FriendsListModel> call, Throwable t) {
                        call.cancel();
                    }
                }
        );
    }

    @OnClick(R.id.txt_rule_of_fair_play)
    public void onRulesFairPlayClick() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent because the dialog supplies its own container; the lint warning
        // for that is suppressed.
        @SuppressLint("InflateParams") View dialogView = inflater.inflate(R.layout.layout_rules_fair_play, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);
        // Not cancelable, so back presses and outside taps leave it open and only the cancel icon
        // closes it.
        builder.setCancelable(false);
        ImageView imgCancel = dialogView.findViewById(R.id.img_cancel);
        TextView txtTc = dialogView.findViewById(R.id.txt_tc);
        // The rules string is parsed as HTML so its markup renders as styled text.
        txtTc.setText(Html.fromHtml(getResources().getString(R.string.rules_t_c)));
        txtTc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The terms page opens only when isNetworkAvailable(true) reports a connection.
                if (isNetworkAvailable(true))
                    startActivity(new Intent(InviteFriendsActivity.this, WebViewActivity.class).putExtra("TITLE", "SAMPLEAPP").putExtra("URL", "https://contest.example/app/api/term_condition"));
            }
        });

        imgCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rulesDialog.dismiss();
            }
        });

        rulesDialog = builder.create();
        // Must come before show, because a dialog's window features can no longer change once its
        // content is installed.
        rulesDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        rulesDialog.show();
    }

    @OnClick(R.id.txt_how_it_work)
    public void onHowItWorkClick() {
        startActivity(new Intent(this, HowItWorkActivity.class));
    }

    @OnLongClick(R.id.txt_invite_code)
    public boolean onInviteCodePress(View view) {
        // Copies whatever text the long-pressed view holds, which is the referral code set in
        // onCreate; returning true consumes the press.
        AppUtils.copyToClipboard(InviteFriendsActivity.this, ((TextView) view).getText().toString());
        return true;
    }

    @OnClick(R.id.txt_whats_app)
    public void onWhatsAppClick() {
        // Sends the referral text only to the single app named by setPackage. If that app is
        // absent, startActivity throws ActivityNotFoundException, which the catch logs, so the tap
        // does nothing visible.
        try {
            // The ACTION_MAIN given here is replaced by ACTION_SEND on the next line.
            Intent i = new Intent(Intent.ACTION_MAIN);
            i.setAction(Intent.ACTION_SEND);
            i.setType("text/plain");
            i.putExtra(Intent.EXTRA_TEXT, ShareText.buildReferShareText(prefs.getReferCode()));
            i.setPackage("com.whatsapp");
            startActivity(i);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.txt_more_options)
    public void onMoreClick() {
        // The invitation line becomes the subject and the referral text the body; the chooser lets
        // the user pick any app that accepts plain-text sends.
        String share = "You are invited to join " + getString(R.string.app_name);
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, share);
        shareIntent.putExtra(Intent.EXTRA_TEXT, ShareText.buildReferShareText(prefs.getReferCode()));
        startActivity(Intent.createChooser(shareIntent, "Share with"));
    }

    @OnClick(R.id.ll_bottom)
    public void onBottomClick() {
        // The list opens only after the intent or the server reported at least one joined friend.
        if (joinedCount > 0)
            startActivity(new Intent(InviteFriendsActivity.this, InvitedFriendListActivity.class));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Passes the type captured in onCreate along with the current preference, so applyTheme
        // sees any difference between them.
        AppUtils.applyTheme(InviteFriendsActivity.this, gameTypeAtCreate, prefs.getSelectedGameType(), "onResume");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when onCreate ended before binding; otherwise unbind clears the view fields and the
        // click listeners.
        if (unbinder != null)
            unbinder.unbind();
    }

}
