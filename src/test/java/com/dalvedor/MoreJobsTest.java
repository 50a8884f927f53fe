/*
 * Checks the screens reached from the More tab and its neighbours (web info pages, refer-a-friend,
 * invited friends, support and feedback) against a signed-in user supplied by Backend.SignedIn.
 * Each screen is built with Robolectric and driven by a local tap that both clicks a view and pops
 * the intent it started, so a test can assert which screen, action, package or extras came out.
 * Intents taken from one screen are often fed back in to build the next, which checks the hand-off
 * end to end. Steps that reach the server wait with Backend.idleUntil and then read its users map
 * or data arrays.
 */
package com.dalvedor;

import static com.dalvedor.Backend.row;
import static com.dalvedor.Backend.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RatingBar;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.state.ShareText;

/** The "more" jobs: info pages, refer friends, support and feedback, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MoreJobsTest extends Backend.SignedIn {

    /** Taps a view (Backend.tap), returning the screen it started, if any. */
    private static Intent tap(Activity activity, int viewId) {
        // getNextStartedActivity removes the intent it returns, so each tap consumes its own
        // intent and returns null when nothing was started.
        Backend.tap(activity, viewId);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Opens the More tab, taps one of its rows and checks that it started the given screen. */
    private static Intent fromMore(int rowId, Class<?> screen) {
        // Builds a fresh MoreActivity on every call, so earlier taps leave no queued intents
        // behind.
        Intent started = tap(Robolectric.buildActivity(MoreActivity.class).setup().get(), rowId);
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return started;
    }

    @Test
    public void infoPagesOpenInTheWebViewUnderTheirTitles() {
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
        // The three arrays run in parallel by index: row, page name that ends the URL, and toolbar
        // title.
        int[] rows = {R.id.ll_about_us, R.id.ll_faq, R.id.ll_how_to_play, R.id.ll_legality, R.id.ll_point_system, R.id.ll_terms};
        String[] pages = {"about_us", "faq", "how_to_play", "legality", "point_system", "terms"};
        String[] titles = {"ABOUT US", "FAQ", "HOW TO PLAY", "LEGALITY", "POINT SYSTEM", "TERMS AND CONDITIONS"};
        for (int i = 0; i < rows.length; i++) {
            Intent page = tap(more, rows[i]);
            assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
            assertTrue(page.getStringExtra("URL").endsWith("/" + pages[i]));

            // Builds the web screen from the very intent the row produced, so its extras are
            // checked as the screen receives them.
            WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
            assertEquals(titles[i], ((Toolbar) web.findViewById(R.id.toolbar)).getTitle().toString());
            // The web view must load the URL extra unchanged.
            assertEquals(page.getStringExtra("URL"), shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
        }
    }

    @Test
    public void theOffersPagesReachTheWebViewToo() {
        AccountActivity account = Robolectric.buildActivity(AccountActivity.class).setup().get();
        Intent offers = tap(account, R.id.card_offers);
        assertEquals(WebViewActivity.class.getName(), offers.getComponent().getClassName());
        // This screen passes its title as an extra, while the scratch-offers title below is
        // checked on the built toolbar.
        assertEquals("OFFERS", offers.getStringExtra("TITLE"));
        RewardActivity rewards = Robolectric.buildActivity(RewardActivity.class).setup().get();
        Intent scratchOffers = tap(rewards, R.id.txt_view_offers);
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, scratchOffers).setup().get();
        assertEquals("SCRATCH OFFERS", ((Toolbar) web.findViewById(R.id.toolbar)).getTitle().toString());
        assertEquals(scratchOffers.getStringExtra("URL"), shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void referFriendsSharesAndCopiesTheUsersReferCode() {
        InviteFriendsActivity invite = Robolectric.buildActivity(InviteFriendsActivity.class, fromMore(R.id.ll_invite_friend, InviteFriendsActivity.class)).setup().get();
        // The expected text is built with the same ShareText helper from the user's refer code, so
        // the tests do not depend on its wording.
        String shareText = ShareText.buildReferShareText("RAVI100");
        assertEquals("RAVI100", text(invite, R.id.txt_invite_code));

        Intent whatsApp = tap(invite, R.id.txt_whats_app);
        assertEquals(Intent.ACTION_SEND, whatsApp.getAction());
        // The share intent is tied to one package instead of going through a chooser.
        assertEquals("com.whatsapp", whatsApp.getPackage());
        assertEquals(shareText, whatsApp.getStringExtra(Intent.EXTRA_TEXT));

        Intent chooser = tap(invite, R.id.txt_more_options);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real share intent in EXTRA_INTENT, and that inner intent must
        // carry the same text.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(shareText, share.getStringExtra(Intent.EXTRA_TEXT));

        // A long click on the code copies it to the clipboard and confirms it with a toast.
        invite.findViewById(R.id.txt_invite_code).performLongClick();
        ClipboardManager clipboard = (ClipboardManager) invite.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("RAVI100", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied to clipboard", ShadowToast.getTextOfLatestToast());

        Intent howItWorks = tap(invite, R.id.txt_how_it_work);
        assertEquals(HowItWorkActivity.class.getName(), howItWorks.getComponent().getClassName());
        HowItWorkActivity how = Robolectric.buildActivity(HowItWorkActivity.class, howItWorks).setup().get();
        assertEquals("HOW IT WORKS", ((Toolbar) how.findViewById(R.id.toolbar)).getTitle().toString());
        assertFalse(text(how, R.id.txt_your_cash_bonus).isEmpty());

        tap(invite, R.id.txt_rule_of_fair_play);
        Dialog rules = ShadowDialog.getLatestDialog();
        // The terms link inside the rules dialog starts its intent from the invite screen, so it
        // is read from that activity's queue.
        rules.findViewById(R.id.txt_tc).performClick();
        Intent terms = shadowOf(invite).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), terms.getComponent().getClassName());
        assertTrue(terms.getStringExtra("URL").endsWith("/term_condition"));
    }

    @Test
    public void invitedFriendsListShowsTheFriendsWhoUsedTheReferCode() throws Exception {
        InviteFriendsActivity invite = Robolectric.buildActivity(InviteFriendsActivity.class).setup().get();
        // The joined count is filled in only after the server answers, so the test waits for
        // non-empty text.
        Backend.idleUntil(() -> !text(invite, R.id.tv_joined).isEmpty());
        assertEquals("2 Friends joined", text(invite, R.id.tv_joined));

        Intent listIntent = tap(invite, R.id.ll_bottom);
        assertEquals(InvitedFriendListActivity.class.getName(), listIntent.getComponent().getClassName());
        InvitedFriendListActivity list = Robolectric.buildActivity(InvitedFriendListActivity.class, listIntent).setup().get();
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        Backend.idleUntil(() -> rows.getAdapter().getItemCount() == 2);
        // Lowest earner first: Meera has earned 12.50 of her 100, Anil 40.
        View first = row(rows, 0);
        assertEquals("MeeraStars", text(first, R.id.txt_friend_name));
        assertTrue(text(first, R.id.txt_invited_amount).endsWith("87.50"));
        assertEquals("2 Friends joined", text(list, R.id.tv_friends_joined));
        assertEquals(52, ((ProgressBar) list.findViewById(R.id.pb_invited_friends)).getProgress());
        assertEquals(200, ((ProgressBar) list.findViewById(R.id.pb_invited_friends)).getMax());
        assertTrue(text(list, R.id.txt_received).endsWith("52.50"));
    }

    @Test
    public void withNoInvitedFriendsTheListStaysClosed() throws Exception {
        // Removing the referral link from both users leaves the server with no invited friends.
        server.users.get("901").remove("referred_by");
        server.users.get("902").remove("referred_by");
        InviteFriendsActivity invite = Robolectric.buildActivity(InviteFriendsActivity.class).setup().get();
        Backend.idleUntil(() -> !text(invite, R.id.tv_joined).isEmpty());

        assertEquals(invite.getString(R.string.not_invited_friends), text(invite, R.id.tv_joined));
        // The bottom row stays visible but starts nothing when tapped.
        assertEquals(View.VISIBLE, invite.findViewById(R.id.ll_bottom).getVisibility());
        assertEquals(View.GONE, invite.findViewById(R.id.img_joined).getVisibility());
        assertNull(tap(invite, R.id.ll_bottom));

        // A count handed in by the caller is shown as it is, with the singular for one friend.
        InviteFriendsActivity given = Robolectric.buildActivity(InviteFriendsActivity.class,
                new Intent().putExtra("JOINED", 1)).setup().get();
        assertEquals("1 Friend joined", text(given, R.id.tv_joined));
        // A count given by the caller makes the same row open the list.
        assertEquals(InvitedFriendListActivity.class.getName(), tap(given, R.id.ll_bottom).getComponent().getClassName());
    }

    @Test
    public void supportOpensTheDialerMailAndWhatsApp() {
        SupportActivity support = Robolectric.buildActivity(SupportActivity.class, fromMore(R.id.btn_support, SupportActivity.class)).setup().get();

        // The dialer is opened with the number already filled in, and no call is placed.
        Intent call = tap(support, R.id.btn_call_us);
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:0100-5550123", call.getDataString());
        Intent mail = tap(support, R.id.btn_email_us);
        // Mail is sent as a VIEW intent with a mailto URI, and WhatsApp as a web link.
        assertEquals(Intent.ACTION_VIEW, mail.getAction());
        assertEquals("mailto:support@helpdesk.example", mail.getDataString());
        Intent whatsApp = tap(support, R.id.btn_whatsApp);
        assertEquals("https://wa.me/910000000000", whatsApp.getDataString());
    }

    @Test
    public void supportSaysSoWhenNoAppTakesMailOrWhatsApp() {
        // With activity checking on, Robolectric throws ActivityNotFoundException for an intent
        // that no activity resolves, so this test reaches the screen's failure path.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        SupportActivity support = Robolectric.buildActivity(SupportActivity.class).setup().get();

        // Nothing is started; the screen handles the failure and shows a toast instead of
        // crashing.
        assertNull(tap(support, R.id.btn_email_us));
        assertEquals("There is no email client installed.", ShadowToast.getTextOfLatestToast());
        assertNull(tap(support, R.id.btn_whatsApp));
        assertEquals("WhatsApp not Installed.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void feedbackIsSentWithItsRating() throws Exception {
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class, fromMore(R.id.ll_feedback, FeedbackActivity.class)).setup().get();
        // The email field is filled in beforehand from the signed-in user's stored email.
        assertEquals("ravi@example.com", text(feedback, R.id.edt_email));
        ((EditText) feedback.findViewById(R.id.edt_message)).setText("  Love the live scores  ");
        ((RatingBar) feedback.findViewById(R.id.rating_bar)).setRating(4);

        tap(feedback, R.id.btn_feedback);
        // The screen closes itself only after the server accepts the feedback.
        Backend.idleUntil(feedback::isFinishing);

        JsonObject sent = server.data.getAsJsonArray("more_feedback").get(0).getAsJsonObject();
        assertEquals("1", sent.get("user_id").getAsString());
        assertEquals("ravi@example.com", sent.get("user_email").getAsString());
        // The message is trimmed before sending, and the rating is sent as a float string.
        assertEquals("Love the live scores", sent.get("feedback").getAsString());
        assertEquals("4.0", sent.get("rating").getAsString());
        assertEquals("Thank you for your feedback", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void feedbackChecksEmailAndMessageAndKeepsTheScreenOnARefusal() throws Exception {
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        EditText email = feedback.findViewById(R.id.edt_email);
        TextInputLayout emailLayout = feedback.findViewById(R.id.til_email);
        EditText message = feedback.findViewById(R.id.edt_message);

        // Whitespace alone counts as an empty email.
        email.setText(" ");
        tap(feedback, R.id.btn_feedback);
        assertEquals(feedback.getString(R.string.please_enter_email_address), emailLayout.getError().toString());
        email.setText("ravi@example");
        tap(feedback, R.id.btn_feedback);
        assertEquals(feedback.getString(R.string.please_enter_valid_email_address), emailLayout.getError().toString());
        email.setText("ravi@example.com");
        // Typing into the field clears its error at once.
        assertNull(emailLayout.getError());
        tap(feedback, R.id.btn_feedback);
        // An empty message is reported by toast, not as a field error, and nothing reaches the
        // server.
        assertEquals(feedback.getString(R.string.please_enter_message), ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.data.getAsJsonArray("more_feedback").size());

        // The server refuses a user it does not know: its message shows and the screen stays.
        prefs.setUserId("77");
        message.setText("Hello");
        tap(feedback, R.id.btn_feedback);
        Backend.idleUntil(() -> "Unknown user".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Unknown user", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
    }
}
