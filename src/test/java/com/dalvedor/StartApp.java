/*
 * Starts the app from its launcher intent and follows each started activity until none starts
 * another. It then prints the front screen's class and visible texts and writes a PNG screenshot.
 * Intents are taken first from the current activity, then from the application context. The walk
 * stops at an intent with no component, since such an intent names no app screen to build.
 */
package com.dalvedor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import standin.StandInServer;

/**
 * The start (README), not a test: launches the app as Android does, from the manifest's launcher
 * activity, against the stand-in backend, follows each screen it starts until it settles, then
 * prints the screen in front and its texts and saves a screenshot as target/start.png.
 * Run with: mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        // The backend must be up before the first activity, since startup talks to it.
        Backend.start();
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.dalvedor");
        Activity front = null;
        // Each pass builds the named activity with its intent and waits until it, or the
        // application, starts another. That intent becomes the next one, and null ends the walk
        // with the current activity in front.
        while (intent != null) {
            front = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
            Activity current = front;
            // If the wait ends with nothing started, both reads below return null and the current
            // activity counts as settled.
            Backend.idleUntil(() -> shadowOf(current).peekNextStartedActivity() != null
                    || shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
            intent = shadowOf(current).getNextStartedActivity();
            if (intent == null) {
                intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            // Intents without a component, such as a browser view, can't be built as an app
            // activity, so they are printed and the loop ends.
            if (intent != null && intent.getComponent() == null) {
                System.out.println("Not followed (no app screen): " + intent);
                intent = null;
            }
        }
        System.out.println("Foreground activity: " + front.getClass().getName());
        StringBuilder texts = new StringBuilder();
        collectTexts(front.getWindow().getDecorView(), texts);
        System.out.println("Texts shown:" + texts);
        View root = front.getWindow().getDecorView();
        // The decor view takes its size from the w360dp-h640dp-xhdpi qualifiers, so at xhdpi's
        // factor of 2 the shot is about 720 by 1280 pixels.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        // target is Maven's build directory, which exists once mvn test has run.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/start.png");
        StandInServer.stopRunning();
    }

    /**
     * Walks the view tree depth first, skipping any view that is not VISIBLE together with all its
     * children. Each non-empty TextView text is added on its own indented line, in child order.
     */
    private static void collectTexts(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
