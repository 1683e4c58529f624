/*
 * Immutable value for the add-fuel form: the entered liter and kilometer text, the total price as
 * an int and as formatted text, the selected fuel price entry and whether the button is enabled.
 * The static copy builds a fresh instance from six values supplied by the caller. equals, hashCode
 * and toString each cover all six fields in the same order, so any change to one field changes
 * equality.
 */
package ir.dorbenor.fuelTracker.presentation.fuelList.viewModel;

import ir.dorbenor.fuelTracker.data.dataSource.model.FuelPriceModel;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AddFuelData {

    @NotNull
    public final String liter;
    @NotNull
    public final String kilometer;
    @NotNull
    public final String totalPriceFormatted;
    @NotNull
    public final FuelPriceModel selectedFuelPrice;
    public final int totalPrice;

    public final boolean isButtonEnabled;

    /**
     * Every reference argument is null-checked; fuelPriceModel is reported under the name
     * selectedFuelPrice, the field it fills.
     */
    public AddFuelData(@NotNull String liter, @NotNull String kilometer, int totalPrice, @NotNull String totalPriceFormatted,
                       @NotNull FuelPriceModel fuelPriceModel, boolean isButtonEnabled) {
        Intrinsics.checkNotNullParameter(liter, "liter");
        Intrinsics.checkNotNullParameter(kilometer, "kilometer");
        Intrinsics.checkNotNullParameter(totalPriceFormatted, "totalPriceFormatted");
        Intrinsics.checkNotNullParameter(fuelPriceModel, "selectedFuelPrice");
        this.liter = liter;
        this.kilometer = kilometer;
        this.totalPrice = totalPrice;
        this.totalPriceFormatted = totalPriceFormatted;
        this.selectedFuelPrice = fuelPriceModel;
        this.isButtonEnabled = isButtonEnabled;
    }

    /**
     * Static, so it reads nothing from an existing instance; the caller must pass all six values,
     * and the reference ones are null-checked here and again in the constructor.
     */
    @NotNull
    public static AddFuelData copy(@NotNull String liter, @NotNull String kilometer, int totalPrice, @NotNull String totalPriceFormatted,
                                   @NotNull FuelPriceModel selectedFuelPrice, boolean isButtonEnabled) {
        Intrinsics.checkNotNullParameter(liter, "liter");
        Intrinsics.checkNotNullParameter(kilometer, "kilometer");
        Intrinsics.checkNotNullParameter(totalPriceFormatted, "totalPriceFormatted");
        Intrinsics.checkNotNullParameter(selectedFuelPrice, "selectedFuelPrice");
        return new AddFuelData(liter, kilometer, totalPrice, totalPriceFormatted, selectedFuelPrice, isButtonEnabled);
    }

    @Override
    public int hashCode() {
        // Folds fields in declaration order with multiplier 31, the boolean as 1 or 0, overflow
        // wrapping silently; with all string and model hashes 0, totalPrice 5 and the button
        // enabled, it gives ((5*31)*31)*31 + 1 = 148956.
        return ((((liter.hashCode() * 31 + kilometer.hashCode()) * 31 + totalPrice) * 31 + totalPriceFormatted.hashCode()) * 31 + selectedFuelPrice.hashCode()) * 31 + (isButtonEnabled ? 1 : 0);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        // instanceof also rejects null, so equals(null) returns false.
        if (!(other instanceof AddFuelData)) {
            return false;
        }
        AddFuelData addFuelData = (AddFuelData) other;
        if (!Intrinsics.areEqual(liter, addFuelData.liter)) {
            return false;
        }
        if (!Intrinsics.areEqual(kilometer, addFuelData.kilometer)) {
            return false;
        }
        // The int price and its formatted text are checked separately, so the same price formatted
        // differently makes two states unequal.
        if (totalPrice != addFuelData.totalPrice) {
            return false;
        }
        if (!Intrinsics.areEqual(totalPriceFormatted, addFuelData.totalPriceFormatted)) {
            return false;
        }
        if (!Intrinsics.areEqual(selectedFuelPrice, addFuelData.selectedFuelPrice)) {
            return false;
        }
        if (isButtonEnabled != addFuelData.isButtonEnabled) {
            return false;
        }
        return true;
    }

    @NotNull
    @Override
    public String toString() {
        return "AddFuelData(" +
                "liter=" + liter +
                ", kilometer=" + kilometer +
                ", totalPrice=" + totalPrice +
                ", totalPriceFormatted=" + totalPriceFormatted +
                ", selectedFuelPrice=" + selectedFuelPrice +
                ", isButtonEnabled=" + isButtonEnabled +
                ')';
    }
}
