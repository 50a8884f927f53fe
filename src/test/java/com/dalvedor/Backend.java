package com.dalvedor;

import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.state.AppPreferences;
import butterknife.internal.DebouncingOnClickListener;
import standin.StandInServer;

/** Test helpers: the stand-in backend, and idling the main looper until the app has settled. */
final class Backend {
    private Backend() {
    }

    /**
     * Starts a fresh stand-in backend, with the device as the app expects it: online on a
     * validated network (BaseActivity.isNetworkAvailable asks for one), and ButterKnife taking
     * clicks (it takes one per main-looper turn, and a test that ended right after a click leaves
     * its static switch off).
     */
    static StandInServer start() throws Exception {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities validated = ShadowNetworkCapabilities.newInstance();
        shadowOf(validated).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), validated);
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
        prefs.setToken("token-of-user-1");
        server.tokens.put("token-of-user-1", "1");
        return prefs;
    }

    /**
     * Runs the main looper, its clock moving 100 ms a step, until done is true or about 15 s of
     * real time have passed (Retrofit's answers come from another thread).
     */
    static boolean idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (done.getAsBoolean()) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }
}
