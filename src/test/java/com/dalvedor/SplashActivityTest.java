package com.dalvedor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.state.AppPreferences;
import standin.StandInServer;

/** App start: the version check against the stand-in backend, and where the app goes next. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private StandInServer server;
    private AppPreferences prefs;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        prefs = AppPreferences.getInstance(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        StandInServer.stopRunning();
    }

    private Intent nextScreen(SplashActivity splash) throws InterruptedException {
        Backend.idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        return shadowOf(splash).getNextStartedActivity();
    }

    private void serverVersion(String version, String force) {
        server.data.getAsJsonObject("app").getAsJsonObject("app_data").addProperty("app_version", version);
        server.data.getAsJsonObject("app").getAsJsonObject("app_data").addProperty("force_update", force);
    }

    @Test
    public void freshInstallGoesToLoginAndStoresTheServerSettings() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        assertEquals(LoginRegisterActivity.class.getName(), nextScreen(splash).getComponent().getClassName());
        assertEquals("v1", prefs.getApiVersion());
        assertEquals(Integer.valueOf(6), prefs.getMaxTeam());
        assertTrue(prefs.getActiveGames().contains("kabaddi"));
    }

    @Test
    public void loggedInUserGoesToMain() throws Exception {
        prefs.setLoggedIn(true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        assertEquals(MainActivity.class.getName(), nextScreen(splash).getComponent().getClassName());
    }

    @Test
    public void optionalUpdateCanBePutOffAndIsRemembered() throws Exception {
        serverVersion("3.4.0", "0");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Backend.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog update = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, update.findViewById(R.id.txtNote).getVisibility());

        update.findViewById(R.id.btnCancel).performClick();

        assertEquals(LoginRegisterActivity.class.getName(), nextScreen(splash).getComponent().getClassName());
        assertTrue(prefs.isAppUpdateCanceled());
        ShadowDialog.reset();
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(LoginRegisterActivity.class.getName(), nextScreen(again).getComponent().getClassName());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void forcedUpdateOffersNoWayIn() throws Exception {
        serverVersion("3.4.0", "1");
        prefs.setAppUpdateCanceled(true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Backend.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog update = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, update.findViewById(R.id.txtNote).getVisibility());

        update.findViewById(R.id.btnCancel).performClick();

        assertTrue(splash.isFinishing());
        Backend.idleUntil(() -> false == true);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void withTheBackendDownTheAppWaitsAndRetries() throws Exception {
        StandInServer.stopRunning();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Backend.idleUntil(() -> ShadowToast.getLatestToast() != null);

        assertEquals(splash.getString(R.string.waiting_for_connection), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(splash).peekNextStartedActivity());

        Backend.start();
        assertEquals(LoginRegisterActivity.class.getName(), nextScreen(splash).getComponent().getClassName());
    }

    @Test
    public void anExpiredSessionSignsOutAndARenewedTokenIsStored() throws Exception {
        prefs.setLoggedIn(true);
        prefs.setUserId("7");
        prefs.setToken("expired-token");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        Intent login = nextScreen(splash);
        assertEquals(LoginRegisterActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("TOKEN_EXPIRED", false));
        assertFalse(prefs.isLoggedIn());
        assertEquals("", prefs.getUserId());

        prefs.setLoggedIn(true);
        server.tokens.put("live-token", "7");
        prefs.setToken("live-token");
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), nextScreen(again).getComponent().getClassName());
        assertEquals("7", server.tokens.get(prefs.getToken()));
        assertFalse(server.tokens.containsKey("live-token"));
    }
}
