/*
 * Represents one option in the fuel period menu as a numeric id, its label and a selection flag.
 * EMPTY and PREVIEW share id 0 and are both unselected. They differ only in label, so they are not
 * equal.
 */
package ir.dorbenor.carProfile.presentation.model.carProfile;


import kotlin.jvm.internal.Intrinsics;

public final class FuelMenuItemUiModel {
    public static final FuelMenuItemUiModel EMPTY = new FuelMenuItemUiModel(0, "", false);
    public static final FuelMenuItemUiModel PREVIEW = new FuelMenuItemUiModel(0, "سه ماه گذشته", false);
    public final int id;
    public final boolean isSelected;
    public final String value;

    public FuelMenuItemUiModel(int id, String value, boolean isSelected) {
        // Only value is null-checked; id and isSelected are primitives and cannot be null.
        Intrinsics.checkNotNullParameter(value, "value");
        this.id = id;
        this.value = value;
        this.isSelected = isSelected;
    }

    public final int hashCode() {
        // Booleans hash as 1231 for true and 1237 for false, matching Boolean.hashCode. The id and
        // value hashes are folded with factor 31 before the flag is added, so toggling isSelected
        // changes the hash by exactly 6.
        return (this.isSelected ? 1231 : 1237) + (this.id * 31 + this.value.hashCode()) * 31;
    }

    public final String toString() {
        int id = this.id;
        String value = this.value;
        boolean isSelected = this.isSelected;
        StringBuilder sb = new StringBuilder();
        sb.append("FuelMenuItemUiModel(id=");
        sb.append(id);
        sb.append(", value=");
        sb.append(value);
        sb.append(", isSelected=");
        sb.append(isSelected);
        sb.append(")");
        return sb.toString();
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FuelMenuItemUiModel)) {
            return false;
        }
        FuelMenuItemUiModel fuelMenuItemUiModel = (FuelMenuItemUiModel) obj;
        return this.id == fuelMenuItemUiModel.id && Intrinsics.areEqual(this.value, fuelMenuItemUiModel.value) && this.isSelected == fuelMenuItemUiModel.isSelected;
    }
}
