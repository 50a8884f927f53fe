/*
 * Shows one category of matches (upcoming, live or completed, chosen by the MATCH_CATEGORY
 * argument) taken from the match data held by the host, MainActivity or MyContestActivity.
 * updateMatches filters the host's list into matches, sorts it, and then shows either a new
 * MatchListAdapter or the empty-state view. It runs from onCreateView and again whenever the
 * adapter reports a finished timer. While filtering upcoming matches it also schedules an
 * AlarmManager reminder 15 minutes before each match that starts on the current day of the month.
 */
package com.dalvedor.fragment;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.state.ShareText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.FacebookSdk;
import com.dalvedor.MainActivity;
import com.dalvedor.MyContestActivity;
import com.dalvedor.R;
import com.dalvedor.adapter.MatchListAdapter;
import com.dalvedor.model.MatchListModel;
import com.dalvedor.model.vo.Match;
import com.dalvedor.utils.AlarmBroadcastReceiver;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;

public class MatchListFragment extends Fragment implements MatchListAdapter.OnTimerFinishedListener {

    @BindView(R.id.recycler_view)
    public RecyclerView recyclerViewMatches;
    @BindView(R.id.txt_empty_view)
    TextView emptyView;
    @BindView(R.id.iv_no_match)
    ImageView ivNoMatch;
    @BindView(R.id.ll_empty_view)
    LinearLayout llEmptyView;
    @BindView(R.id.btn_join_contest)
    Button btnJoin;

