/*
 * Holds a home entry as a key, a type string and an immutable list of values, and treats two
 * entries as equal when all three fields are equal. The constructor rejects nulls and accepts only
 * a SmallPersistentVector, although the field is declared as the wider ImmutableList.
 */
package ir.dorbenor.home.presentation.model;

import kotlinx.collections.immutable.ImmutableList;
import kotlinx.collections.immutable.implementations.immutableList.SmallPersistentVector;

import kotlin.jvm.internal.Intrinsics;

public final class HomeStructureItem$Banners extends HomeStructureItem {
    public final String key;
    public final String type;
    public final ImmutableList value;

    public HomeStructureItem$Banners(String key, String type, SmallPersistentVector value) {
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
        // Computes ((key*31)+type)*31+value with int overflow wrapping; for field hashes 1, 2 and
        // 3 this gives (31+2)*31+3 = 1026.
        return this.value.hashCode() + (this.type.hashCode() + getKey().hashCode() * 31) * 31;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HomeStructureItem$Banners)) {
            return false;
        }
        HomeStructureItem$Banners other = (HomeStructureItem$Banners) obj;
        // Fields are compared in the order key, type, value, and the first mismatch ends the
        // check; list equality is left to the list's own equals.
        if (!Intrinsics.areEqual(getKey(), other.getKey())) {
            return false;
        }
        if (!Intrinsics.areEqual(this.type, other.type)) {
            return false;
        }
        return Intrinsics.areEqual(this.value, other.value);
    }

    public String toString() {
        return "Banners(key=" + getKey() + ", type=" + this.type + ", value=" + this.value + ")";
    }
}
