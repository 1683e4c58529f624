/*
 * Immutable label/value string pair with content-based equals, hashCode and toString; its layout
 * and behaviour match the other pair models.
 */
package ir.dorbenor.home.presentation.model.carpricesheet;

import ir.dorbenor.core.data.model.Domain;

import kotlin.jvm.internal.Intrinsics;

public final class ChangedPiecePairUiModel implements Domain {
    public final String label;
    public final String value;

    public ChangedPiecePairUiModel(String label, String value) {
        // Rejects a null label or value before assignment, which is why equals and hashCode can
        // dereference both fields freely.
        Intrinsics.checkNotNullParameter(label, "label");
        Intrinsics.checkNotNullParameter(value, "value");
        this.label = label;
        this.value = value;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ChangedPiecePairUiModel(label=");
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
        if (!(other instanceof ChangedPiecePairUiModel)) {
            return false;
        }
        ChangedPiecePairUiModel changedPiecePairUiModel = (ChangedPiecePairUiModel) other;
        // Both strings must match; a type check rather than a class check means an instance of
        // another pair model never equals this one.
        return Intrinsics.areEqual(this.label, changedPiecePairUiModel.label) && Intrinsics.areEqual(this.value, changedPiecePairUiModel.value);
    }

    @Override
    public final int hashCode() {
        // For label "x" (120) and value "y" (121) the hash is 120*31+121 = 3841.
        return this.value.hashCode() + (this.label.hashCode() * 31);
    }
}
