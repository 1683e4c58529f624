/*
 * Carries the car wash page header: a title, a description, a search box hint and the map's
 * starting coordinates, with value equality across all five fields. EMPTY is a shared ready
 * instance with fixed text and coordinates 0.0, 0.0.
 */
package ir.dorbenor.carwash.presentation.model;


import kotlin.jvm.internal.Intrinsics;


public final class CarWashPageDetailUiModel {
    /**
     * Built once in the static initialiser; its three strings are non-null, so it passes the
     * constructor checks.
     */
    public static final CarWashPageDetailUiModel EMPTY;
    public final double initLatitude;
    public final double initLongitude;
    public final String description;
    public final String searchHintText;
    public final String title;

    static {
        EMPTY = new CarWashPageDetailUiModel("\u062c\u0627\u06cc\u06af\u0627\u0647\u200c\u0647\u0627\u06cc \u0633\u0648\u062e\u062a", "\u0645\u0631\u062a\u0628 \u0634\u062f\u0647 \u0628\u0631 \u0627\u0633\u0627\u0633 \u0646\u0632\u062f\u06cc\u06a9\u200c\u062a\u0631\u06cc\u0646 \u0641\u0627\u0635\u0644\u0647", "\u062c\u0627\u06cc\u06af\u0627\u0647 \u0645\u0648\u0631\u062f \u0646\u0638\u0631 \u062e\u0648\u062f \u0631\u0627 \u062c\u0633\u062a\u062c\u0648 \u06a9\u0646\u06cc\u062f", 0.0d, 0.0d);
    }

    /**
     * Coordinates are primitives and cannot be null; only the three strings are checked.
     */
    public CarWashPageDetailUiModel(String title, String description, String searchHintText, double initLatitude, double initLongitude) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(searchHintText, "searchHintText");
        this.title = title;
        this.description = description;
        this.searchHintText = searchHintText;
        this.initLatitude = initLatitude;
        this.initLongitude = initLongitude;
    }

    @Override
    public final int hashCode() {
        // Folds the strings with multiplier 31, then adds each coordinate through
        // doubleToLongBits, xoring the high and low halves as Double.hashCode does.
        int afterSearchHint = ((this.title.hashCode() * 31 + this.description.hashCode()) * 31 + this.searchHintText.hashCode()) * 31;
        long latitudeBits = Double.doubleToLongBits(this.initLatitude);
        // Worked number: 0.0 has all bits clear and adds 0, but -0.0 folds to Integer.MIN_VALUE.
        // This agrees with equals, where Double.compare treats the two as different.
        int afterLatitude = (afterSearchHint + ((int) (latitudeBits ^ (latitudeBits >>> 32)))) * 31;
        long longitudeBits = Double.doubleToLongBits(this.initLongitude);
        return ((int) (longitudeBits ^ (longitudeBits >>> 32))) + afterLatitude;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CarWashPageDetailUiModel(title=");
        sb.append(this.title);
        sb.append(", description=");
        sb.append(this.description);
        sb.append(", searchHintText=");
        sb.append(this.searchHintText);
        sb.append(", initLatitude=");
        sb.append(this.initLatitude);
        sb.append(", initLongitude=");
        return sb.append(this.initLongitude).append(")").toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CarWashPageDetailUiModel)) {
            return false;
        }
        CarWashPageDetailUiModel carWashPageDetailUiModel = (CarWashPageDetailUiModel) obj;
        // Uses Double.compare rather than ==, so NaN equals NaN and 0.0 differs from -0.0,
        // matching the bit-based hashCode.
        return Intrinsics.areEqual(this.title, carWashPageDetailUiModel.title) && Intrinsics.areEqual(this.description, carWashPageDetailUiModel.description) && Intrinsics.areEqual(this.searchHintText, carWashPageDetailUiModel.searchHintText) && Double.compare(this.initLatitude, carWashPageDetailUiModel.initLatitude) == 0 && Double.compare(this.initLongitude, carWashPageDetailUiModel.initLongitude) == 0;
    }
}
