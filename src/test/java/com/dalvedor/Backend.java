/*
 * Shared Robolectric helpers for the screen tests. Running and SignedIn are JUnit base classes
 * that start a fresh StandInServer before each test and stop it after, with SignedIn also writing
 * user 1's session into AppPreferences. idleUntil is how every wait is done: it steps the main
 * looper and sleeps, so that Retrofit answers arriving on other threads get delivered. The rest
 * open screens, find the next started screen, tap views, read texts and snackbars, and lay out
 * lists so that their rows can be read.
 */
package com.dalvedor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.widget.Checkable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvedor.model.vo.Match;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.state.AppPreferences;
import butterknife.internal.DebouncingOnClickListener;
import standin.StandInServer;

/** Test helpers: the stand-in backend, idling the main looper until the app has settled, and the screens. */
final class Backend {
    /**
     * Only static helpers and the nested base classes are used, so the class is never
     * instantiated.
     */
    private Backend() {
    }

    /** Base of the tests run against the stand-in: a fresh one for each test, stopped after it. */
    public abstract static class Running {
        /**
         * Reset for each test by startBackend. Subclasses use it to seed and inspect the server's
         * data.
         */
        StandInServer server;
        AppPreferences prefs;

        @Before
        public void startBackend() throws Exception {
            server = start();
            prefs = AppPreferences.getInstance(RuntimeEnvironment.getApplication());
        }

        @After
        public void stopBackend() {
            // Stopping is static, so it stops whichever server start() began, even if a test
            // failed midway.
            StandInServer.stopRunning();
        }
    }

    /** Base of the tests run with the seed user "1" signed in (signIn); user is its record on the stand-in. */
    public abstract static class SignedIn extends Running {
        /**
         * The server's own record of user 1, so tests can change it in place.
         */
        JsonObject user;

        @Before
        public void signInUser1() {
            // prefs is replaced by the signed-in one. It is the same singleton instance, now
            // filled with user 1's session.
            prefs = signIn(server);
            user = server.users.get("1");
        }
    }

