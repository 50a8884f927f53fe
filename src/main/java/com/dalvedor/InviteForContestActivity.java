/*
 * Shows a private contest's match and invite code, and lets the user share the invite. onCreate
 * reads the code and an optional match from the intent. showMatch fills in the team names and
 * logos, stores the team colors, and starts a countdown to the match start. When the countdown
 * runs out, an alert sends the user to MainActivity. onInviteClick builds a share message, and a
 * long press copies the pressed text to the clipboard.
 */
package com.dalvedor;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;
import butterknife.Unbinder;

import com.dalvedor.model.vo.Match;
import com.dalvedor.utils.AppUtils;

import java.util.concurrent.TimeUnit;

import app.state.ShareText;
import com.squareup.picasso.Picasso;

public class InviteForContestActivity extends BaseActivity {
    /**
     * Cancelled before each restart and in onDestroy, so at most one countdown drives the timer
     * views.
     */
    private CountDownTimer matchTimer;
    private Unbinder unbinder;
    private String inviteCode;
    private Match match;
    private String matchStartTime;
    @BindView(R.id.img_team1)
    ImageView imgTeam1;
    @BindView(R.id.img_team2)
    ImageView imgTeam2;
    @BindView(R.id.txt_team_1)
    TextView team1;
    @BindView(R.id.txt_team_2)
    TextView team2;
    @BindView(R.id.txt_timer)
    TextView timer;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txt_invitation_code)
    TextView txtInviteCode;
    @BindView(R.id.txt_invite_url)
    TextView txtInviteUrl;
    @BindView(R.id.txt_status)
    TextView txtStatus;

    private void startMatchCountdown() {
        try {
            if (this.matchTimer != null) {
                this.matchTimer.cancel();
            }
            // Start time and reference time are in seconds
            long parseLong = Long.parseLong(matchStartTime) - ShareText.lastTime;
            // The difference in seconds is converted to milliseconds. With a start time 3725
            // seconds ahead, the timer runs 3725000 ms and ticks each second. A time already past
            // gives a non-positive length, which goes straight to onFinish, and a start time that
            // is not a number throws into the catch below.
            matchTimer = new CountDownTimer(parseLong * 1000, 1000) {

                public void onFinish() {
                    // The timer field becomes null after unbind, so this check keeps a late finish
                    // from touching views or opening the dialog.
                    if (timer != null) {
                        timer.setText(getString(R.string.times_up));
                        AppUtils.showAlertDialog(InviteForContestActivity.this, "", getString(R.string.time_up_for_current_match), false, new AppUtils.ConfirmListener() {
                            public void onConfirm() {
                                startActivity(new Intent(InviteForContestActivity.this, MainActivity.class));
                                finishAffinity();
                            }
                        });
                    }

                }

                public void onTick(long millisUntilFinished) {
                    // Hours are whole hours, and minutes and seconds are what is left over;
                    // 3725000 ms gives 1 h, 62 - 60 = 2 m and 3725 - 3720 = 5 s, shown as "01h 02m
                    // 05s".
                    String countDownTxt = String.format("%02dh %02dm %02ds", new Object[]{Long.valueOf(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)), Long.valueOf(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished))), Long.valueOf(TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)))});
                    if (timer != null) {
                        timer.setText(countDownTxt);
                        txtStatus.setText(getString(R.string.status_title));
                    }
                }
            }.start();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Depends on match being set; it is called only from onCreate after the MATCH_MODEL extra is
     * found.
     */
    private void showMatch() {
        team1.setText(match.getTeam1Name());
        team2.setText(match.getTeam2Name());
        matchStartTime = match.getMatchStartTime();
        Picasso.with(this).load("https://sportsapp.example/web/uploads/team/" + match.getTeam1Logo()).into(imgTeam1);
        Picasso.with(this).load("https://sportsapp.example/web/uploads/team/" + match.getTeam2Logo()).into(imgTeam2);
        startMatchCountdown();
        try {
            // The color codes are parsed into ShareText's static fields. A bad code is printed and
            // skipped, and because it is caught, the countdown and team display are unaffected.
            ShareText.team1Color = Color.parseColor(match.getTeam1ColorCode());
            ShareText.team2Color = Color.parseColor(match.getTeam2ColorCode());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private Integer gameTypeAtCreate;
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        gameTypeAtCreate = prefs.getSelectedGameType();
        AppUtils.applyTheme(this, gameTypeAtCreate, prefs.getSelectedGameType(), "onCreate");
        setContentView(R.layout.activity_invite);
        unbinder = ButterKnife.bind(this);
        setupToolbar(toolbar, getString(R.string.invite_friend));
        inviteCode = getIntent().getStringExtra("INVITE_CODE");
        // Without a MATCH_MODEL extra no match details or countdown are shown, but the invite code
        // and link below are still set.
        if (getIntent().getParcelableExtra("MATCH_MODEL") != null) {
            match = (Match) getIntent().getParcelableExtra("MATCH_MODEL");
            showMatch();
        }
        txtInviteCode.setText(inviteCode);
        // The invite link is the contest base address with the code as its query string.
        txtInviteUrl.setText("https://invite.example/contest?" + inviteCode);
    }

    protected void onDestroy() {
        super.onDestroy();
        // The countdown is cancelled before unbind, so it does not keep running against views that
        // are being cleared.
        if (matchTimer != null) {
            matchTimer.cancel();
        }
        Unbinder unbinder = this.unbinder;
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @OnClick
    public void onInviteClick() {
        // Both the subject and the body use match fields, so sharing relies on a match having been
        // passed in.
        String subject = "Join my Contest (Code:" + inviteCode + ") for " + match.getMatchTitle() + " on " + getString(R.string.app_name);
        String body = "The game is on! Use Contest Code " + inviteCode + " to join this Exclusive Invite-Only Contest on " + getString(R.string.app_name) + " for the " + match.getTeam1Name() + "  VS  " + match.getTeam2Name() + " match or click\n" + "https://invite.example/contest?" + inviteCode;
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        startActivity(Intent.createChooser(intent, "Share with"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppUtils.applyTheme(this, gameTypeAtCreate, prefs.getSelectedGameType(), "onResume");
    }

    /**
     * Returning true consumes the long press, so the copy happens without any further handling of
     * that gesture.
     */
    @OnLongClick
    public boolean onUrlPress(View view) {
        AppUtils.copyToClipboard(this, ((TextView) view).getText().toString());
        return true;
    }
}
