/*
 * Holds a home entry made of a key, a type string and an immutable value list, with equality and
 * hashing over all three fields. Null arguments are rejected at construction, and only a
 * SmallPersistentVector is accepted even though the stored field is typed as ImmutableList.
 */
package ir.dorbenor.home.presentation.model;

import kotlinx.collections.immutable.ImmutableList;
import kotlinx.collections.immutable.implementations.immutableList.SmallPersistentVector;

import kotlin.jvm.internal.Intrinsics;

public final class HomeStructureItem$CarDebts extends HomeStructureItem {
    public final String key;
    public final String type;
    public final ImmutableList value;

    public HomeStructureItem$CarDebts(String key, String type, SmallPersistentVector value) {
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
        // The key is weighted by 31*31 and the type by 31; for a key hash of 2 and type and value
        // hashes of 0, the result is 2*961 = 1922.
        return this.value.hashCode() + (this.type.hashCode() + getKey().hashCode() * 31) * 31;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HomeStructureItem$CarDebts)) {
            return false;
        }
        HomeStructureItem$CarDebts other = (HomeStructureItem$CarDebts) obj;
        // Fields are checked in the order key, type, value, and any difference returns false;
        // instances of other HomeStructureItem subtypes never compare equal.
        if (!Intrinsics.areEqual(getKey(), other.getKey())) {
            return false;
        }
        if (!Intrinsics.areEqual(this.type, other.type)) {
            return false;
        }
        return Intrinsics.areEqual(this.value, other.value);
    }

    public String toString() {
        return "CarDebts(key=" + getKey() + ", type=" + this.type + ", value=" + this.value + ")";
    }
}
