// Stand-in for WebEngage's user handle (not served): the logged-in id and the push opt-in stay in
// memory.
package com.webengage.sdk.android;

public final class User {
    /** The id given at login; null before it and after logout. */
    public volatile String userId;
    /** The last push opt-in given; null until one is. */
    public volatile Boolean devicePushOptIn;

    User() {
    }

    public void login(String userId) {
        this.userId = userId;
    }

    public void logout() {
        userId = null;
    }

    public void setDevicePushOptIn(boolean optIn) {
        devicePushOptIn = optIn;
    }
}
