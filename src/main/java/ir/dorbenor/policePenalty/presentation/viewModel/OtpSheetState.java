package ir.dorbenor.policePenalty.presentation.viewModel;

/**
 * Counter and visibility are independent, so any pair of values can be built.
 */
public final class OtpSheetState {

    public final boolean isOtpSheetVisible;
    /**
     * showing OTP timer
     */
    public final int currentCounterValue;

    public OtpSheetState(boolean isOtpSheetVisible, int currentCounterValue) {
        this.isOtpSheetVisible = isOtpSheetVisible;
        this.currentCounterValue = currentCounterValue;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof OtpSheetState)) return false;
        OtpSheetState that = (OtpSheetState) o;
        if (this.isOtpSheetVisible != that.isOtpSheetVisible) return false;
        if (this.currentCounterValue != that.currentCounterValue) return false;
        return true;
    }

    /**
     * Must agree with equals. For a visible sheet with counter 60: 31*1231 + 60 = 38221.
     */
    @Override
    public final int hashCode() {
        int result = Boolean.hashCode(this.isOtpSheetVisible);
        result = 31 * result + Integer.hashCode(this.currentCounterValue);
        return result;
    }

    @Override
    public final String toString() {
        return "OtpSheetState(isOtpSheetVisible=" + this.isOtpSheetVisible + ", currentCounterValue=" + this.currentCounterValue + ')';
    }
}
