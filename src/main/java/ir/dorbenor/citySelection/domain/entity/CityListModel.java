/*
 * Immutable value holder for one city-list entry: an int type, a non-null name and a city id that
 * may be null. Equality, hashing and the text form all use the three fields, so entries with the
 * same type, name and id count as the same item in sets, maps or list diffing.
 */
package ir.dorbenor.citySelection.domain.entity;

import androidx.compose.animation.core.Animation$_CC;

import io.sentry.IntegrationName$_CC;

import kotlin.jvm.internal.Intrinsics;

public final class CityListModel {
    public final int type;
    public final String name;
    public final Integer cityId;

    /**
     * Kotlin's parameter check throws on a null name before any field is set, while a null num is
     * accepted and stored as cityId.
     */
    public CityListModel(int type, String name, Integer num) {
        IntegrationName$_CC.m(type, "type");
        Intrinsics.checkNotNullParameter(name, "name");
        this.type = type;
        this.name = name;
        this.cityId = num;
    }

    public final int hashCode() {
        // Folds in type first, then name, multiplying by 31 at each step; a null cityId adds 0 at
        // the end.
        int i_m = (Animation$_CC.ordinal(this.type) * 31 + this.name.hashCode()) * 31;
        Integer num = this.cityId;
        return i_m + (num == null ? 0 : num.hashCode());
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CityListModel)) {
            return false;
        }
        CityListModel cityListModel = (CityListModel) obj;
        if (this.type != cityListModel.type) {
            return false;
        }
        // Intrinsics.areEqual is null-safe, so two entries that both have a null cityId compare
        // equal.
        return Intrinsics.areEqual(this.name, cityListModel.name) && Intrinsics.areEqual(this.cityId, cityListModel.cityId);
    }

    public final String toString() {
        return "CityListModel(type=" + IntegrationName$_CC.stringValueOf$3(this.type) + ", name=" + this.name + ", cityId=" + this.cityId + ")";
    }
}
