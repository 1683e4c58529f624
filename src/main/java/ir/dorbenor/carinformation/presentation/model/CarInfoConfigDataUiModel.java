/*
 * Immutable carrier of twelve text fields describing one car's settings, where every String may be
 * null and nothing checks them. Equality, hashing and the printed form walk the fields in
 * declaration order and treat null as an ordinary value, so the all-null EMPTY instance is equal
 * to any other all-null instance.
 */
package ir.dorbenor.carinformation.presentation.model;

import ir.dorbenor.core.data.model.Domain;

import kotlin.jvm.internal.Intrinsics;

public final class CarInfoConfigDataUiModel implements Domain {
    /**
     * All twelve fields are null, so this instance hashes to 0 because every null field
     * contributes 0, and it prints each field as the text null.
     */
    public static final CarInfoConfigDataUiModel EMPTY = new CarInfoConfigDataUiModel(null, null, null, null, null, null, null, null, null, null, null, null);
    /**
     * Fields are public and final, so callers read them directly and they never change after
     * construction.
     */
    public final String description;
    public final String carModel;
    public final String carType;
    public final String remindEvery;
    public final String remindEveryTitle;
    public final String carTypeId;
    public final String buildYear;
    public final String kilometer;
    public final String color;
    public final String colorTitle;
    public final String bodyStatus;
    public final String replacedParts;

    /**
     * Takes twelve String arguments by position with no validation, so swapping two of them
     * compiles silently and shows up only in the stored values.
     */
    public CarInfoConfigDataUiModel(String description, String carModel, String carType, String remindEvery, String remindEveryTitle, String carTypeId, String buildYear, String kilometer, String color, String colorTitle, String bodyStatus, String replacedParts) {
        this.description = description;
        this.carModel = carModel;
        this.carType = carType;
        this.remindEvery = remindEvery;
        this.remindEveryTitle = remindEveryTitle;
        this.carTypeId = carTypeId;
        this.buildYear = buildYear;
        this.kilometer = kilometer;
        this.color = color;
        this.colorTitle = colorTitle;
        this.bodyStatus = bodyStatus;
        this.replacedParts = replacedParts;
    }

    @Override
    public final String toString() {
        // StringBuilder writes a null field as the four letters null, so a missing value and the
        // string "null" print the same.
        StringBuilder sb = new StringBuilder("CarInfoConfigDataUiModel(description=");
        sb.append(this.description);
        sb.append(", carModel=");
        sb.append(this.carModel);
        sb.append(", carType=");
        sb.append(this.carType);
        sb.append(", remindEvery=");
        sb.append(this.remindEvery);
        sb.append(", remindEveryTitle=");
        sb.append(this.remindEveryTitle);
        sb.append(", carTypeId=");
        sb.append(this.carTypeId);
        sb.append(", buildYear=");
        sb.append(this.buildYear);
        sb.append(", kilometer=");
        sb.append(this.kilometer);
        sb.append(", color=");
        sb.append(this.color);
        sb.append(", colorTitle=");
        sb.append(this.colorTitle);
        sb.append(", bodyStatus=");
        sb.append(this.bodyStatus);
        sb.append(", replacedParts=");
        sb.append(this.replacedParts);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The class is final, so this check accepts only this exact type and rejects null.
        if (!(obj instanceof CarInfoConfigDataUiModel)) {
            return false;
        }
        CarInfoConfigDataUiModel carInfoConfigDataUiModel = (CarInfoConfigDataUiModel) obj;
        // Compares field by field through areEqual, which counts two nulls as equal and a null
        // against a non-null as different, and stops at the first mismatch.
        if (!Intrinsics.areEqual(this.description, carInfoConfigDataUiModel.description)
                || !Intrinsics.areEqual(this.carModel, carInfoConfigDataUiModel.carModel)
                || !Intrinsics.areEqual(this.carType, carInfoConfigDataUiModel.carType)
                || !Intrinsics.areEqual(this.remindEvery, carInfoConfigDataUiModel.remindEvery)
                || !Intrinsics.areEqual(this.remindEveryTitle, carInfoConfigDataUiModel.remindEveryTitle)
                || !Intrinsics.areEqual(this.carTypeId, carInfoConfigDataUiModel.carTypeId)
                || !Intrinsics.areEqual(this.buildYear, carInfoConfigDataUiModel.buildYear)
                || !Intrinsics.areEqual(this.kilometer, carInfoConfigDataUiModel.kilometer)
                || !Intrinsics.areEqual(this.color, carInfoConfigDataUiModel.color)
                || !Intrinsics.areEqual(this.colorTitle, carInfoConfigDataUiModel.colorTitle)
                || !Intrinsics.areEqual(this.bodyStatus, carInfoConfigDataUiModel.bodyStatus)
                || !Intrinsics.areEqual(this.replacedParts, carInfoConfigDataUiModel.replacedParts)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String description = this.description;
        // A null field contributes 0 instead of throwing, which matches how equals treats nulls,
        // so equal instances hash equally.
        int descriptionHash = description == null ? 0 : description.hashCode();
        String carModel = this.carModel;
        int carModelHash = carModel == null ? 0 : carModel.hashCode();
        String carType = this.carType;
        int carTypeHash = carType == null ? 0 : carType.hashCode();
        String remindEvery = this.remindEvery;
        int remindEveryHash = remindEvery == null ? 0 : remindEvery.hashCode();
        String remindEveryTitle = this.remindEveryTitle;
        int remindEveryTitleHash = remindEveryTitle == null ? 0 : remindEveryTitle.hashCode();
        String carTypeId = this.carTypeId;
        int carTypeIdHash = carTypeId == null ? 0 : carTypeId.hashCode();
        String buildYear = this.buildYear;
        int buildYearHash = buildYear == null ? 0 : buildYear.hashCode();
        String kilometer = this.kilometer;
        int kilometerHash = kilometer == null ? 0 : kilometer.hashCode();
        String color = this.color;
        int colorHash = color == null ? 0 : color.hashCode();
        String colorTitle = this.colorTitle;
        int colorTitleHash = colorTitle == null ? 0 : colorTitle.hashCode();
        String bodyStatus = this.bodyStatus;
        int bodyStatusHash = bodyStatus == null ? 0 : bodyStatus.hashCode();
        String replacedParts = this.replacedParts;
        // Folds the twelve hashes left to right with a multiplier of 31, so the first field is
        // weighted by 31 to the eleventh power and int overflow wraps silently. With only
        // bodyStatus set to "a" (hash 97) the result is 97*31 = 3007, and with only replacedParts
        // set to "a" it is 97.
        return (((((((((((((((((((((descriptionHash * 31) + carModelHash) * 31) + carTypeHash) * 31) + remindEveryHash) * 31) + remindEveryTitleHash) * 31) + carTypeIdHash) * 31) + buildYearHash) * 31)
                + kilometerHash) * 31) + colorHash) * 31) + colorTitleHash) * 31) + bodyStatusHash) * 31) + (replacedParts != null ? replacedParts.hashCode() : 0);
    }
}
