package ir.dorbenor.carService.presentation.carServiceList.viewModel;

public final class AddServiceData {
    public final boolean isButtonEnabled;

    /**
     * The only constructor fixes the final flag to false. Every instance therefore equals every
     * other and hashes to 0.
     */
    public AddServiceData() {
        this.isButtonEnabled = false;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AddServiceData)) {
            return false;
        }
        return this.isButtonEnabled == ((AddServiceData) obj).isButtonEnabled;
    }

    public final int hashCode() {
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
