/*
 * Base state whose value and error fields are always null; subclasses override the getters to
 * expose data.
 */
package ir.dorbenor.core.domain;

public abstract class UiState {
    public final Object value = null;
    public final Object error = null;

    public Object getError() {
        return this.error;
    }

    public Object getValue() {
        return this.value;
    }
}
