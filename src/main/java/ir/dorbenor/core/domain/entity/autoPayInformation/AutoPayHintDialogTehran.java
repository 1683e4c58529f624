/*
 * Immutable wrapper around one non-null description string for the Tehran hint dialog. Its
 * equality, hash and text form all come from that string alone.
 */
package ir.dorbenor.core.domain.entity.autoPayInformation;

import kotlin.jvm.internal.Intrinsics;


public final class AutoPayHintDialogTehran {
    public final String description;

    public AutoPayHintDialogTehran(String description) {
        // Fails at construction when description is null, which lets hashCode call
        // description.hashCode() without a null check.
        Intrinsics.checkNotNullParameter(description, "description");
        this.description = description;
    }

    public final String toString() {
        return new StringBuilder("AutoPayHintDialogTehran(description=").append(this.description).append(")").toString();
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AutoPayHintDialogTehran)) {
            return false;
        }
        AutoPayHintDialogTehran autoPayHintDialogTehran = (AutoPayHintDialogTehran) obj;
        return Intrinsics.areEqual(this.description, autoPayHintDialogTehran.description);
    }

    public final int hashCode() {
        return this.description.hashCode();
    }
}
