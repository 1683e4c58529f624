/*
 * UiState holding a value that getValue returns in place of the base's null; getError stays null.
 */
package ir.dorbenor.core.domain;

public final class UiState$Success extends UiState {
    public final Object value;

    public UiState$Success(Object value) {
        this.value = value;
    }

    @Override // ir.dorbenor.core.domain.UiState
    public final Object getValue() {
        return this.value;
    }
}
