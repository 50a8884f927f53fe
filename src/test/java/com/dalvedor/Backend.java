package com.dalvedor;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.state.AppPreferences;
import standin.StandInServer;

/** Test helpers: the stand-in backend, and idling the main looper until the app has settled. */
final class Backend {
    private Backend() {
    }

    static StandInServer start() throws Exception {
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
