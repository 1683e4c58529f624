// Stand-in for the WebEngage SDK handle (com.webengage:android-sdk is not served): it keeps the
// push token and the received push messages in memory and sends nothing.
package com.webengage.sdk.android;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class AbstractWebEngage {
    private final Analytics analytics = new Analytics();
    private final User user = new User();
    /** The push registration id last handed in, or null. */
    public volatile String registrationId;
    /** The push messages' data, in the order they were received. */
    public final List<Map<String, String>> receivedMessages = new CopyOnWriteArrayList<>();

    public Analytics analytics() {
        return analytics;
    }

    public User user() {
        return user;
    }

    public void setRegistrationID(String registrationId) {
        this.registrationId = registrationId;
    }

    public void receive(Map<String, String> messageData) {
        receivedMessages.add(messageData);
    }
}
