/*
 * Success form of DataResult holding any value, including null, without checks.
 */
package ir.dorbenor.core.domain;

public final class DataResult$Success extends DataResult {
    public final Object value;

    public DataResult$Success(Object value) {
        this.value = value;
    }
}
