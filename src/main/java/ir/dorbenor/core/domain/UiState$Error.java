/*
 * UiState holding an error; getError returns this field, while getValue still yields the base
 * class's null.
 */
package ir.dorbenor.core.domain;

public final class UiState$Error extends UiState {
    public final Object error;

    public UiState$Error(Object error) {
        this.error = error;
    }

    @Override // ir.dorbenor.core.domain.UiState
    public final Object getError() {
        return this.error;
    }
}
