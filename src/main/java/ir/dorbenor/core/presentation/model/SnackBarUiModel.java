/*
 * Immutable snackbar description holding a message and two colour strings, with value-based
 * equals, hashCode and toString. Its only constructor fills every field with an empty string, so
 * each instance, including the shared EMPTY, compares equal to every other.
 */
package ir.dorbenor.core.presentation.model;

import kotlin.jvm.internal.Intrinsics;



public final class SnackBarUiModel
{
    public static final SnackBarUiModel EMPTY;
    public final String message;
    public final String messageBackgroundColor;
    public final String messageTextColor;
    
    static {
        EMPTY = new SnackBarUiModel();
    }
    
    /**
     * Takes no arguments, so no field can be null, which lets hashCode call String.hashCode
     * directly.
     */
    public SnackBarUiModel() {
        this.message = "";
        this.messageTextColor = "";
        this.messageBackgroundColor = "";
    }
    
    @Override
    public int hashCode() {
        // Combines the fields in the order message, text colour, background colour, as (m*31 +
        // t)*31 + b.
        return this.messageBackgroundColor.hashCode() + (this.message.hashCode() * 31 + this.messageTextColor.hashCode()) * 31;
    }
    
    @Override
    public String toString() {
        return new StringBuilder("SnackBarUiModel(message=").append(this.message).append(", messageTextColor=").append(this.messageTextColor).append(", messageBackgroundColor=").append(this.messageBackgroundColor).append(")").toString();
    }
    
    @Override
    public boolean equals(final Object o) {
        return this == o || (o instanceof SnackBarUiModel && Intrinsics.areEqual(this.message, ((SnackBarUiModel)o).message) && Intrinsics.areEqual(this.messageTextColor, ((SnackBarUiModel)o).messageTextColor) && Intrinsics.areEqual(this.messageBackgroundColor, ((SnackBarUiModel)o).messageBackgroundColor));
    }
}
