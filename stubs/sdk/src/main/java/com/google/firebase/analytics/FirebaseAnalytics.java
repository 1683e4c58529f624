// Stand-in for Firebase Analytics (firebase-analytics is not served; an analytics service is not
// rebuilt): logged events and the user id stay in memory and nothing is sent.
package com.google.firebase.analytics;

import android.os.Bundle;

import java.util.AbstractMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class FirebaseAnalytics {
    /** Each logged event: its name and its parameters, in the order logged. */
    public final List<Map.Entry<String, Bundle>> loggedEvents = new CopyOnWriteArrayList<>();
    /** The user id last set, or null. */
    public volatile String userId;

    private static FirebaseAnalytics instance;

    /** The one instance of the process, as Firebase hands it out. */
    public static synchronized FirebaseAnalytics getInstance(android.content.Context context) {
        if (instance == null) instance = new FirebaseAnalytics();
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        loggedEvents.add(new AbstractMap.SimpleImmutableEntry<>(name, params));
    }

    public void setUserId(String id) {
        userId = id;
    }

    /** The user properties set, by name. */
    public final Map<String, String> userProperties = java.util.Collections.synchronizedMap(new java.util.HashMap<>());

    public void setUserProperty(String name, String value) {
        userProperties.put(name, value);
    }

    /** The names of the predefined events that the app logs. */
    public static final class Event {
        public static final String APP_OPEN = "app_open";
        public static final String VIEW_ITEM = "view_item";

        private Event() {
        }
    }
}
