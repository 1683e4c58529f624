package ir.dorbenor.policePenalty.presentation.viewModel;

/**
 * Value type: two instances with the same flags are equal and hash alike.
 */
public final class InitialState {

    public final boolean loading;
    public final boolean hasError;

    public InitialState(boolean loading, boolean hasError) {
        this.loading = loading;
        this.hasError = hasError;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof InitialState)) return false;
        InitialState that = (InitialState) o;
        if (this.loading != that.loading) return false;
        return this.hasError == that.hasError;
    }

    /**
     * Must agree with equals. With loading=true and hasError=false the result is 31*1231 + 1237 =
     * 39398.
     */
    @Override
    public final int hashCode() {
        int result = Boolean.hashCode(this.loading);
        result = 31 * result + Boolean.hashCode(this.hasError);
        return result;
    }

    @Override
    public final String toString() {
        return "InitialState(loading=" + this.loading + ", hasError=" + this.hasError + ')';
    }
}
