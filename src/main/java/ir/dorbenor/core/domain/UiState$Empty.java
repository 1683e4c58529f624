/*
 * Shared single instance of UiState whose value and error both read null.
 */
package ir.dorbenor.core.domain;

public final class UiState$Empty extends UiState {
    public static final UiState$Empty INSTANCE = new UiState$Empty();

}
