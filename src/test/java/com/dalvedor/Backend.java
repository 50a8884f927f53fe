package com.dalvedor;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

/** Test helpers: the stand-in backend, and idling the main looper until the app has settled. */
final class Backend {
    private Backend() {
    }

    static StandInServer start() throws Exception {
        return StandInServer.start();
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
