// Stand-in for Firebase Cloud Messaging's FirebaseMessaging (firebase-messaging). No push service
// is here: the topics the app subscribes to are kept in a set that a test can read.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class FirebaseMessaging {

    private static final Set<String> subscribedTopics = new LinkedHashSet<>();
    private static FirebaseMessaging instance;

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    private FirebaseMessaging() {
    }

    public Task<Void> subscribeToTopic(String topic) {
        synchronized (subscribedTopics) {
            // Accepts any string, unlike FCM, which rejects a topic name outside its allowed
            // characters; the returned Task is already complete.
            subscribedTopics.add(topic);
        }
        return Tasks.forResult(null);
    }

    public Task<Void> unsubscribeFromTopic(String topic) {
        synchronized (subscribedTopics) {
            subscribedTopics.remove(topic);
        }
        return Tasks.forResult(null);
    }

    /** Test accessor: the topics subscribed to now, in the order they were first subscribed. */
    public static Set<String> getSubscribedTopics() {
        synchronized (subscribedTopics) {
            return Collections.unmodifiableSet(new LinkedHashSet<>(subscribedTopics));
        }
    }
}
