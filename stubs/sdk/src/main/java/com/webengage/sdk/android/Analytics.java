// Stand-in for WebEngage's analytics handle (not served): tracked events stay in memory.
package com.webengage.sdk.android;

import java.util.AbstractMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Analytics {
    /** Each tracked event: its name and its attributes, in the order tracked. */
    public final List<Map.Entry<String, Map<String, ?>>> trackedEvents = new CopyOnWriteArrayList<>();

    Analytics() {
    }

    public void track(String eventName, Map<String, ?> attributes) {
        trackedEvents.add(new AbstractMap.SimpleImmutableEntry<>(eventName, attributes));
    }
}
