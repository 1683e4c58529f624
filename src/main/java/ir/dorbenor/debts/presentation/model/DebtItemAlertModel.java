/*
 * Pairs an alert text with its alert type, and gives the pair value equality and hashing over both
 * fields.
 */
package ir.dorbenor.debts.presentation.model;

import kotlin.jvm.internal.Intrinsics;


public final class DebtItemAlertModel {
    public final String text;
    public final DebtDetailItemAlertType type;

    public DebtItemAlertModel(String text, DebtDetailItemAlertType type) {
        Intrinsics.checkNotNullParameter(text, "text");
        this.text = text;
        this.type = type;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DebtItemAlertModel)) {
            return false;
        }
        DebtItemAlertModel debtItemAlertModel = (DebtItemAlertModel) obj;
        if (!Intrinsics.areEqual(this.text, debtItemAlertModel.text)) {
            return false;
        }
        return Intrinsics.areEqual(this.type, debtItemAlertModel.type);
    }

    /**
     * Computes text.hashCode() * 31 + type.hashCode(), over the same two fields that equals
     * compares.
     */
    public final int hashCode() {
        return this.type.hashCode() + (this.text.hashCode() * 31);
    }

    public final String toString() {
        return "DebtItemAlertModel(text=" + this.text + ", type=" + this.type + ")";
    }
}
