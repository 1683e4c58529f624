/*
 * Screen state for the contact page, wrapping one UiState for its info content.
 */
package ir.dorbenor.contactUs.presentation;

import ir.dorbenor.core.domain.UiState;

import kotlin.jvm.internal.Intrinsics;

public final class ContactUsUiState {
    public final UiState info;

    public ContactUsUiState(UiState uiState) {
        // A null info is refused, so equals and hashCode can call it directly.
        Intrinsics.checkNotNullParameter(uiState, "info");
        this.info = uiState;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContactUsUiState) || !Intrinsics.areEqual(this.info, ((ContactUsUiState) obj).info)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.info.hashCode();
    }

    public final String toString() {
        return "ContactUsUiState(info=" + this.info + ")";
    }
}
