/*
 * Starts the app's home and account screens against the test server as signed-in user "1" and
 * checks what they show and where their taps lead: sport tabs, banners, match lists, the play
 * mode, reminders, notifications, settings and bottom navigation. `startHome` follows the splash
 * into Main. `rows` and `teams` read lists by forcing a layout, because Robolectric draws nothing.
 * `page` waits for a pager fragment's list. `addMatch` adds matches that start a set number of
 * minutes from the server clock. One test changes the default time zone, and the field below holds
 * the original so that `@After` can restore it.
 */
package com.dalvedor;

import static com.dalvedor.Backend.assertScreen;
import static com.dalvedor.Backend.next;
import static com.dalvedor.Backend.open;
import static com.dalvedor.Backend.tap;
import static com.dalvedor.Backend.text;
import static com.dalvedor.ContestJobsTest.addJoin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.View;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dalvedor.adapter.MatchPagerAdapter;
import com.dalvedor.dialog.DialogGamePlayMode;
import com.dalvedor.model.vo.Match;
import com.dalvedor.utils.AlarmBroadcastReceiver;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import app.state.ShareText;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;
import java.util.stream.Collectors;

import standin.StandInServer;

/** The home jobs: matches, play mode, banners, reminders, my contests, notifications, settings. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest extends Backend.SignedIn {
    /**
     * Captured when the test instance is built, before any test body changes the default.
     */
    private final TimeZone zone = TimeZone.getDefault();

    /**
     * Without this, the zone set by the reminder test would shift the day boundaries of every
     * later test in the same JVM.
     */
    @After
    public void restoreTimeZone() {
        TimeZone.setDefault(zone);
    }

    /** The app's start for a signed-in user: the splash stores the server's settings, then Main. */
    private MainActivity startHome() throws InterruptedException {
        // The splash decides where to go from the server's answer. Running `setup` and then `next`
        // follows that answer the way a user would see it.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent main = next(splash);
        assertScreen(MainActivity.class, main);
        return open(MainActivity.class, main);
    }

    /** The list's rows, laid out (none while the stand-in has not answered). */
    private static List<View> rows(RecyclerView list) {
        // A height of 20000 px is far more than the rows need. One measure and layout pass
        // therefore binds every row, and `getChildCount` covers the whole list rather than only
        // the visible part.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    /** The first team's name on each laid-out row of the list. */
    private static List<String> teams(RecyclerView list) {
        List<String> teams = new ArrayList<>();
        for (View row : rows(list)) {
            teams.add(text(row, R.id.txt_team_1));
        }
        return teams;
    }

    private RecyclerView page(ViewPager pager, int position) throws InterruptedException {
        // The page is set without animation. The fragment and its list are then created later on
        // the looper, so both must be waited for before returning.
        pager.setCurrentItem(position, false);
        Backend.idleUntil(() -> ((MatchPagerAdapter) pager.getAdapter()).getFragment(position) != null
                && ((MatchPagerAdapter) pager.getAdapter()).getFragment(position).recyclerViewMatches != null);
        return ((MatchPagerAdapter) pager.getAdapter()).getFragment(position).recyclerViewMatches;
    }

    /** Adds a cricket match to the stand-in's matches, starting minutes from now. */
    private void addMatch(String id, String status, long minutes) {
        // Deep-copies the first seeded match, so the new match keeps every other field while its
        // id, status, first team name and start time are replaced.
        JsonObject match = server.data.getAsJsonArray("matches").get(0).getAsJsonObject().deepCopy();
        match.addProperty("match_id", id);
        match.addProperty("status", status);
        match.addProperty("team1_name", "T" + id);
        // Start times are seconds on the server clock, so each minute adds 60. Negative minutes
        // give matches that have already started.
        match.addProperty("match_start_time", String.valueOf(StandInServer.now() + 60 * minutes));
        server.data.getAsJsonArray("matches").add(match);
    }

    @Test
    public void homeJob_sportTabsBannersAndUpcomingMatches() throws Exception {
        prefs.setSelectedGameType(0);
        MainActivity main = startHome();

        TabLayout games = main.findViewById(R.id.tab_layout_game);
        assertEquals(4, games.getTabCount());
        assertEquals(main.getString(R.string.football), text(games.getTabAt(1).getCustomView(), R.id.tab_text));
        // Regular mode shows two upcoming cricket matches, DEL and then MUM.
        Backend.idleUntil(() -> teams(main.findViewById(R.id.recycler_view)).size() == 2);
        assertEquals(Arrays.asList("DEL", "MUM"), teams(main.findViewById(R.id.recycler_view)));
        ViewPager banners = main.findViewById(R.id.view_pager);
        Backend.idleUntil(() -> banners.getAdapter() != null);
        // Five pages with the second selected means the banners sit between a copy at each end.
        // Page 1 is the first real banner.
        assertEquals(5, banners.getAdapter().getCount());
        assertEquals(1, banners.getCurrentItem());
        // Paging onto the copy of the first banner at the end (as the 7-s auto-scroll does from the
        // last) lands, once the scroll has settled, on the first banner again. Robolectric draws
        // no frames, so the test drives the pager's scroll as each frame would.
        banners.setCurrentItem(4, true);
        Backend.idleUntil(() -> {
            banners.computeScroll();
            return banners.getCurrentItem() == 1;
        });
        assertEquals(1, banners.getCurrentItem());

        // Row 1 is MUM, match 101. Tapping it opens the contest categories with that match as a
        // parcelable.
        tap(rows(main.findViewById(R.id.recycler_view)).get(1));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ContestCategoriesActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("101", ((Match) next.getParcelableExtra("MATCH_MODEL")).getMatchId());

        // Selecting the football tab stores "2" as the selected game and reloads the list, which
        // then shows only FCG.
        games.getTabAt(1).select();
        assertEquals("2", prefs.getSelectedGame());
        Backend.idleUntil(() -> teams(main.findViewById(R.id.recycler_view)).contains("FCG"));
        assertEquals(Arrays.asList("FCG"), teams(main.findViewById(R.id.recycler_view)));
    }

    /** The server clock that the countdowns read stops while the user is away, and the next load runs it again. */
    @Test
    public void homeRule_serverClockRunsAgainAfterTheUserComesBack() throws Exception {
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        // Runs the full away-and-back cycle first, so the load below happens after the return.
        home.pause().stop().restart().resume();
        // A negative value that no server load writes. When the value turns positive, a load has
        // set the clock.
        ShareText.lastTime = -1_000_000;
        home.get().loadMatches(false);
        Backend.idleUntil(() -> ShareText.lastTime > 0);
        long served = ShareText.lastTime;
        // Three seconds of looper time must move the clock forward by at least 3. This shows it
        // ticks again in whole seconds after the return.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(ShareText.lastTime >= served + 3);
    }

    private static List<Dialog> playModeDialogs() {
        // The shown-dialog list keeps every dialog shown during the test, so the count below
        // covers both starts of the app.
        return ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof DialogGamePlayMode).collect(Collectors.toList());
    }

    /** The play-mode dialog shows on the first launch only, and takes the last of the modes tapped. */
    @Test
    public void homeJob_firstLaunchShowsThePlayModeDialogOnce() throws Exception {
        startHome();
        assertEquals(1, playModeDialogs().size());
        Dialog modes = playModeDialogs().get(0);
        // The two modes are radio buttons in one group. Tapping regular-safe clears safe, and
        // submitting stores mode 2.
        tap(modes.findViewById(R.id.rb_safe));
        tap(modes.findViewById(R.id.rb_regular_safe));
        assertFalse(((RadioButton) modes.findViewById(R.id.rb_safe)).isChecked());
        tap(modes.findViewById(R.id.card_submit));
        assertEquals(Integer.valueOf(2), prefs.getSelectedAppMode());

        // A second start still finds only one play-mode dialog, so the choice made on the first
        // launch suppresses it.
        startHome();
        assertEquals(1, playModeDialogs().size());
    }

    @Test
    public void homeJob_regularSafeSwitchChangesPlayTypeThemeAndBanners() throws Exception {
        MainActivity main = startHome();
        ViewPager banners = main.findViewById(R.id.view_pager);
        Backend.idleUntil(() -> banners.getAdapter() != null);
        // A fresh install starts in safe: the switch is on, the theme's primary color is the safe
        // color, and there is one banner.
        assertTrue(((android.widget.Switch) main.findViewById(R.id.swt_play_type)).isChecked());
        TypedValue safe = new TypedValue();
        main.getTheme().resolveAttribute(R.attr.colorPrimary, safe, true);
        assertEquals(main.getColor(R.color.colorSafe), safe.data);
        assertEquals(1, banners.getAdapter().getCount());
        // A second screen is opened before the switch. Its resume below shows how an open screen
        // reacts to the change.
        ActivityController<NotificationActivity> other = Robolectric.buildActivity(NotificationActivity.class).setup();

        tap(main.findViewById(R.id.tv_regular));

        assertEquals(Integer.valueOf(0), prefs.getSelectedGameType());
        assertEquals(main.getColor(R.color.primaryColor_regular),
                ((ColorDrawable) main.findViewById(R.id.toolbar).getBackground()).getColor());
        TypedValue primary = new TypedValue();
        main.getTheme().resolveAttribute(R.attr.colorPrimary, primary, true);
        assertEquals(main.getColor(R.color.colorPrimary), primary.data);
        // Banners reload for the new mode, so the wait ends when five are present.
        Backend.idleUntil(() -> banners.getAdapter().getCount() == 5);
        assertEquals(5, banners.getAdapter().getCount());
        // On resume, the other screen sees the changed mode. It starts Main and finishes rather
        // than staying in the old theme.
        other.pause().resume();
        assertScreen(MainActivity.class, next(other.get()));
        assertTrue(other.get().isFinishing());
    }

    @Test
    public void matchListRule_splitByStatusAndServerTime() throws Exception {
        // Match 105 has the same status "2" as 109 but started ten minutes ago on the server
        // clock. It is expected under live, not upcoming.
        addMatch("105", "2", -10);
        addMatch("106", "4", -5000);
        addMatch("107", "6", -100);
        addMatch("108", "5", -5);
        addMatch("109", "2", 100);
        // User 1 joins every match, so each one is listed under one of the three tabs.
        for (String id : new String[]{"101", "102", "103", "104", "105", "106", "107", "108", "109"}) {
            addJoin(server, "1", id, "11", "1");
        }
        MyContestActivity mine = open(MyContestActivity.class, new Intent());
        ViewPager pager = mine.findViewById(R.id.tab_view_pager);
        Backend.idleUntil(() -> mine.matchListModel != null);

        RecyclerView upcoming = page(pager, 0);
        Backend.idleUntil(() -> !rows(upcoming).isEmpty());
        assertEquals(Arrays.asList("T109", "DEL", "MUM"), teams(upcoming));
        RecyclerView live = page(pager, 1);
        // The live tab mixes started matches of statuses "5", "2" and "6". T105's row, second in
        // the list, shows the starting-soon text in place of a countdown.
        assertEquals(Arrays.asList("T108", "T105", "RAJ", "T107"), teams(live));
        assertEquals(mine.getString(R.string.starting_soon), text(rows(live).get(1), R.id.txt_timer));
        RecyclerView completed = page(pager, 2);
        assertEquals(Arrays.asList("HYD", "T106"), teams(completed));
    }

    @Test
    public void myContestsJob_joinedMatchesByStatus() throws Exception {
        // User 1 has two contests in 101 and one in 103. The join in 102 belongs to user 2, so 102
        // appears under none of user 1's tabs.
        addJoin(server, "1", "101", "11", "1");
        addJoin(server, "1", "101", "12", "1");
        addJoin(server, "1", "103", "11", "1");
        addJoin(server, "2", "102", "11", "1");
        MainActivity main = startHome();
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_contests);
        MyContestActivity mine = open(MyContestActivity.class, shadowOf(main).getNextStartedActivity());
        ViewPager pager = mine.findViewById(R.id.tab_view_pager);
        Backend.idleUntil(() -> mine.matchListModel != null);

        RecyclerView upcoming = page(pager, 0);
        Backend.idleUntil(() -> !rows(upcoming).isEmpty());
        assertEquals(Arrays.asList("MUM"), teams(upcoming));
        assertEquals("2 " + mine.getString(R.string.contests) + " " + mine.getString(R.string.joined),
                text(rows(upcoming).get(0), R.id.txt_joined_contest));
        tap(rows(upcoming).get(0));
        Intent next = shadowOf(mine).getNextStartedActivity();
        assertEquals(JoinedContestActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("101", ((Match) next.getParcelableExtra("MATCH_MODEL")).getMatchId());

        RecyclerView live = page(pager, 1);
        assertEquals(Arrays.asList("RAJ"), teams(live));
        // A live row opens the completed-contests screen, the same one used for finished matches.
        tap(rows(live).get(0));
        assertScreen(CompletedContestsActivity.class, next(mine));
        assertTrue(teams(page(pager, 2)).isEmpty());
        // The completed page is empty. Its join button sends the user back to Main to find a
        // contest.
        tap(((MatchPagerAdapter) pager.getAdapter()).getFragment(2).getView().findViewById(R.id.btn_join_contest));
        assertScreen(MainActivity.class, next(mine));
    }

    @Test
    public void reminderJob_alarmFifteenMinutesBeforeTodaysMatchThenNotification() throws Exception {
        // The device's day is one where the match an hour from now is still today.
        int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        // Sets an offset that puts local time near noon. With UTC hour 20, for example, the zone
        // is "GMT-08:00". The match an hour away then stays on the same calendar day.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", 12 - utcHour)));
        // Match 105 starts in 60 minutes, so its reminder falls 45 minutes from now. Match 106
        // starts in 10 minutes, already inside the 15-minute window, so it gets no alarm.
        addMatch("105", "2", 60);
        addMatch("106", "2", 10);
        Context app = RuntimeEnvironment.getApplication();
        startHome();
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        Backend.idleUntil(() -> !shadowOf(alarms).getScheduledAlarms().isEmpty());

        ShadowAlarmManager.ScheduledAlarm reminder = null;
        List<Integer> codes = new ArrayList<>();
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) {
            // Each alarm's request code is its match id, which is how 105 is picked out and 106
            // and 101 are shown to be absent.
            codes.add(shadowOf(alarm.operation).getRequestCode());
            if (shadowOf(alarm.operation).getRequestCode() == 105) {
                reminder = alarm;
            }
        }
        assertNotNull(reminder);
        assertFalse(codes.contains(106));
        assertFalse(codes.contains(101));
        assertEquals(AlarmManager.ELAPSED_REALTIME_WAKEUP, reminder.getType());
        long expected = SystemClock.elapsedRealtime() + 45 * 60 * 1000L;
        // Allows 5 s of slack for time that passes between scheduling and this check.
        assertTrue(Math.abs(reminder.getTriggerAtMs() - expected) < 5000);
        assertTrue(shadowOf(reminder.operation).isImmutable());

        Intent delivered = shadowOf(reminder.operation).getSavedIntent();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // While the app is in the foreground, the receiver posts nothing. Only after the process
        // is reported as cached does the same intent post a notification.
        new AlarmBroadcastReceiver().onReceive(app, delivered);
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
        ActivityManager.RunningAppProcessInfo background = new ActivityManager.RunningAppProcessInfo(app.getPackageName(), 1, null);
        background.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Arrays.asList(background));
        new AlarmBroadcastReceiver().onReceive(app, delivered);
        Notification posted = shadowOf(notifications).getAllNotifications().get(0);
        // The notification's channel must exist at the time of posting, and its tap intent must be
        // immutable.
        assertNotNull(notifications.getNotificationChannel(posted.getChannelId()));
        assertTrue(shadowOf(posted.contentIntent).isImmutable());
        assertTrue(shadowOf(posted).getContentTitle().toString().startsWith("MUM vs CHE"));
    }

    @Test
    public void notificationsJob_rowsOpenTheScreenTheirTypeNames() throws Exception {
        MainActivity main = startHome();
        tap(main.findViewById(R.id.iv_notification));
        NotificationActivity list = open(NotificationActivity.class, shadowOf(main).getNextStartedActivity());
        RecyclerView recycler = list.findViewById(R.id.recycler_view);
        // Waits for all five notification rows. Each one has a type that chooses the screen it
        // opens.
        Backend.idleUntil(() -> rows(recycler).size() == 5);

        List<View> rows = rows(recycler);
        assertEquals("MUM vs CHE is open", text(rows.get(0), R.id.tv_title));
        // Row 1's time was two hours before the server clock, and it is printed as "2 hrs ago"
        // from string resources.
        assertEquals("2 " + list.getString(R.string.hrs) + " " + list.getString(R.string.ago), text(rows.get(1), R.id.tv_time));
        tap(rows.get(0));
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(ContestCategoriesActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("101", next.getStringExtra("MATCH_ID"));
        // A league notification opens that league's detail by id, here 1011.
        tap(rows.get(1));
        next = shadowOf(list).getNextStartedActivity();
        assertEquals(ContestDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1011", next.getStringExtra("LEAGUE_ID"));
        tap(rows.get(2));
        assertScreen(AccountActivity.class, next(list));
        tap(rows.get(3));
        assertScreen(InviteFriendsActivity.class, next(list));
        tap(rows.get(4));
        next = shadowOf(list).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://sportsapp.example/appapi/api/point_system", next.getStringExtra("URL"));
    }

    @Test
    public void settingsJob_languageIsStoredAndTheScreensShowItAfterTheRestart() throws Exception {
        MoreActivity more = open(MoreActivity.class, new Intent());
        tap(more.findViewById(R.id.ll_language));
        // Choosing Hindi stores "hi" and finishes More. It then restarts itself, so the new screen
        // is built with the Hindi locale.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.rb_hindi));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.card_submit));

        assertEquals("hi", prefs.getAppLanguage());
        assertTrue(more.isFinishing());
        // The reopened More screen must carry the Hindi configuration, and its version line uses
        // the Hindi string.
        MoreActivity again = open(MoreActivity.class, shadowOf(more).getNextStartedActivity());
        assertEquals("hi", again.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals("ऐप संस्करण 3.3.2", text(again, R.id.tv_app_version));
        tap(again.findViewById(R.id.ll_language));
        assertTrue(((android.widget.RadioButton) ShadowDialog.getLatestDialog().findViewById(R.id.rb_hindi)).isChecked());
    }

    @Test
    public void settingsJob_playModeIsStoredAndShapesHome() throws Exception {
        MoreActivity more = open(MoreActivity.class, new Intent());
        tap(more.findViewById(R.id.ll_setting));
        // Choosing regular stores 0 both as the app mode and as the game type, and then starts
        // Main.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.rb_regular));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.card_submit));

        assertEquals(Integer.valueOf(0), prefs.getSelectedAppMode());
        assertEquals(Integer.valueOf(0), prefs.getSelectedGameType());
        MainActivity main = open(MainActivity.class, shadowOf(more).getNextStartedActivity());
        // In this mode, Main shows the single-mode header, hides the dual-mode one and removes the
        // wallet item from the navigation.
        assertEquals(View.VISIBLE, main.findViewById(R.id.rl_single_aap_mode).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.rl_dual_aap_mode).getVisibility());
        assertFalse(((BottomNavigationView) main.findViewById(R.id.navigation)).getMenu().findItem(R.id.navigation_wallet).isVisible());
        assertEquals(main.getColor(R.color.primaryColor_regular),
                ((ColorDrawable) main.findViewById(R.id.toolbar).getBackground()).getColor());
    }

    @Test
    public void bottomNavigationJob_opensEachScreen() throws Exception {
        MainActivity main = startHome();
        BottomNavigationView navigation = main.findViewById(R.id.navigation);
        // Items and screens pair up by index, so the two arrays must stay in the same order.
        int[] items = {R.id.navigation_contests, R.id.navigation_wallet, R.id.navigation_more, R.id.navigation_accounts, R.id.navigation_home};
        Class<?>[] screens = {MyContestActivity.class, AccountActivity.class, MoreActivity.class, MyProfileActivity.class, MainActivity.class};
        for (int i = 0; i < items.length; i++) {
            navigation.setSelectedItemId(items[i]);
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            // Every navigation target, including Home itself, is started with CLEAR_TOP. This
            // keeps repeated taps from stacking copies of a screen.
            assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        }
    }
}
