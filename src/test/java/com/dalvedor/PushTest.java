/*
 * Hands data messages directly to the app's FirebaseMessagingService, and token refreshes to
 * FirebaseInstanceIdService, under Robolectric. push clears the notification manager, delivers a
 * message built from a title, a body and an action_data string, and returns the one notification
 * posted. opens reads the intent saved inside that notification's content PendingIntent. The
 * message tests map each action_data type to the screen or view it must open, with anything
 * unmapped or not JSON falling back to MainActivity. The token tests check that a refreshed token
 * is stored in the preferences whether or not the server accepts it.
 */
package com.dalvedor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.dalvedor.services.FirebaseInstanceIdService;
import com.dalvedor.services.FirebaseMessagingService;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Push notifications: a message posts a notification that opens its screen; token refresh. */
@RunWith(RobolectricTestRunner.class)
public class PushTest extends Backend.Running {
    /**
     * Robolectric's shadow of this manager records every posted notification and channel, which
     * the tests read back.
     */
    private final NotificationManager notifications =
            (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);

    /** Plays the push host: delivers a message with this action_data, returns what was posted. */
    private Notification push(String actionData) {
        // Clearing first leaves only this message's notification in the list. That keeps the check
        // for exactly one valid across many calls in one test.
        notifications.cancelAll();
        Map<String, String> data = new HashMap<>();
        data.put("title", "Match starts soon");
        data.put("body", "Join a contest now");
        data.put("action_data", actionData);
        // setupService runs the service's onCreate, and the message is then handed straight to
        // onMessageReceived, as the framework would do after delivery.
        Robolectric.setupService(FirebaseMessagingService.class).onMessageReceived(new RemoteMessage(data));
        List<Notification> posted = shadowOf(notifications).getAllNotifications();
        assertEquals(1, posted.size());
        return posted.get(0);
    }

    private static Intent opens(Notification notification) {
        // The saved intent is the one the notification would launch when tapped.
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    @Test
    public void pushNotificationOpensTheContestItNames() {
        // Type 2 with match, game and league ids opens the contest detail. is_safe_play arrives as
        // a JSON number and is passed on as an int extra.
        Notification notification = push("{\"type\":2,\"match_id\":\"101\",\"game_id\":\"1\",\"league_id\":\"7\",\"is_safe_play\":1}");

        assertEquals("DalveDor", notification.getChannelId());
        assertNotNull(notifications.getNotificationChannel("DalveDor"));
        assertEquals("Match starts soon", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Join a contest now", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertTrue(shadowOf(notification.contentIntent).isActivity());
        assertTrue(shadowOf(notification.contentIntent).isImmutable());
        Intent intent = opens(notification);
        assertEquals(ContestDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("101", intent.getStringExtra("MATCH_ID"));
        assertEquals("1", intent.getStringExtra("GAME_ID"));
        assertEquals("7", intent.getStringExtra("LEAGUE_ID"));
        // The default of -1 makes a missing extra fail instead of matching by chance.
        assertEquals(1, intent.getIntExtra("IS_SAFE_PLAY", -1));
    }

    @Test
    public void pushNotificationTypesOpenTheirScreensAndAnythingElseOpensHome() {
        // push empties the notification list each time, so these calls can run back to back.
        Intent categories = opens(push("{\"type\":1,\"match_id\":\"102\",\"game_id\":\"1\"}"));
        assertEquals(ContestCategoriesActivity.class.getName(), categories.getComponent().getClassName());
        assertEquals("102", categories.getStringExtra("MATCH_ID"));
        assertEquals(AccountActivity.class.getName(), opens(push("{\"type\":3}")).getComponent().getClassName());
        assertEquals(InviteFriendsActivity.class.getName(), opens(push("{\"type\":4}")).getComponent().getClassName());
        Intent page = opens(push("{\"type\":6,\"redirect_url\":\"https://service.example/offers\"}"));
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://service.example/offers", page.getStringExtra("URL"));
        assertEquals(RewardActivity.class.getName(), opens(push("{\"type\":7}")).getComponent().getClassName());
        // Type 8 opens the URL outside the app with ACTION_VIEW, so its intent carries an action
        // and data instead of a component, unlike type 6.
        Intent browser = opens(push("{\"type\":8,\"redirect_url\":\"https://service.example/news\"}"));
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://service.example/news", browser.getDataString());
        // Type 5 has no screen of its own and, like text that is not JSON, falls back to
        // MainActivity.
        assertEquals(MainActivity.class.getName(), opens(push("{\"type\":5}")).getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), opens(push("not json")).getComponent().getClassName());
    }

    @Test
    public void tokenRefreshStoresTheTokenAndSendsItToTheServer() throws Exception {
        Backend.signIn(server);
        // issueToken sets the token that the refresh service reads.
        FirebaseInstanceId.issueToken("push-token-2");

        Robolectric.setupService(FirebaseInstanceIdService.class).onTokenRefresh();

        assertEquals("push-token-2", prefs.getFirebaseId());
        // The upload runs in the background. The result of idleUntil is ignored here, and the
        // assertion below fails if fcm_id never arrived.
        Backend.idleUntil(() -> server.users.get("1").has("fcm_id"));
        assertEquals("push-token-2", server.users.get("1").get("fcm_id").getAsString());
    }

    @Test
    public void aTokenTheServerRefusesIsStillKeptAndItsMessageShown() throws Exception {
        Backend.signIn(server);
        // User id 77 makes the server refuse the token. The token must still be kept in the
        // preferences, and the server's message shown as a toast.
        prefs.setUserId("77");
        FirebaseInstanceId.issueToken("push-token-3");

        Robolectric.setupService(FirebaseInstanceIdService.class).onTokenRefresh();

        assertEquals("push-token-3", prefs.getFirebaseId());
        Backend.idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Unknown user or token", ShadowToast.getTextOfLatestToast());
    }
}
