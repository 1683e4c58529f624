/*
 * Immutable description of one car model within a brand: the brand id, a numeric model id, local
 * and English model names, and lists of build years and car types. The constructor rejects null
 * references, and equals, hashCode and toString all read the same six fields. Two instances whose
 * fields hold equal values are therefore equal and hash alike. The two lists are stored as given
 * and compared by their contents.
 */
package ir.dorbenor.home.presentation.model.carpricesheet;


import ir.dorbenor.core.data.model.Domain;

import kotlinx.collections.immutable.ImmutableList;
import kotlinx.collections.immutable.ExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class CarPriceBrandItemUiModel implements Domain {
    public final String carBrandId;
    public final ImmutableList carTypes;
    public final ImmutableList buildYears;
    public final String modelName;
    /**
     * Primitive, so it needs no null check; equals compares it with == and hashCode adds its raw
     * value.
     */
    public final int modelId;
    public final String modelEnglishName;

    static {
        // Empty default instance; the result is not kept.
        new CarPriceBrandItemUiModel("", "", 0, "", ExtensionsKt.persistentListOf(), ExtensionsKt.persistentListOf());
    }

    /**
     * Parameters come in a different order from the field declarations: brand id, English name,
     * model id, name, build years, car types. Callers must follow this order, because the three
     * strings share a type and a swap would compile silently.
     */
    public CarPriceBrandItemUiModel(String carBrandId, String modelEnglishName, int modelId, String modelName, ImmutableList buildYears, ImmutableList carTypes) {
        Intrinsics.checkNotNullParameter(carBrandId, "carBrandId");
        Intrinsics.checkNotNullParameter(modelEnglishName, "modelEnglishName");
        Intrinsics.checkNotNullParameter(modelName, "modelName");
        Intrinsics.checkNotNullParameter(buildYears, "buildYears");
        Intrinsics.checkNotNullParameter(carTypes, "carTypes");
        this.carBrandId = carBrandId;
        this.modelEnglishName = modelEnglishName;
        this.modelId = modelId;
        this.modelName = modelName;
        this.buildYears = buildYears;
        this.carTypes = carTypes;
    }

    @Override
    public final int hashCode() {
        // A multiply-by-31 chain over carBrandId, modelEnglishName, modelId, modelName, buildYears
        // and carTypes, in that order. Int overflow wraps silently, and reordering the terms
        // changes every hash, so equals and hashCode must keep covering the same fields.
        return this.carTypes.hashCode() + (this.buildYears.hashCode() + (((this.carBrandId.hashCode() * 31 + this.modelEnglishName.hashCode()) * 31 + this.modelId) * 31 + this.modelName.hashCode()) * 31) * 31;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CarPriceBrandItemUiModel)) {
            return false;
        }
        CarPriceBrandItemUiModel carPriceBrandItemUiModel = (CarPriceBrandItemUiModel) other;
        // The string and int checks come before the list comparisons, and && stops at the first
        // mismatch.
        return Intrinsics.areEqual(this.carBrandId, carPriceBrandItemUiModel.carBrandId) && Intrinsics.areEqual(this.modelEnglishName, carPriceBrandItemUiModel.modelEnglishName) && this.modelId == carPriceBrandItemUiModel.modelId && Intrinsics.areEqual(this.modelName, carPriceBrandItemUiModel.modelName) && Intrinsics.areEqual(this.buildYears, carPriceBrandItemUiModel.buildYears) && Intrinsics.areEqual(this.carTypes, carPriceBrandItemUiModel.carTypes);
    }

    @Override
    public final String toString() {
        return "CarPriceBrandItemUiModel(carBrandId=" + this.carBrandId + ", modelEnglishName=" + this.modelEnglishName + ", modelId=" + this.modelId + ", modelName=" + this.modelName + ", buildYears=" + this.buildYears + ", carTypes=" + this.carTypes + ")";
    }
}
