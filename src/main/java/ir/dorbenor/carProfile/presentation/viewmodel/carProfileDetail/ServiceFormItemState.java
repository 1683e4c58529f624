/*
 * Holds one form field's text value, an optional error message and an optional id; value may not
 * be null.
 */
package ir.dorbenor.carProfile.presentation.viewmodel.carProfileDetail;

import kotlin.jvm.internal.Intrinsics;

public final class ServiceFormItemState {

    public final String value;
    public final String errorMessage;

    public final String id;

    // Bit 0 of mask defaults value to "", bit 2 defaults id to null.
    public ServiceFormItemState(String value, String id, int mask) {
        // This overload never sets an error message. For example, mask 5 yields value "" and a
        // null id whatever arguments are passed, while mask 0 keeps both.
        this((mask & 1) != 0 ? "" : value, null, (mask & 4) != 0 ? null : id);
    }

    public ServiceFormItemState(String value, String errorMessage, String id) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
        this.errorMessage = errorMessage;
        this.id = id;
    }
}
