/*
 * Immutable label/value string pair with equals, hashCode and toString that depend only on the two
 * strings.
 */
package ir.dorbenor.home.presentation.model.carpricesheet;

import ir.dorbenor.core.data.model.Domain;

import kotlin.jvm.internal.Intrinsics;

public final class ReminderOptionPairUiModel implements Domain {
    public final String label;
    public final String value;

    public ReminderOptionPairUiModel(String label, String value) {
        Intrinsics.checkNotNullParameter(label, "label");
        // The null checks run in parameter order, so a call with both arguments null reports the
        // label first.
        Intrinsics.checkNotNullParameter(value, "value");
        this.label = label;
        this.value = value;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ReminderOptionPairUiModel(label=");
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
        if (!(other instanceof ReminderOptionPairUiModel)) {
            return false;
        }
        ReminderOptionPairUiModel reminderOptionPairUiModel = (ReminderOptionPairUiModel) other;
        // Matches on both strings, and the instanceof test returns false for null or for any other
        // type.
        return Intrinsics.areEqual(this.label, reminderOptionPairUiModel.label) && Intrinsics.areEqual(this.value, reminderOptionPairUiModel.value);
    }

    @Override
    public final int hashCode() {
        // Label hash times 31 plus value hash, which agrees with equals; for example, label "b"
        // (98) and value "a" (97) give 98*31+97 = 3135.
        return this.value.hashCode() + (this.label.hashCode() * 31);
    }
}
