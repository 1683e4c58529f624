/*
 * Pairs a CarInfoConfigDataUiModel with a CarInfoConstantDataUiModel and offers an EMPTY instance
 * built from the two classes' own EMPTY values. Equality, hashing and printing all defer to both
 * parts.
 */
package ir.dorbenor.carinformation.presentation.model;

import ir.dorbenor.core.data.model.Domain;

import kotlin.jvm.internal.Intrinsics;

public final class CarInfoUiModel implements Domain {
    public static final CarInfoUiModel EMPTY;
    public final CarInfoConfigDataUiModel config;
    public final CarInfoConstantDataUiModel constants;

    static {
        EMPTY = new CarInfoUiModel(CarInfoConfigDataUiModel.EMPTY, CarInfoConstantDataUiModel.EMPTY);
    }

    /**
     * Only constants is null-checked, and config is stored as given.
     */
    public CarInfoUiModel(CarInfoConfigDataUiModel carInfoConfigDataUiModel, CarInfoConstantDataUiModel constants) {
        Intrinsics.checkNotNullParameter(constants, "constants");
        this.config = carInfoConfigDataUiModel;
        this.constants = constants;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CarInfoUiModel)) {
            return false;
        }
        CarInfoUiModel carInfoUiModel = (CarInfoUiModel) obj;
        if (Intrinsics.areEqual(this.config, carInfoUiModel.config) && Intrinsics.areEqual(this.constants, carInfoUiModel.constants)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Calls config.hashCode() directly, so hashing needs a non-null config, while equals and
        // toString accept a null one. EMPTY hashes to 0*31 + 30784 = 30784.
        return this.constants.hashCode() + (this.config.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "CarInfoUiModel(config=" + this.config + ", constants=" + this.constants + ")";
    }
}
