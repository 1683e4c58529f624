/*
 * Immutable value holding a snackbar's message text with its text and background colour strings;
 * all three must be non-null, and EMPTY is the shared blank instance.
 */
package ir.dorbenor.gasstation.presentation.model;

import kotlin.jvm.internal.Intrinsics;


import ir.dorbenor.core.data.model.Domain;


public final class SnackBarUiModel implements Domain {
    public static final SnackBarUiModel EMPTY = new SnackBarUiModel("", "", "");
    public final String message;
    public final String messageBackgroundColor;
    public final String messageTextColor;

    /**
     * Arguments run message, text colour, background colour, differing from the field declaration
     * order; all three are Strings, so a swap compiles silently.
     */
    public SnackBarUiModel(String message, String messageTextColor, String messageBackgroundColor) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(messageTextColor, "messageTextColor");
        Intrinsics.checkNotNullParameter(messageBackgroundColor, "messageBackgroundColor");
        this.message = message;
        this.messageTextColor = messageTextColor;
        this.messageBackgroundColor = messageBackgroundColor;
    }

    @Override
    public final int hashCode() {
        // Order is message, text colour, then background colour; e.g. for "a", "b", "c" (hash
        // codes 97, 98, 99) it is (97*31+98)*31+99 = 96354.
        return this.messageBackgroundColor.hashCode() + (this.message.hashCode() * 31 + this.messageTextColor.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SnackBarUiModel(message=");
        sb.append(this.message);
        sb.append(", messageTextColor=");
        sb.append(this.messageTextColor);
        sb.append(", messageBackgroundColor=");
        return sb.append(this.messageBackgroundColor).append(")").toString();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SnackBarUiModel)) {
            return false;
        }
        SnackBarUiModel snackBarUiModel = (SnackBarUiModel) o;
        // Equal only when all three strings match, the same fields used by hashCode.
        return Intrinsics.areEqual(this.message, snackBarUiModel.message) && Intrinsics.areEqual(this.messageTextColor, snackBarUiModel.messageTextColor) && Intrinsics.areEqual(this.messageBackgroundColor, snackBarUiModel.messageBackgroundColor);
    }
}
