/*
 * Holds a home entry that carries only a key and a type string and no value list; equality and
 * hashing cover just those two fields.
 */
package ir.dorbenor.home.presentation.model;

import kotlin.jvm.internal.Intrinsics;

public final class HomeStructureItem$Ignore extends HomeStructureItem {
    public final String key;
    public final String type;

    public HomeStructureItem$Ignore(String key, String type) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(type, "type");
        this.key = key;
        this.type = type;
    }

    public String getKey() {
        return this.key;
    }

    public String toString() {
        return "Ignore(key=" + this.key + ", type=" + this.type + ")";
    }

    public int hashCode() {
        // Hash is key*31+type; for a key hash of 1 and a type hash of 2, this gives 31+2 = 33.
        return this.type.hashCode() + (getKey().hashCode() * 31);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HomeStructureItem$Ignore)) {
            return false;
        }
        HomeStructureItem$Ignore other = (HomeStructureItem$Ignore) obj;
        // Two Ignore entries are equal only when both key and type match; key is checked first.
        if (!Intrinsics.areEqual(getKey(), other.getKey())) {
            return false;
        }
        return Intrinsics.areEqual(this.type, other.type);
    }
}
