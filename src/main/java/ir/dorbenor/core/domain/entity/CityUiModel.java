/*
 * Pairs an optional numeric id with a required name as a value object whose equality, hash and
 * text form all use both fields.
 */
package ir.dorbenor.core.domain.entity;

import kotlin.jvm.internal.Intrinsics;

public final class CityUiModel {
    public final Integer id;
    public final String name;

    public CityUiModel(Integer id, String name) {
        // Only name is checked; a null id is allowed and stored as is.
        Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.name = name;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CityUiModel)) {
            return false;
        }
        CityUiModel cityUiModel = (CityUiModel) obj;
        if (Intrinsics.areEqual(this.id, cityUiModel.id) && Intrinsics.areEqual(this.name, cityUiModel.name)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int i;
        Integer id = this.id;
        // A null id contributes 0, so CityUiModel(null, "A") hashes to "A".hashCode(), which is
        // 65.
        if (id == null) {
            i = 0;
        } else {
            i = id.hashCode();
        }
        return this.name.hashCode() + (i * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "CityUiModel(id=" + this.id + ", name=" + this.name + ")";
    }
}
