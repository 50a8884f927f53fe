/*
 * Tests the ScratchCard view on its own and ScratchActivity as a whole. Native graphics mode lets
 * the cover really be drawn and wiped. stroke sends one down, move and up gesture to a view. card
 * builds the ScratchCardData that the activity takes from its REWARD_MODEL extra. The first test
 * reads the share the scratch listener reports after each stroke. The second opens an already
 * scratched card and a losing one, and checks the losing card's server record, the wallet's bonus
 * amount and which views are left showing.
 */
package com.dalvedor;

import static com.dalvedor.Backend.open;
import static com.dalvedor.Backend.text;
import static com.dalvedor.WalletJobsTest.walletOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.dalvedor.model.RewardModel;
import com.dalvedor.utils.views.ScratchCard;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Scratch cards: the cover the finger wipes, and what a scratched or losing card shows. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScratchCardTest extends Backend.SignedIn {

    /** One finger stroke from (x1, y1) to (x2, y2). */
    static void stroke(View card, float x1, float y1, float x2, float y2) {
        // All three events share one down time, so the view treats them as a single gesture.
        long t = SystemClock.uptimeMillis();
        card.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x1, y1, 0));
        // The only move goes to the midpoint, so the wiped path runs from the start point through
        // the middle to the end point.
        card.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, (x1 + x2) / 2, (y1 + y2) / 2, 0));
        card.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x2, y2, 0));
    }

    private static RewardModel.ScratchCardData card(String id, String amount, String scratched) {
        RewardModel.ScratchCardData card = new RewardModel.ScratchCardData();
        card.setScratchCardId(id);
        card.setScratchAmount(amount);
        card.setIsScratched(scratched);
        card.setDepositedAmount("100");
        card.setDateAdded("2024-05-20 09:30:00");
        return card;
    }

    @Test
    public void scratchCardReportsTheShareOfTheCoverItsStrokesWiped() {
        ScratchCard card = new ScratchCard(RuntimeEnvironment.getApplication());
        // The view has no parent, so layout gives it its 300 by 100 size by hand.
        card.layout(0, 0, 300, 100);
        List<Float> heard = new ArrayList<>();
        card.setOnScratchListener((c, share) -> heard.add(share));

        // A stroke 40 pixels long across the middle of a 300 by 100 cover must report a share
        // above 0 and below 0.2.
        stroke(card, 20, 50, 60, 50);
        float first = heard.get(heard.size() - 1);
        assertTrue("a short stroke wipes a little: " + first, first > 0 && first < 0.2);
        // Six strokes at y = 0, 20, 40, 60, 80 and 100 each cross the full width. The last share
        // reported after them must exceed 0.95.
        for (int y = 0; y <= 100; y += 20) {
            stroke(card, 0, y, 300, y);
        }
        float last = heard.get(heard.size() - 1);
        assertTrue("strokes over every row wipe it all: " + last, last > 0.95);
    }

    @Test
    public void aScratchedCardOpensRevealedAndALosingCardNeverOffersToTell() throws Exception {
        // is_scratched "1" marks a card scratched before. The cover is gone, and the amount shows
        // at once with its currency sign.
        ScratchActivity scratched = open(ScratchActivity.class, new Intent().putExtra("REWARD_MODEL", card("1", "5", "1")));
        assertEquals(View.GONE, scratched.findViewById(R.id.scratchCard).getVisibility());
        assertEquals(View.VISIBLE, scratched.findViewById(R.id.btn_tell_friend).getVisibility());
        assertEquals("\u20b95", text(scratched, R.id.tv_cashBack_amount));

        JsonObject losing = new JsonObject();
        losing.addProperty("user_id", "1");
        losing.addProperty("scratch_card_id", "3");
        losing.addProperty("scratch_amount", "0");
        losing.addProperty("is_scratched", "0");
        // The losing card is added to the server's scratch card list, so the scratch request finds
        // a record to mark.
        server.data.getAsJsonArray("wallet_scratch_cards").add(losing);
        ScratchActivity scratch = open(ScratchActivity.class, new Intent().putExtra("REWARD_MODEL", card("3", "0", "0")));
        assertEquals(View.VISIBLE, scratch.findViewById(R.id.tv_better_luck).getVisibility());
        View cover = scratch.findViewById(R.id.scratchCard);
        // The cover has a width only after layout, and the stroke is scaled to that width.
        Backend.idleUntil(() -> cover.getWidth() > 0);
        stroke(cover, 10, 10, cover.getWidth() / 2f, 60);
        Backend.idleUntil(() -> "1".equals(losing.get("is_scratched").getAsString()));
        // Runs the main looper two seconds ahead, so view changes posted with a delay after the
        // reveal have taken place before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertEquals("1", losing.get("is_scratched").getAsString());
        // The delta of 0 requires the wallet's bonus amount to be exactly 50 after the losing card
        // is scratched.
        assertEquals(50, walletOf(server, "bonus_amount"), 0);
        assertEquals(View.GONE, scratch.findViewById(R.id.ll_detail).getVisibility());
        assertEquals(View.GONE, scratch.findViewById(R.id.btn_tell_friend).getVisibility());
    }
}
