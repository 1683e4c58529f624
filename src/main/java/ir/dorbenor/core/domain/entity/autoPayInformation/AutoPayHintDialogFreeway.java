/*
 * Immutable wrapper around one non-null description string for the freeway hint dialog. Its
 * equality, hash and text form all come from that string alone.
 */
package ir.dorbenor.core.domain.entity.autoPayInformation;

import kotlin.jvm.internal.Intrinsics;


public final class AutoPayHintDialogFreeway {
    public final String description;

    public AutoPayHintDialogFreeway(String description) {
        // Fails at construction when description is null, which lets hashCode call
        // description.hashCode() without a null check.
        Intrinsics.checkNotNullParameter(description, "description");
        this.description = description;
    }

    public final String toString() {
        return new StringBuilder("AutoPayHintDialogFreeway(description=").append(this.description).append(")").toString();
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AutoPayHintDialogFreeway)) {
            return false;
        }
        AutoPayHintDialogFreeway autoPayHintDialogFreeway = (AutoPayHintDialogFreeway) obj;
        return Intrinsics.areEqual(this.description, autoPayHintDialogFreeway.description);
    }

    public final int hashCode() {
        return this.description.hashCode();
    }
}
