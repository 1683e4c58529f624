/*
 * Immutable aggregate of three auto-pay dialog contents: not-enabled, hint and
 * insufficient-balance. equals checks the parts in that order through their own equals and stops
 * at the first mismatch. hashCode folds the parts together with the factor 31, so equal aggregates
 * hash the same.
 */
package ir.dorbenor.core.domain.entity.autoPayInformation;

import kotlin.jvm.internal.Intrinsics;

public final class AutoPayInformation {
    public final AutoPayHintDialog autoPayHintDialog;
    public final AutoPayInsufficientBalanceDialog autoPayInsufficientBalanceDialog;
    public final AutoPayNotEnabledDialog autoPayNotEnabledDialog;

    /**
     * The parameter order (notEnabled, hint, insufficientBalance) differs from the field
     * declaration order, so positional callers must follow this order. The constructor makes no
     * null check.
     */
    public AutoPayInformation(AutoPayNotEnabledDialog autoPayNotEnabledDialog, AutoPayHintDialog autoPayHintDialog, AutoPayInsufficientBalanceDialog autoPayInsufficientBalanceDialog) {
        this.autoPayNotEnabledDialog = autoPayNotEnabledDialog;
        this.autoPayHintDialog = autoPayHintDialog;
        this.autoPayInsufficientBalanceDialog = autoPayInsufficientBalanceDialog;
    }

    public final int hashCode() {
        // Computes (notEnabledHash * 31 + hintHash) * 31 + insufficientHash. It uses the
        // description hash for each single-string part and the hint dialog's own combined hash.
        // For example, 1, 2 and 3 give (31 + 2) * 31 + 3 = 1026.
        return this.autoPayInsufficientBalanceDialog.description.hashCode() + ((this.autoPayHintDialog.hashCode() + (this.autoPayNotEnabledDialog.description.hashCode() * 31)) * 31);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AutoPayInformation)) {
            return false;
        }
        AutoPayInformation autoPayInformation = (AutoPayInformation) obj;
        AutoPayNotEnabledDialog otherNotEnabledDialog = autoPayInformation.autoPayNotEnabledDialog;
        AutoPayNotEnabledDialog thisNotEnabledDialog = this.autoPayNotEnabledDialog;
        // Intrinsics.areEqual treats two nulls as equal and otherwise delegates to the part's
        // equals, which compares descriptions.
        if (!Intrinsics.areEqual(thisNotEnabledDialog, otherNotEnabledDialog)) {
            return false;
        }
        AutoPayHintDialog otherHintDialog = autoPayInformation.autoPayHintDialog;
        AutoPayHintDialog thisHintDialog = this.autoPayHintDialog;
        if (!Intrinsics.areEqual(thisHintDialog, otherHintDialog)) {
            return false;
        }
        AutoPayInsufficientBalanceDialog otherInsufficientBalanceDialog = autoPayInformation.autoPayInsufficientBalanceDialog;
        AutoPayInsufficientBalanceDialog thisInsufficientBalanceDialog = this.autoPayInsufficientBalanceDialog;
        return Intrinsics.areEqual(thisInsufficientBalanceDialog, otherInsufficientBalanceDialog);
    }

    public final String toString() {
        return "AutoPayInformation(autoPayNotEnabledDialog=" + this.autoPayNotEnabledDialog + ", autoPayHintDialog=" + this.autoPayHintDialog + ", autoPayInsufficientBalanceDialog=" + this.autoPayInsufficientBalanceDialog + ")";
    }
}
