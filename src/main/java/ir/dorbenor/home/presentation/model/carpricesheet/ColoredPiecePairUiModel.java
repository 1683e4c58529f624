/*
 * Immutable label/value string pair whose equality, hash and printed form depend only on its two
 * strings.
 */
package ir.dorbenor.home.presentation.model.carpricesheet;

import ir.dorbenor.core.data.model.Domain;

import kotlin.jvm.internal.Intrinsics;

public final class ColoredPiecePairUiModel implements Domain {
    public final String label;
    public final String value;

    public ColoredPiecePairUiModel(String label, String value) {
        // Either argument being null throws at once, naming the parameter, so a half-built
        // instance never exists.
        Intrinsics.checkNotNullParameter(label, "label");
        Intrinsics.checkNotNullParameter(value, "value");
        this.label = label;
        this.value = value;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ColoredPiecePairUiModel(label=");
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
        if (!(other instanceof ColoredPiecePairUiModel)) {
            return false;
        }
        ColoredPiecePairUiModel colorPiecePairUiModel = (ColoredPiecePairUiModel) other;
        // Equal only to another ColoredPiecePairUiModel with the same label and value, even where
        // another pair class holds identical strings.
        return Intrinsics.areEqual(this.label, colorPiecePairUiModel.label) && Intrinsics.areEqual(this.value, colorPiecePairUiModel.value);
    }

    @Override
    public final int hashCode() {
        // Same formula as the sibling pair models, label hash times 31 plus value hash; for
        // example, "a" and "b" give 3105.
        return this.value.hashCode() + (this.label.hashCode() * 31);
    }
}
