// Stand-in for the WebEngage SDK entry point (not served): one in-memory handle for the process,
// and the registered push-notification callbacks.
package com.webengage.sdk.android;

import com.webengage.sdk.android.callbacks.PushNotificationCallbacks;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class WebEngage extends AbstractWebEngage {
    private static final WebEngage INSTANCE = new WebEngage();
    /** The callbacks registered and not unregistered since. */
    public static final List<PushNotificationCallbacks> pushNotificationCallbacks = new CopyOnWriteArrayList<>();

    private WebEngage() {
    }

    public static AbstractWebEngage get() {
        return INSTANCE;
    }

    public static void registerPushNotificationCallback(PushNotificationCallbacks callbacks) {
        pushNotificationCallbacks.add(callbacks);
    }

    public static void unregisterPushNotificationCallback(PushNotificationCallbacks callbacks) {
        pushNotificationCallbacks.remove(callbacks);
    }
}