    MatchListAdapter adapter;
    /**
     * Created in onCreateView and refilled, not replaced, by updateMatches; each adapter is handed
     * this same list.
     */
    ArrayList<Match> matches;
    /**
     * Taken from the host activity. It is null when the host is some other type or has no data
     * yet, and then onCreateView skips updateMatches.
     */
    MatchListModel matchListModel;
    /**
     * Read once in onCreate from MATCH_CATEGORY, which getArguments() must supply. 0, 1 and 2
     * select the upcoming, live and completed filters; any other value leaves the list empty and
     * shows the empty state.
     */
    int matchCategory;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        matchCategory = getArguments().getInt("MATCH_CATEGORY");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_list, container, false);
        ButterKnife.bind(this, v);

        if (getActivity() instanceof MainActivity)
            matchListModel = ((MainActivity) getActivity()).matchData;
        else if (getActivity() instanceof MyContestActivity)
            matchListModel = ((MyContestActivity) getActivity()).matchListModel;

        matches = new ArrayList<>();

        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        recyclerViewMatches.setLayoutManager(llm);

        if (matchListModel != null)
            updateMatches();

        return v;
    }

    /**
     * Requires matchListModel to be non-null. Each call clears matches and rebuilds it from the
     * host's full list, so a match whose status or time changed moves to its new category on the
     * next call.
     */
    private void updateMatches() {
        matches.clear();
        Iterator<Match> matchIterator = matchListModel.getMatchData().iterator();
        switch (matchCategory) {
            case 0: //upcoming
                while (matchIterator.hasNext()) {
                    Match newMatch = matchIterator.next();
                    // Start times are parsed as seconds, and multiplied by 1000 below to get
                    // milliseconds. A non-numeric start time throws NumberFormatException here.
                    if (newMatch.getStatus().equalsIgnoreCase("2") && Long.parseLong(newMatch.getMatchStartTime()) > ShareText.lastTime) {
                        matches.add(newMatch);
                        Calendar cal = Calendar.getInstance();
                        cal.setTimeInMillis(Long.parseLong(newMatch.getMatchStartTime()) * 1000);
                        if (Calendar.getInstance().get(Calendar.DAY_OF_MONTH) == cal.get(Calendar.DAY_OF_MONTH)) {
                            long currentTime = System.currentTimeMillis();
                            long matchTime = Long.parseLong(newMatch.getMatchStartTime()) * 1000;
                            long notifyTime = 15 * 60 * 1000; //15mins
                            // Example: for a match starting in 60 minutes, triggerTime = 3,600,000
                            // − 900,000 = 2,700,000 ms, so the reminder fires in 45 minutes. A
                            // match starting in 10 minutes gives −300,000 and is skipped by the
                            // test below.
                            long triggerTime = matchTime - (currentTime + notifyTime); //send notification 15mins before match start time
                            // schedule only if time remains more than next 15 mins
                            if (triggerTime + notifyTime > notifyTime) {
                                Notification notification = buildMatchNotification(newMatch.getMatchTitle());
                                scheduleMatchNotification(notification, triggerTime, Integer.parseInt(newMatch.getMatchId()));
                            }
                        }
                    }
                }
                break;
            case 1: //live
                while (matchIterator.hasNext()) {
                    Match newMatch = matchIterator.next();
                    // Statuses 1, 5 and 6 are listed as live as they are. A status 2 match whose
                    // start is before ShareText.lastTime is relabelled 5 and listed here too,
                    // which also keeps it out of the upcoming filter on later rebuilds.
                    if (newMatch.getStatus().equalsIgnoreCase("1") || newMatch.getStatus().equalsIgnoreCase("5") || newMatch.getStatus().equalsIgnoreCase("6"))
                        matches.add(newMatch);
                    else if (newMatch.getStatus().equalsIgnoreCase("2") && Long.parseLong(newMatch.getMatchStartTime()) < ShareText.lastTime) {
                        newMatch.setStatus("5");
                        matches.add(newMatch);
                    }
                }
                break;
            case 2: //completed
                while (matchIterator.hasNext()) {
                    Match newMatch = matchIterator.next();
                    if (newMatch.getStatus().equalsIgnoreCase("3") || newMatch.getStatus().equalsIgnoreCase("4"))
                        matches.add(newMatch);
                }
                break;
        }

        if (matches != null && matches.size() > 0) {

            // order by ascending matchStartTime if upcoming, otherwise descending order
            if (matchCategory == 0)
                Collections.sort(matches, new Comparator<Match>() {
                    // Example: starts 100, 300, 200 sort to 100, 200, 300 for upcoming and to 300,
                    // 200, 100 for live and completed. Equal starts keep their filtered order
                    // because Collections.sort is stable.
                    @Override
                    public int compare(Match match1, Match match2) {
                        if (Long.parseLong(match1.getMatchStartTime()) < Long.parseLong(match2.getMatchStartTime())) {
                            return -1;
                        } else if (Long.parseLong(match1.getMatchStartTime()) > Long.parseLong(match2.getMatchStartTime())) {
                            return 1;
                        } else {
                            return 0;
                        }
                    }
                });
            else
                Collections.sort(matches, new Comparator<Match>() {
                    @Override
                    public int compare(Match match1, Match match2) {
                        if (Long.parseLong(match1.getMatchStartTime()) > Long.parseLong(match2.getMatchStartTime())) {
                            return -1;
                        } else if (Long.parseLong(match1.getMatchStartTime()) < Long.parseLong(match2.getMatchStartTime())) {
                            return 1;
                        } else {
                            return 0;
                        }
                    }
                });

            // Every update builds a fresh MatchListAdapter over the same matches list and passes
            // this fragment as its timer listener, which is how a finished timer calls back into
            // updateMatches.
            llEmptyView.setVisibility(View.GONE);
            recyclerViewMatches.setVisibility(View.VISIBLE);
            btnJoin.setVisibility(View.GONE);
            adapter = new MatchListAdapter(getActivity(), matches, matchListModel.getDataType(), this);
            recyclerViewMatches.setAdapter(adapter);
        } else {
            // Data type 0 gets the general messages. Any other type gets the joined-contest
            // messages plus the join button, whose handler expects a MyContestActivity host.
            if (matchListModel.getDataType() == 0)
                if (matchCategory == 0)
                    emptyView.setText(getString(R.string.no_upcoming));
                else if (matchCategory == 1)
                    emptyView.setText(getString(R.string.no_live));
                else
                    emptyView.setText(getString(R.string.no_completed));
            else {
                btnJoin.setVisibility(View.VISIBLE);
                if (matchCategory == 1)
                    emptyView.setText(getString(R.string.no_live_joined));
                else if (matchCategory == 0)
                    emptyView.setText(getString(R.string.no_upcoming_joined));
                else
                    emptyView.setText(getString(R.string.no_completed_joined));
            }
            llEmptyView.setVisibility(View.VISIBLE);
            recyclerViewMatches.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the reminder with the application context from FacebookSdk, on
     * AlarmBroadcastReceiver's channel. A tap opens MainActivity with CLEAR_TOP through a one-shot
     * PendingIntent. Any exception returns null, and scheduleMatchNotification skips a null
     * notification.
     */
    private Notification buildMatchNotification(String matchTitle) {
        try {
            Intent intent = new Intent(FacebookSdk.getApplicationContext(), MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            PendingIntent pendingIntent = PendingIntent.getActivity(FacebookSdk.getApplicationContext(), 0,
                    intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            return new NotificationCompat.Builder(FacebookSdk.getApplicationContext(), AlarmBroadcastReceiver.CHANNEL_ID)
                    .setLargeIcon(BitmapFactory.decodeResource(FacebookSdk.getApplicationContext().getResources(), R.mipmap.ic_launcher))
                    .setColor(FacebookSdk.getApplicationContext().getResources().getColor(R.color.colorPrimary))
                    .setSmallIcon(R.drawable.ic_logo_white)
                    .setContentTitle(matchTitle + "\uD83C\uDFCF")
                    .setContentText(getResources().getString(R.string.match_reminder))
                    .setAutoCancel(true)
                    .setSound(defaultSoundUri)
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(getResources().getString(R.string.match_reminder)))
                    .setContentIntent(pendingIntent)
                    .build();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * triggerTime is a delay in milliseconds added to elapsedRealtime, so wall-clock changes don't
     * shift the alarm, and the WAKEUP type lets it fire while the device sleeps.
     */
    private void scheduleMatchNotification(Notification notification, long triggerTime, int notifyId) {
        if (notification != null) {
            Intent notificationIntent = new Intent(FacebookSdk.getApplicationContext(), AlarmBroadcastReceiver.class);
            // The cast to int happens before the mask, so the id is the low 28 bits of the clock
            // and never negative; it is separate from the alarm's request code notifyId.
            int newNotifyId = (int) System.currentTimeMillis() & 0xfffffff;
            notificationIntent.putExtra(AlarmBroadcastReceiver.NOTIFICATION_ID_KEY, newNotifyId);
            notificationIntent.putExtra(AlarmBroadcastReceiver.NOTIFICATION_KEY, notification);
            // Using the match id as request code together with FLAG_UPDATE_CURRENT means repeated
            // updateMatches calls replace that match's alarm and extras instead of adding another
            // alarm.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(FacebookSdk.getApplicationContext(), notifyId, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            AlarmManager alarmManager = (AlarmManager) FacebookSdk.getApplicationContext().getSystemService(Context.ALARM_SERVICE);
            // AlarmManager.set is inexact on newer Android versions, so the reminder may arrive
            // somewhat after the 15-minute mark.
            alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + triggerTime, pendingIntent);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (matches == null) // load match list
            if (getActivity() instanceof MainActivity)
                ((MainActivity) getActivity()).loadMatches(false);
            else if (getActivity() instanceof MyContestActivity)
                ((MyContestActivity) getActivity()).loadMatches(false);
    }

    @Override
    public void onTimerFinished() {
        // Rebuilds from the host's current data, so status changes show up at once and reminders
        // for today's upcoming matches are scheduled again.
        updateMatches();
    }

    @OnClick
    public void btnJoinClick() {
        ((MyContestActivity) getActivity()).selectHomeTab();
    }

    public void scrollToTop() {
        // Needs the view bound, since recyclerViewMatches and its layout manager are set up in
        // onCreateView.
        RecyclerView.LayoutManager layoutManager = recyclerViewMatches.getLayoutManager();
        layoutManager.scrollToPosition(0);
    }

    /**
     * Called by MainActivity before its guide points at the first rows of this list: scrolls back
     * to the top, so those rows are the ones laid out. The view must be bound, as for scrollToTop.
     */
    public void prepareForGuide() {
        scrollToTop();
    }
}
