/*
 * Immutable state that holds an optional deep-link URL, compared by value. EMPTY is the state with
 * no URL.
 */
package ir.dorbenor.app.presentation;

import kotlin.jvm.internal.Intrinsics;

public final class MainActivityContract$State {
    /**
     * Shared instance with a null deepLinkUrl. By value it equals any new State(null).
     */
    public static final MainActivityContract$State EMPTY = new MainActivityContract$State(null);
    public final String deepLinkUrl;

    public MainActivityContract$State(final String deepLinkUrl) {
        this.deepLinkUrl = deepLinkUrl;
    }

    @Override
    public final String toString() {
        // Prints "State(deepLinkUrl=null)" for EMPTY.
        final StringBuilder stringBuilder = new StringBuilder("State(deepLinkUrl=");
        stringBuilder.append(this.deepLinkUrl);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MainActivityContract$State)) {
            return false;
        }

        final MainActivityContract$State state = (MainActivityContract$State) o;

        if (!Intrinsics.areEqual(this.deepLinkUrl, state.deepLinkUrl)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        final String deepLinkUrl = this.deepLinkUrl;
        // A null URL hashes to 0, which matches the null-safe equals, so every state without a URL
        // gets the same hash.
        return deepLinkUrl == null ? 0 : deepLinkUrl.hashCode();
    }
}
