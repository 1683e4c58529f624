/*
 * UI model holding a category name, which may be null, and an immutable list of its items, with
 * value-based equality.
 */
package ir.dorbenor.citySelection.presentation.model;

import kotlinx.collections.immutable.ImmutableList;

import kotlin.jvm.internal.Intrinsics;

public final class CityCategoryUIModel {
    public final ImmutableList items;
    public final String name;

    public CityCategoryUIModel(String name, ImmutableList items) {
        // Only items is checked for null, because name is allowed to be absent.
        Intrinsics.checkNotNullParameter(items, "items");
        this.items = items;
        this.name = name;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CityCategoryUIModel)) {
            return false;
        }
        CityCategoryUIModel cityCategoryUIModel = (CityCategoryUIModel) obj;
        if (Intrinsics.areEqual(this.items, cityCategoryUIModel.items) && Intrinsics.areEqual(this.name, cityCategoryUIModel.name)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // The hash is items.hashCode() * 31 plus the name's hash, where a null name counts as 0.
        int hash = this.items.hashCode() * 31;
        String name = this.name;
        return hash + (name == null ? 0 : name.hashCode());
    }

    public final String toString() {
        return "CityCategoryUIModel(items=" + this.items + ", name=" + this.name + ")";
    }
}
