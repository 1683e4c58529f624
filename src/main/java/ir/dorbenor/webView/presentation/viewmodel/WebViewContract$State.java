/*
 * Immutable state holding a string-to-string header map. Equality, hash and text form all come
 * from that map alone.
 */
package ir.dorbenor.webView.presentation.viewmodel;

import kotlinx.collections.immutable.ImmutableMap;
import kotlinx.collections.immutable.implementations.persistentOrderedMap.PersistentOrderedMap;

import kotlin.jvm.internal.Intrinsics;

public final class WebViewContract$State {
    /**
     * Shared state with an empty ordered map, usable wherever no headers have been set.
     */
    public static final WebViewContract$State Empty = new WebViewContract$State(PersistentOrderedMap.EMPTY);
    public final ImmutableMap<String, String> header;

    public WebViewContract$State(ImmutableMap<String, String> immutableMap) {
        Intrinsics.checkNotNullParameter(immutableMap, "header");
        this.header = immutableMap;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WebViewContract$State)) {
            return false;
        }
        // Map equality compares key-value entries, so states built separately with the same
        // headers are equal.
        if (!Intrinsics.areEqual(this.header, ((WebViewContract$State) obj).header)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.header.hashCode();
    }

    @Override
    public final String toString() {
        return "State(header=" + this.header + ")";
    }
}
