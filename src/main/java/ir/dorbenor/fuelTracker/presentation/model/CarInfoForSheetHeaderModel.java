/*
 * Value of three optional strings, image, model and build year, any of which may be null. equals,
 * hashCode and toString cover all three and treat null as an ordinary value, so two instances with
 * the same nulls are equal and hash alike.
 */
package ir.dorbenor.fuelTracker.presentation.model;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CarInfoForSheetHeaderModel {
    @Nullable
    public final String image;
    @Nullable
    public final String model;
    @Nullable
    public final String buildYear;

    public CarInfoForSheetHeaderModel(@Nullable String image, @Nullable String model, @Nullable String buildYear) {
        this.image = image;
        this.model = model;
        this.buildYear = buildYear;
    }

    @Override
    public int hashCode() {
        // A null field adds 0; with all three null the result is 0, and with only model set,
        // hashing to h, it is h*31.
        return ((image == null ? 0 : image.hashCode()) * 31 + (model == null ? 0 : model.hashCode())) * 31 + (buildYear != null ? buildYear.hashCode() : 0);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CarInfoForSheetHeaderModel)) {
            return false;
        }
        CarInfoForSheetHeaderModel carInfoForSheetHeaderModel = (CarInfoForSheetHeaderModel) other;
        // Intrinsics.areEqual treats two nulls as equal and null against a non-null string as
        // different.
        if (!Intrinsics.areEqual(image, carInfoForSheetHeaderModel.image)) {
            return false;
        }
        if (!Intrinsics.areEqual(model, carInfoForSheetHeaderModel.model)) {
            return false;
        }
        if (!Intrinsics.areEqual(buildYear, carInfoForSheetHeaderModel.buildYear)) {
            return false;
        }
        return true;
    }

    @NotNull
    @Override
    public String toString() {
        // Null fields print as the text null.
        return "CarInfoForSheetHeaderModel(" +
                "image=" + image +
                ", model=" + model +
                ", buildYear=" + buildYear +
                ')';
    }
}
