/*
 * Immutable pair of non-null label and value strings that is compared, hashed and printed by
 * content, so two instances built from equal strings can stand in for each other as map keys or
 * list entries.
 */
package ir.dorbenor.home.presentation.model.carpricesheet;

import ir.dorbenor.core.data.model.Domain;

import kotlin.jvm.internal.Intrinsics;

public final class CarColorPairUiModel implements Domain {
    public final String label;
    public final String value;

    public CarColorPairUiModel(String label, String value) {
        // A null for either argument fails here, before any field is set, so both fields are
        // non-null afterwards and the later methods need no null handling.
        Intrinsics.checkNotNullParameter(label, "label");
        Intrinsics.checkNotNullParameter(value, "value");
        this.label = label;
        this.value = value;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CarColorPairUiModel(label=");
        sb.append(this.label);
        sb.append(", value=");
        sb.append(this.value);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CarColorPairUiModel)) {
            return false;
        }
        CarColorPairUiModel carColorPairUiModel = (CarColorPairUiModel) other;
        return Intrinsics.areEqual(this.label, carColorPairUiModel.label) && Intrinsics.areEqual(this.value, carColorPairUiModel.value);
    }

    @Override
    public final int hashCode() {
        // Label hash times 31 plus value hash; for example, label "a" (97) and value "b" (98) give
        // 97*31+98 = 3105, while swapping them gives 3135.
        return this.value.hashCode() + (this.label.hashCode() * 31);
    }
}
