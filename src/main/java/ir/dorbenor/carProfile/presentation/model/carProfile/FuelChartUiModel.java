/*
 * Holds the fuel chart as a maximum-value label, a maximum litre count and an immutable list of
 * bar items. EMPTY has no items, a zero maximum and an empty label. PREVIEW repeats one sample
 * item five times against a maximum of 100.
 */
package ir.dorbenor.carProfile.presentation.model.carProfile;

import kotlinx.collections.immutable.ImmutableList;
import kotlinx.collections.immutable.implementations.immutableList.SmallPersistentVector;

import kotlinx.collections.immutable.ExtensionsKt;
import kotlin.jvm.internal.Intrinsics;


public final class FuelChartUiModel {
    public static final FuelChartUiModel EMPTY;
    public static final FuelChartUiModel PREVIEW;
    public final ImmutableList<FuelChartItemUiModel> chartItems;
    public final String maxChartValue;
    public final int maxLiter;

    static {
        // EMPTY takes the library's empty persistent vector, so chartItems is non-null even when
        // there is no data.
        EMPTY = new FuelChartUiModel("", 0, SmallPersistentVector.Companion.getEMPTY());
        FuelChartItemUiModel fuelChartItemUiModel = FuelChartItemUiModel.PREVIEW;
        // All five entries are the same PREVIEW instance, so every preview bar shows identical
        // values.
        PREVIEW = new FuelChartUiModel("", 100, ExtensionsKt.persistentListOf(new FuelChartItemUiModel[]{fuelChartItemUiModel, fuelChartItemUiModel, fuelChartItemUiModel, fuelChartItemUiModel, fuelChartItemUiModel}));
    }

    public FuelChartUiModel(String maxChartValue, int maxLiter, ImmutableList<FuelChartItemUiModel> chartItems) {
        Intrinsics.checkNotNullParameter(maxChartValue, "maxChartValue");
        // maxLiter is a primitive and needs no check; only the label and the list are
        // null-checked.
        Intrinsics.checkNotNullParameter(chartItems, "chartItems");
        this.maxChartValue = maxChartValue;
        this.maxLiter = maxLiter;
        this.chartItems = chartItems;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FuelChartUiModel)) {
            return false;
        }
        FuelChartUiModel fuelChartUiModel = (FuelChartUiModel) obj;
        // maxLiter is compared with ==, and chartItems through the list's own equals, so two
        // charts with equal items in the same order are equal.
        return Intrinsics.areEqual(this.maxChartValue, fuelChartUiModel.maxChartValue) && this.maxLiter == fuelChartUiModel.maxLiter && Intrinsics.areEqual(this.chartItems, fuelChartUiModel.chartItems);
    }

    public final int hashCode() {
        return this.chartItems.hashCode() + ((Integer.hashCode(this.maxLiter) + (this.maxChartValue.hashCode() * 31)) * 31);
    }

    public final String toString() {
        return "FuelChartUiModel(maxChartValue=" + this.maxChartValue + ", maxLiter=" + this.maxLiter + ", chartItems=" + this.chartItems + ")";
    }
}
