/*
 * Immutable value holding two hint-dialog texts, a freeway one and a Tehran one, compared by value
 * across both parts. equals checks the two parts in order through their own equals, and hashCode
 * combines their description strings so equal values hash alike.
 */
package ir.dorbenor.core.domain.entity.autoPayInformation;

import kotlin.jvm.internal.Intrinsics;

public final class AutoPayHintDialog {
    public final AutoPayHintDialogFreeway autoPayHintDialogFreeway;
    public final AutoPayHintDialogTehran autoPayHintDialogTehran;

    public AutoPayHintDialog(AutoPayHintDialogFreeway autoPayHintDialogFreeway, AutoPayHintDialogTehran autoPayHintDialogTehran) {
        this.autoPayHintDialogFreeway = autoPayHintDialogFreeway;
        this.autoPayHintDialogTehran = autoPayHintDialogTehran;
    }

    public final int hashCode() {
        // Computes tehranHash + 31 * freewayHash, where each part's hash is its description's
        // hash, matching what the parts' own hashCode returns. For example, a freeway hash of 2
        // and a Tehran hash of 5 give 5 + 62 = 67.
        return this.autoPayHintDialogTehran.description.hashCode() + (this.autoPayHintDialogFreeway.description.hashCode() * 31);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AutoPayHintDialog)) {
            return false;
        }
        AutoPayHintDialog autoPayHintDialog = (AutoPayHintDialog) obj;
        AutoPayHintDialogFreeway autoPayHintDialogFreeway = autoPayHintDialog.autoPayHintDialogFreeway;
        AutoPayHintDialogFreeway thisFreeway = this.autoPayHintDialogFreeway;
        // Intrinsics.areEqual accepts nulls, so two null parts count as equal. The freeway part is
        // compared first, and a mismatch returns before the Tehran part is read.
        if (!Intrinsics.areEqual(thisFreeway, autoPayHintDialogFreeway)) {
            return false;
        }
        AutoPayHintDialogTehran autoPayHintDialogTehran = autoPayHintDialog.autoPayHintDialogTehran;
        AutoPayHintDialogTehran thisTehran = this.autoPayHintDialogTehran;
        return Intrinsics.areEqual(thisTehran, autoPayHintDialogTehran);
    }

    public final String toString() {
        return "AutoPayHintDialog(autoPayHintDialogFreeway=" + this.autoPayHintDialogFreeway + ", autoPayHintDialogTehran=" + this.autoPayHintDialogTehran + ")";
    }
}
