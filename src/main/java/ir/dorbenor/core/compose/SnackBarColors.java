/*
 * Value holder of three strings for a snackbar, with null-safe equality and hashing.
 */
package ir.dorbenor.core.compose;

import kotlin.jvm.internal.Intrinsics;


public final class SnackBarColors {
    public final String actionLabel;
    public final String background;
    public final String message;

    public SnackBarColors(String message, String background) {
        this.message = message;
        // The only constructor always leaves actionLabel null, so in practice instances differ
        // only by message and background.
        this.actionLabel = null;
        this.background = background;
    }

    public final String toString() {
        return new StringBuilder("SnackBarColors(message=").append(this.message).append(", actionLabel=").append(this.actionLabel).append(", background=").append(this.background).append(")").toString();
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SnackBarColors)) {
            return false;
        }
        SnackBarColors snackBarColors = (SnackBarColors) obj;
        // Intrinsics.areEqual accepts nulls on either side, so two instances with all fields null
        // are equal.
        return Intrinsics.areEqual(this.message, snackBarColors.message) && Intrinsics.areEqual(this.actionLabel, snackBarColors.actionLabel) && Intrinsics.areEqual(this.background, snackBarColors.background);
    }

    public final int hashCode() {
        String message = this.message;
        // Null fields hash as 0, so an instance whose message and background are null hashes to 0.
        int hash = (message == null ? 0 : message.hashCode()) * 31;
        String actionLabel = this.actionLabel;
        int hash2 = (hash + (actionLabel == null ? 0 : actionLabel.hashCode())) * 31;
        String background = this.background;
        return hash2 + (background != null ? background.hashCode() : 0);
    }
}
