/*
 * Immutable wrapper around one non-null description string for the auto-pay not-enabled dialog.
 * Its equality, hash and text form all come from that string alone.
 */
package ir.dorbenor.core.domain.entity.autoPayInformation;

import kotlin.jvm.internal.Intrinsics;


public final class AutoPayNotEnabledDialog {
    public final String description;

    public AutoPayNotEnabledDialog(String description) {
        // Fails at construction when description is null, which lets hashCode call
        // description.hashCode() without a null check.
        Intrinsics.checkNotNullParameter(description, "description");
        this.description = description;
    }

    public final String toString() {
        return new StringBuilder("AutoPayNotEnabledDialog(description=").append(this.description).append(")").toString();
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AutoPayNotEnabledDialog)) {
            return false;
        }
        AutoPayNotEnabledDialog autoPayNotEnabledDialog = (AutoPayNotEnabledDialog) obj;
        return Intrinsics.areEqual(this.description, autoPayNotEnabledDialog.description);
    }

    public final int hashCode() {
        return this.description.hashCode();
    }
}
