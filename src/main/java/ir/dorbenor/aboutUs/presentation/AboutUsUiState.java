/*
 * Immutable, value-compared holder for the AboutUs screen's single UiState, whose equality and
 * hash come only from info.
 */
package ir.dorbenor.aboutUs.presentation;

import ir.dorbenor.aboutUs.domain.entity.AboutUsResponse;
import ir.dorbenor.core.domain.UiState;

import kotlin.jvm.internal.Intrinsics;

/**
 * Represents the UI state intended for the AboutUs screen.
 *
 * @property info: Content of aboutUs.
 */
public final class AboutUsUiState {
    public final UiState<AboutUsResponse> info;

    public AboutUsUiState(final UiState<AboutUsResponse> info) {
        // Rejects a null info with an exception, so hashCode and toString can use info without a
        // null check.
        Intrinsics.checkNotNullParameter(info, "info");
        this.info = info;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AboutUsUiState)) {
            return false;
        }

        final AboutUsUiState aboutUsUiState = (AboutUsUiState) o;

        // Intrinsics.areEqual calls info.equals, so two states match when their UiState values are
        // equal, not only when they are the same object.
        if (!Intrinsics.areEqual(this.info, aboutUsUiState.info)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.info.hashCode();
    }

    @Override
    public final String toString() {
        return "AboutUsUiState(info=" + this.info + ")";
    }
}
