/*
 * Immutable UI state holding one optional gift code string; equality, hashing and text output
 * depend only on that string, and null is allowed.
 */
package ir.dorbenor.giftCode.presentation;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GiftCodeUiState {

    @Nullable
    public final String code;

    public GiftCodeUiState(@Nullable String code) {
        this.code = code;
    }

    @Override
    public int hashCode() {
        // Null gives 0, otherwise the string's own hash, so equal codes hash equal.
        return code == null ? 0 : code.hashCode();
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GiftCodeUiState)) {
            return false;
        }
        GiftCodeUiState giftCodeUiState = (GiftCodeUiState) other;
        // Two states with null codes are equal; null against any string is not.
        if (!Intrinsics.areEqual(code, giftCodeUiState.code)) {
            return false;
        }
        return true;
    }

    @NotNull
    @Override
    public String toString() {
        return "GiftCodeUiState(code=" + code + ')';
    }
}
