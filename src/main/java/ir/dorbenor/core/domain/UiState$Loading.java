/*
 * Shared single instance of UiState for loading, with null value and error.
 */
package ir.dorbenor.core.domain;

public final class UiState$Loading extends UiState {
    public static final UiState$Loading INSTANCE = new UiState$Loading();

}
