/*
 * Immutable UI state holding a nullable authentication flag, with equality, hashing and a readable
 * string all based on that one field.
 */
package ir.dorbenor.walkThrough.presentation.viewModel;

import kotlin.jvm.internal.Intrinsics;

public final class WalkThroughUiState {
    /**
     * Null, true and false are three distinct states, and equals and hashCode treat null as its
     * own value.
     */
    @org.jetbrains.annotations.Nullable()
    public final java.lang.Boolean isUserAuthenticated;
    
    public WalkThroughUiState(@org.jetbrains.annotations.Nullable()
    java.lang.Boolean isUserAuthenticated) {
        this.isUserAuthenticated = isUserAuthenticated;
    }
    
    @java.lang.Override()
    public final boolean equals(@org.jetbrains.annotations.Nullable()
    java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WalkThroughUiState)) {
            return false;
        }
        WalkThroughUiState state = (WalkThroughUiState) other;
        // Intrinsics.areEqual is null-aware, so two states that both hold null compare equal.
        if (!Intrinsics.areEqual(isUserAuthenticated, state.isUserAuthenticated)) {
            return false;
        }
        return true;
    }
    
    @java.lang.Override()
    public final int hashCode() {
        java.lang.Boolean isUserAuthenticated = this.isUserAuthenticated;
        // Null hashes to 0; otherwise Boolean.hashCode gives 1231 for true and 1237 for false.
        return isUserAuthenticated == null ? 0 : isUserAuthenticated.hashCode();
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String toString() {
        return "WalkThroughUiState(isUserAuthenticated=" + isUserAuthenticated + ")";
    }
}
