/*
 * Runs SplashActivity against the backend under different version settings and session states. It
 * then checks the next screen, the update dialog, toasts and the stored preferences. serverVersion
 * edits the app_data that the backend's app response carries. Each test builds the activity with
 * setup() and either reads the next started intent through Backend.next, or waits with idleUntil
 * for a dialog or toast when the version check decides the path.
 */
package com.dalvedor;

import static com.dalvedor.Backend.assertScreen;
import static com.dalvedor.Backend.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** App start: the version check against the stand-in backend, and where the app goes next. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest extends Backend.Running {

    /**
     * Both values are written as strings into app_data, where force_update "1" makes the update
     * forced and "0" makes it optional.
     */
    private void serverVersion(String version, String force) {
        server.data.getAsJsonObject("app").getAsJsonObject("app_data").addProperty("app_version", version);
        server.data.getAsJsonObject("app").getAsJsonObject("app_data").addProperty("force_update", force);
    }

    @Test
    public void freshInstallGoesToLoginAndStoresTheServerSettings() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        assertScreen(LoginRegisterActivity.class, next(splash));
        // These settings come from the server's app response and are stored before the app moves
        // on to login.
        assertEquals("v1", prefs.getApiVersion());
        assertEquals(Integer.valueOf(6), prefs.getMaxTeam());
        assertTrue(prefs.getActiveGames().contains("kabaddi"));
    }

    @Test
    public void optionalUpdateCanBePutOffAndIsRemembered() throws Exception {
        // 3.4.0 is a version the app treats as newer than its own, which is why the dialog
        // appears.
        serverVersion("3.4.0", "0");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Backend.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog update = ShadowDialog.getLatestDialog();
        // txtNote shows only for a forced update and stays hidden for an optional one.
        assertEquals(View.GONE, update.findViewById(R.id.txtNote).getVisibility());

        update.findViewById(R.id.btnCancel).performClick();

        assertScreen(LoginRegisterActivity.class, next(splash));
        assertTrue(prefs.isAppUpdateCanceled());
        // The reset leaves only dialogs from the second launch to be seen, and the stored cancel
        // flag must keep this one from showing.
        ShadowDialog.reset();
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertScreen(LoginRegisterActivity.class, next(again));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void forcedUpdateOffersNoWayIn() throws Exception {
        serverVersion("3.4.0", "1");
        // A cancel remembered from before must not let a forced update be skipped.
        prefs.setAppUpdateCanceled(true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Backend.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog update = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, update.findViewById(R.id.txtNote).getVisibility());

        update.findViewById(R.id.btnCancel).performClick();

        assertTrue(splash.isFinishing());
        // A condition that never holds makes idleUntil just run pending work, so any delayed start
        // would show up in the check below.
        Backend.idleUntil(() -> false);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void withTheBackendDownTheAppWaitsAndRetries() throws Exception {
        // With the server stopped, the version call fails. The splash shows a waiting toast and
        // starts nothing.
        StandInServer.stopRunning();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Backend.idleUntil(() -> ShadowToast.getLatestToast() != null);

        assertEquals(splash.getString(R.string.waiting_for_connection), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(splash).peekNextStartedActivity());

        // Restarting the backend lets the splash's next attempt succeed without relaunching the
        // activity.
        Backend.start();
        assertScreen(LoginRegisterActivity.class, next(splash));
    }

    @Test
    public void anExpiredSessionSignsOutAndARenewedTokenIsStored() throws Exception {
        prefs.setLoggedIn(true);
        prefs.setUserId("7");
        // An expired token sends the app to login with TOKEN_EXPIRED set, and clears both the
        // logged-in flag and the user id.
        prefs.setToken("expired-token");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        Intent login = next(splash);
        assertScreen(LoginRegisterActivity.class, login);
        assertTrue(login.getBooleanExtra("TOKEN_EXPIRED", false));
        assertFalse(prefs.isLoggedIn());
        assertEquals("", prefs.getUserId());

        prefs.setLoggedIn(true);
        // live-token is registered for user 7, so the session check passes. The server then swaps
        // it for a new token that the preferences now hold, and live-token itself is gone.
        server.tokens.put("live-token", "7");
        prefs.setToken("live-token");
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertScreen(MainActivity.class, next(again));
        assertEquals("7", server.tokens.get(prefs.getToken()));
        assertFalse(server.tokens.containsKey("live-token"));
    }
}
