package ir.dorbenor.app.presentation;


import java.util.UUID;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public final class AlertModel {
    public final String message;
    public final String errorId;
    public final Function2 leading;
    public final InAppAlertState state;
    public final AlertType type;
    public final String actionTitle;
    public final Function0 actionCallback;

    public AlertModel(final String message, final String errorId, final Function2 leading, final InAppAlertState state, final AlertType type, final String actionTitle, final Function0 actionCallback) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(errorId, "errorId");
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(type, "type");
        this.message = message;
        this.errorId = errorId;
        this.leading = leading;
        this.state = state;
        this.type = type;
        this.actionTitle = actionTitle;
        this.actionCallback = actionCallback;
    }

    /**
     * Equality looks at the message alone, so alerts with different ids or actions still match.
     */
    @Override
    public final boolean equals(final Object o) {
        if (!(o instanceof AlertModel)) {
            return false;
        }
        return Intrinsics.areEqual(this.message, ((AlertModel) o).message);
    }

    /**
     * Combines every field with the usual multiplier of 31; a null leading, title or callback
     * contributes 0.
     */
    @Override
    public final int hashCode() {
        int m = (this.message.hashCode() * 31 + this.errorId.hashCode()) * 31;
        Function2 function2 = this.leading;
        int hashCode = (this.type.hashCode() + ((this.state.hashCode() + ((m + (function2 == null ? 0 : function2.hashCode())) * 31)) * 31)) * 31;
        String str = this.actionTitle;
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        Function0 function0 = this.actionCallback;
        return hashCode2 + (function0 != null ? function0.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "AlertModel(message=" + this.message + ", errorId=" + this.errorId + ", leading=" + this.leading + ", state=" + this.state + ", type=" + this.type + ", actionTitle=" + this.actionTitle + ", actionCallback=" + this.actionCallback + ")";
    }

    // Default-arguments constructor: each set bit in defaultsMask selects the default value of that parameter.
    public AlertModel(String message, AlertType type, String actionTitle, Function0 actionCallback, int defaultsMask) {
        // Each bit picks a default: 2 makes a fresh random errorId, 8 sets Visible, 16 sets
        // Message, 32 and 64 clear the action title and callback. Leading is always null. For
        // example, mask 122 (2+8+16+32+64) gives a new id, a visible message alert and no action.
        this(message, (defaultsMask & 2) != 0 ? UUID.randomUUID().toString() : null, null, (defaultsMask & 8) != 0 ? InAppAlertState.Visible : null, (defaultsMask & 16) != 0 ? AlertType.Message : type, (defaultsMask & 32) != 0 ? null : actionTitle, (defaultsMask & 64) != 0 ? null : actionCallback);
    }

}
