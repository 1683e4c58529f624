/*
 * Immutable screen state made of two flags and a car wash model, with value equality so a new copy
 * can be compared against the old one.
 */
package ir.dorbenor.carwash.presentation.viewmodel;

import ir.dorbenor.carwash.presentation.model.CarWashUiModel;

import kotlin.jvm.internal.Intrinsics;

public final class CarWashDetailContract$State {
    /**
     * The starting state shows loading, has no dialog, and holds the model's own EMPTY value.
     */
    public static final CarWashDetailContract$State EMPTY = new CarWashDetailContract$State(true, false, CarWashUiModel.EMPTY);
    public final CarWashUiModel carWash;
    public final boolean isLoading;
    public final boolean showDialog;

    public CarWashDetailContract$State(boolean isLoading, boolean showDialog, CarWashUiModel carWash) {
        // Null carWash is rejected when the object is built, so the other methods can call it
        // without a null check.
        Intrinsics.checkNotNullParameter(carWash, "carWash");
        this.isLoading = isLoading;
        this.showDialog = showDialog;
        this.carWash = carWash;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CarWashDetailContract$State)) {
            return false;
        }
        CarWashDetailContract$State state = (CarWashDetailContract$State) obj;
        if (this.isLoading != state.isLoading || this.showDialog != state.showDialog || !Intrinsics.areEqual(this.carWash, state.carWash)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // 1231 and 1237 are Boolean.hashCode's values for true and false; for example, EMPTY gives
        // ((1231 * 31 + 1237) * 31) = 1221338 plus carWash's hash.
        return this.carWash.hashCode() + (((((this.isLoading ? 1231 : 1237) * 31) + (this.showDialog ? 1231 : 1237)) * 31));
    }

    public final String toString() {
        return "State(isLoading=" + this.isLoading + ", showDialog=" + this.showDialog + ", carWash=" + this.carWash + ")";
    }
}
