/*
 * Gives out ids from one shared atomic counter, so no two calls in a process get the same id.
 */
package notifications;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Hands out notification ids, so each posted notification gets its own id and does not replace
 * an earlier one. Ids start from the current time (in seconds), so they also differ from the ids
 * of an earlier process run.
 */
public class NotificationIdHelper {

    /**
     * Seconds rather than milliseconds keep the starting value inside int range. incrementAndGet
     * is atomic, so concurrent callers each get a distinct id.
     */
    private static final AtomicInteger lastId = new AtomicInteger((int) (System.currentTimeMillis() / 1000L));

    public static int getId() {
        return lastId.incrementAndGet();
    }
}
