/*
 * Holds one boolean flag for whether a button is enabled, with equals, hashCode and toString based
 * on that value.
 */
package ir.dorbenor.carService.presentation.carServiceList.viewModel;

public final class AddServiceData {
    public final boolean isButtonEnabled;

    /**
     * The no-argument constructor sets the final flag to false; the other constructor takes it
     * as given.
     */
    public AddServiceData() {
        this.isButtonEnabled = false;
    }

    public AddServiceData(boolean isButtonEnabled) {
        this.isButtonEnabled = isButtonEnabled;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AddServiceData)) {
            return false;
        }
        // Two instances are equal whenever their flags match; identity does not matter.
        return this.isButtonEnabled == ((AddServiceData) obj).isButtonEnabled;
    }

    public final int hashCode() {
        // Maps true to 1 and false to 0, so only two hash values occur, which agrees with equals.
        boolean enabled = this.isButtonEnabled;
        if (enabled) {
            return 1;
        }
        return 0;
    }

    public final String toString() {
        return "AddServiceData(isButtonEnabled=" + this.isButtonEnabled + ")";
    }
}
