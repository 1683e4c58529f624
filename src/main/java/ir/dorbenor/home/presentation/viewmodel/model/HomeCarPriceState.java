/*
 * Immutable set of four flags for the car price screen, two for visibility and two for opening
 * info sections, each compared, hashed and printed field by field.
 */
package ir.dorbenor.home.presentation.viewmodel.model;

public final class HomeCarPriceState {
    public final boolean isCarPricePickerVisible;
    public final boolean isEditCarPriceVisible;
    public final boolean openCarInfoSection;
    public final boolean openCarPriceInfoSection;

    /**
     * The parameter order (edit, picker, price info, car info) differs from the field declaration
     * order. equals, hashCode and toString follow the parameter order, so callers must pass
     * positional arguments in exactly this order.
     */
    public HomeCarPriceState(boolean isEditCarPriceVisible, 
    boolean isCarPricePickerVisible,
    boolean openCarPriceInfoSection,
     boolean openCarInfoSection) {

        this.isEditCarPriceVisible = isEditCarPriceVisible;
        this.isCarPricePickerVisible = isCarPricePickerVisible;
        this.openCarPriceInfoSection = openCarPriceInfoSection;
        this.openCarInfoSection = openCarInfoSection;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HomeCarPriceState)) {
            return false;
        }
        HomeCarPriceState homeCarPriceState = (HomeCarPriceState) obj;
        return this.isEditCarPriceVisible == homeCarPriceState.isEditCarPriceVisible
         && this.isCarPricePickerVisible == homeCarPriceState.isCarPricePickerVisible
         && this.openCarPriceInfoSection == homeCarPriceState.openCarPriceInfoSection
         && this.openCarInfoSection == homeCarPriceState.openCarInfoSection;
    }

    @Override
    public final int hashCode() {
        boolean editVisible = this.isEditCarPriceVisible;
        // Starts at 1 and is cleared below when openCarInfoSection is false, so it becomes the 0/1
        // term for the car-info flag.
        int last = 1;
        int editHash = editVisible ? 1 : 0;
        boolean pickerVisible = this.isCarPricePickerVisible;
        int pickerHash = pickerVisible ? 1 : 0;
        boolean priceInfoOpen = this.openCarPriceInfoSection;
        int priceInfoHash = priceInfoOpen ? 1 : 0;
        boolean carInfoOpen = this.openCarInfoSection;
        int result = editHash * 31;

        if (!carInfoOpen) {
            last = 0;
        }
        // Combines the four 0/1 terms as ((edit*31+picker)*31+priceInfo)*31+carInfo; with edit and
        // car info true and the other two false, this gives 31*31*31+1 = 29792.
        return ((((result + pickerHash) * 31) + priceInfoHash) * 31) + last;
    }

    @Override
    public final String toString() {
        return "HomeCarPriceState(isEditCarPriceVisible=" + this.isEditCarPriceVisible + ", isCarPricePickerVisible=" + this.isCarPricePickerVisible + ", openCarPriceInfoSection=" + this.openCarPriceInfoSection + ", openCarInfoSection=" + this.openCarInfoSection + ")";
    }
}
