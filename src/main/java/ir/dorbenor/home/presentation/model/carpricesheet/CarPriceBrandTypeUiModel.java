/*
 * Immutable record of one car type: its car id, model id, type id and year, plus local and English
 * type names. Equality, hashing and toString cover all six fields in the constructor's parameter
 * order.
 */
package ir.dorbenor.home.presentation.model.carpricesheet;


import ir.dorbenor.core.data.model.Domain;

import kotlin.jvm.internal.Intrinsics;

public final class CarPriceBrandTypeUiModel implements Domain {
    public final String carTypeEnglishName;
    public final int carModelId;

    /**
     * Only the two String parameters get null checks because the four ints are primitives. The
     * fields declared below the constructor are ordinary final fields, each assigned exactly once
     * here.
     */
    public CarPriceBrandTypeUiModel(int carId, int carModelId, String carTypeEnglishName, int carTypeId, String carTypeName, int carYear) {
        Intrinsics.checkNotNullParameter(carTypeEnglishName, "carTypeEnglishName");
        Intrinsics.checkNotNullParameter(carTypeName, "carTypeName");
        this.carId = carId;
        this.carModelId = carModelId;
        this.carTypeEnglishName = carTypeEnglishName;
        this.carTypeId = carTypeId;
        this.carTypeName = carTypeName;
        this.carYear = carYear;
    }

    public final int carTypeId;
    public final int carId;
    public final String carTypeName;
    public final int carYear;

    @Override
    public final int hashCode() {
        // The chain runs carId, carModelId, carTypeEnglishName, carTypeId, carTypeName, carYear;
        // for example, carId 1 and carModelId 2 first give 1*31+2 = 33, which is multiplied by 31
        // before the English name's hash is added, and so on down to carYear, with overflow
        // wrapping.
        return ((((this.carId * 31 + this.carModelId) * 31 + this.carTypeEnglishName.hashCode()) * 31 + this.carTypeId) * 31 + this.carTypeName.hashCode()) * 31 + this.carYear;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CarPriceBrandTypeUiModel(carId=");
        sb.append(this.carId);
        sb.append(", carModelId=");
        sb.append(this.carModelId);
        sb.append(", carTypeEnglishName=");
        sb.append(this.carTypeEnglishName);
        sb.append(", carTypeId=");
        sb.append(this.carTypeId);
        sb.append(", carTypeName=");
        sb.append(this.carTypeName);
        sb.append(", carYear=");
        // Appends carYear and the closing parenthesis in one chained call, which gives the same
        // text as separate appends.
        return sb.append(this.carYear).append(")").toString();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CarPriceBrandTypeUiModel)) {
            return false;
        }
        CarPriceBrandTypeUiModel carPriceBrandTypeUiModel = (CarPriceBrandTypeUiModel) other;
        // Ints compare with == and strings with Intrinsics.areEqual, over the same six fields that
        // hashCode uses, so equal objects always hash alike.
        return this.carId == carPriceBrandTypeUiModel.carId && this.carModelId == carPriceBrandTypeUiModel.carModelId && Intrinsics.areEqual(this.carTypeEnglishName, carPriceBrandTypeUiModel.carTypeEnglishName) && this.carTypeId == carPriceBrandTypeUiModel.carTypeId && Intrinsics.areEqual(this.carTypeName, carPriceBrandTypeUiModel.carTypeName) && this.carYear == carPriceBrandTypeUiModel.carYear;
    }
}
