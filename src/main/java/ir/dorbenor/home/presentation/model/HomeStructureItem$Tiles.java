/*
 * Holds a home entry as a key, a type string and an immutable value list, with equality and
 * hashing over all three fields. Unlike the Banners, CarDebts and CarStatus entries, it accepts
 * any ImmutableList implementation rather than only SmallPersistentVector, and it still rejects
 * nulls.
 */
package ir.dorbenor.home.presentation.model;

import kotlinx.collections.immutable.ImmutableList;

import kotlin.jvm.internal.Intrinsics;

public final class HomeStructureItem$Tiles extends HomeStructureItem {
    public final String key;
    public final String type;
    public final ImmutableList value;

    public HomeStructureItem$Tiles(String key, String type, ImmutableList value) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(value, "value");
        this.key = key;
        this.type = type;
        this.value = value;
    }

    public String getKey() {
        return this.key;
    }

    public int hashCode() {
        // Uses ((key*31)+type)*31+value; for key hash 1 and type and value hashes of 0, the result
        // is 961.
        return this.value.hashCode() + (this.type.hashCode() + getKey().hashCode() * 31) * 31;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HomeStructureItem$Tiles)) {
            return false;
        }
        HomeStructureItem$Tiles other = (HomeStructureItem$Tiles) obj;
        // Key, type and value are compared in that order, and the first difference returns false.
        if (!Intrinsics.areEqual(getKey(), other.getKey())) {
            return false;
        }
        if (!Intrinsics.areEqual(this.type, other.type)) {
            return false;
        }
        return Intrinsics.areEqual(this.value, other.value);
    }

    public String toString() {
        return "Tiles(key=" + getKey() + ", type=" + this.type + ", value=" + this.value + ")";
    }
}
