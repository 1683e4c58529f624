/*
 * Wraps a map from string keys to per-field states for a whole form. Equality and hashing defer
 * entirely to the map, so two states holding equal entries compare equal.
 */
package ir.dorbenor.carProfile.presentation.viewmodel.carProfileDetail;

import kotlinx.collections.immutable.ImmutableMap;

import kotlin.jvm.internal.Intrinsics;

public final class ServiceFormState {

    public final ImmutableMap<String, ServiceFormItemState> items;

    /**
     * The parameter is a raw ImmutableMap, so key and value types are not checked here; null is
     * rejected.
     */
    public ServiceFormState(ImmutableMap items) {
        Intrinsics.checkNotNullParameter(items, "items");
        this.items = items;
    }


    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ServiceFormState)) {
            return false;
        }
        return Intrinsics.areEqual(this.items, ((ServiceFormState) other).items);
    }


    @Override
    public final int hashCode() {
        // Hashes only the map, matching equals so that equal states hash alike.
        return this.items.hashCode();
    }


    @Override
    public final String toString() {
        return "ServiceFormState(items=" + this.items + ")";
    }
}
