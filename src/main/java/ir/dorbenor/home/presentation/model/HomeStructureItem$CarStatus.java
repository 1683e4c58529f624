/*
 * Holds a home entry as a key, a type string and an immutable list of values, with equality and
 * hashing defined over all three fields. The constructor throws on any null argument and takes a
 * SmallPersistentVector, which is stored in a field typed as ImmutableList.
 */
package ir.dorbenor.home.presentation.model;

import kotlinx.collections.immutable.ImmutableList;
import kotlinx.collections.immutable.implementations.immutableList.SmallPersistentVector;

import kotlin.jvm.internal.Intrinsics;

public final class HomeStructureItem$CarStatus extends HomeStructureItem {
    public final String key;
    public final String type;
    public final ImmutableList value;

    public HomeStructureItem$CarStatus(String key, String type, SmallPersistentVector value) {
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
        // Hash is ((key*31)+type)*31+value; with key hash 0, type hash 1 and value hash 4, this
        // gives 1*31+4 = 35.
        return this.value.hashCode() + (this.type.hashCode() + getKey().hashCode() * 31) * 31;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HomeStructureItem$CarStatus)) {
            return false;
        }
        HomeStructureItem$CarStatus other = (HomeStructureItem$CarStatus) obj;
        // Key, then type, then value are compared, and a mismatch at any step returns false
        // without checking the rest.
        if (!Intrinsics.areEqual(getKey(), other.getKey())) {
            return false;
        }
        if (!Intrinsics.areEqual(this.type, other.type)) {
            return false;
        }
        return Intrinsics.areEqual(this.value, other.value);
    }

    public String toString() {
        return "CarStatus(key=" + getKey() + ", type=" + this.type + ", value=" + this.value + ")";
    }
}