    /**
     * Starts a fresh stand-in backend, with the device as the app expects it: online on a
     * validated network (BaseActivity.isNetworkAvailable asks for one), and ButterKnife taking
     * clicks (it takes one per main-looper turn, and a test that ended right after a click leaves
     * its static switch off).
     */
    static StandInServer start() throws Exception {
        // BaseActivity.isNetworkAvailable reads the active network's capabilities, so the
        // validated flag is set there.
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities validated = ShadowNetworkCapabilities.newInstance();
        shadowOf(validated).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), validated);
        // The private static enabled switch is forced back on by reflection, because a click left
        // in a test's last looper turn would leave it off for the next test.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
        return StandInServer.start();
    }

    /**
     * Signs the stand-in's seed user "1" in, as a login would have left the app: the user's data
     * and a session token the server knows, with the api version the start stores.
     */
    static AppPreferences signIn(StandInServer server) {
        AppPreferences prefs = AppPreferences.getInstance(RuntimeEnvironment.getApplication());
        JsonObject user = server.users.get("1");
        // Set along with the session so that requests go to the api version the app's start would
        // have stored.
        prefs.setApiVersion("v1");
        prefs.setUserId("1");
        prefs.setUserName(user.get("user_name").getAsString());
        prefs.setUserEmail(user.get("email_id").getAsString());
        prefs.setUserPhone(user.get("phone_no").getAsString());
        prefs.setUserState(user.get("state").getAsString());
        prefs.setUserDob(user.get("date_of_birth").getAsString());
        prefs.setTeamName(user.get("user_team_name").getAsString());
        prefs.setReferCode(user.get("refer_code").getAsString());
        prefs.setPhoneVerified(true);
        prefs.setEmailVerified(true);
        prefs.setLoggedIn(true);
        // The token is also registered on the server, mapping it to user 1, so authenticated
        // requests from the app resolve to that user.
        prefs.setToken("token-of-user-1");
        server.tokens.put("token-of-user-1", "1");
        return prefs;
    }

    /**
     * Runs the main looper, its clock moving 100 ms a step, until done is true or about 15 s of
     * real time have passed (Retrofit's answers come from another thread).
     */
    static boolean idleUntil(BooleanSupplier done) throws InterruptedException {
        // 300 steps of 100 ms looper time and 50 ms sleep give about 15 s of real time and 30 s of
        // looper clock before giving up.
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (done.getAsBoolean()) {
                return true;
            }
            // The sleep gives Retrofit's worker thread time to post its answer before the next
            // idle.
            Thread.sleep(50);
        }
        // On timeout this only returns false. Most callers ignore the result, so a timeout shows
        // up as the next assertion failing.
        return false;
    }

    /** The stand-in's own record of the seed match with this id. */
    static JsonObject seedMatch(StandInServer server, String matchId) {
        // The test's own change to a returned object is seen by the server, since it is the same
        // JsonObject in server.data.
        for (JsonElement m : server.data.getAsJsonArray("matches")) {
            if (m.getAsJsonObject().get("match_id").getAsString().equals(matchId)) {
                return m.getAsJsonObject();
            }
        }
        // An unknown id is a test mistake, so this throws instead of returning null.
        throw new IllegalArgumentException(matchId);
    }

    /** The seed match with this id, as the app's Match model (as the match list hands it on). */
    static Match match(StandInServer server, String matchId) {
        // Gson maps the raw seed fields straight onto Match, just as the app's list gets them from
        // the api.
        return new Gson().fromJson(seedMatch(server, matchId), Match.class);
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup() takes the activity through create, start and resume and makes it visible, but
        // does not wait for any network answer.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Starts a screen with the intent and idles until its list (listId) shows the stand-in's rows. */
    static <T extends Activity> T open(Class<T> screen, Intent intent, int listId) throws InterruptedException {
        T activity = open(screen, intent);
        RecyclerView list = activity.findViewById(listId);
        // The wait ends as soon as the adapter has at least one row. Later pages or reloads must
        // be waited for separately.
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return activity;
    }

    /**
     * The next app screen the activity starts (waiting for the stand-in's answer); starts that
     * are no app screen (the phone-number picker) are passed over.
     */
    static Intent next(Activity screen) throws InterruptedException {
        // A one-element array lets the lambda hand its result out, since it cannot assign a local.
        Intent[] found = new Intent[1];
        idleUntil(() -> {
            // This drains the started-activity queue. Intents with no component are discarded for
            // good, not put back.
            for (Intent i; (i = shadowOf(screen).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        // null if no app screen was started within idleUntil's time. assertScreen reports that as
        // "no screen started".
        return found[0];
    }

    static void assertScreen(Class<?> screen, Intent intent) {
        assertNotNull("no screen started", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    /**
     * Taps a view that takes taps (a click listener, or a checkable that toggles), then lets the
     * main looper run, as it would between two taps (ButterKnife takes one a turn).
     */
    static void tap(View view) {
        // A checkable may return false from performClick when it has no listener, so it is still
        // accepted as tapped.
        assertTrue("the view takes no taps", view.performClick() || view instanceof Checkable);
        // One idle per tap lets ButterKnife's debounce switch turn back on before the next tap.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void tap(Activity screen, int id) {
        tap(screen.findViewById(id));
    }

    static String text(View root, int id) {
        // The id must name a TextView or a subclass such as EditText, or the cast throws.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    static String text(Dialog dialog, int id) {
        return text(dialog.getWindow().getDecorView(), id);
    }

    /** The text of the last snackbar (the app shows it as a toast with its own view), or "". */
    static String snackbar() {
        // Toasts without a custom view are not the app's snackbars, so they read as "".
        if (ShadowToast.getLatestToast() == null || ShadowToast.getLatestToast().getView() == null) {
            return "";
        }
        return text(ShadowToast.getLatestToast().getView(), R.id.txtSnack);
    }

    /** Lays the list out tall enough that every row has a view, and returns row i's view. */
    static View row(RecyclerView list, int i) {
        // A fixed 1080 width and a height of up to 50000 let the RecyclerView bind every row
        // instead of only those on one screen.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(50000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        // Throws NullPointerException if row i was not bound, for example when i is past the
        // adapter's count.
        return list.findViewHolderForAdapterPosition(i).itemView;
    }
}
