/*
 * Event value that carries a deep-link Uri, compared and hashed by that Uri alone.
 */
package ir.dorbenor.app.presentation;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

public final class MainActivityContract$Event$UpdateDeepLinkUrl implements MainActivityContract$Event {
    public final Uri uri;

    /**
     * Stores the uri as given, with no null check.
     */
    public MainActivityContract$Event$UpdateDeepLinkUrl(final Uri uri) {
        this.uri = uri;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MainActivityContract$Event$UpdateDeepLinkUrl)) {
            return false;
        }

        final MainActivityContract$Event$UpdateDeepLinkUrl eventUpdateDeepLinkUrl = (MainActivityContract$Event$UpdateDeepLinkUrl) o;

        // Intrinsics.areEqual compares null-safely, so two events that both hold a null uri count
        // as equal.
        if (!Intrinsics.areEqual(this.uri, eventUpdateDeepLinkUrl.uri)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.uri.hashCode();
    }

    @Override
    public final String toString() {
        return "UpdateDeepLinkUrl(uri=" + this.uri + ")";
    }
}
