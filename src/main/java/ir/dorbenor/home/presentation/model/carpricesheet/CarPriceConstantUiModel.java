/*
 * Immutable bundle of four option lists: body changes, body statuses, colors and reminder options.
 * The constructor rejects null lists. Equality, hashing and toString are computed from the
 * contents of the four lists, so two bundles holding equal lists are equal and hash alike. An
 * all-empty instance is built once when the class loads.
 */
package ir.dorbenor.home.presentation.model.carpricesheet;

import ir.dorbenor.core.data.model.Domain;

import kotlinx.collections.immutable.ImmutableList;
import kotlinx.collections.immutable.ExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class CarPriceConstantUiModel implements Domain {
    public final ImmutableList bodyChangeList;
    public final ImmutableList bodyStatusList;
    public final ImmutableList colorList;
    public final ImmutableList reminderOptions;

    static {
        // Empty default instance; the result is not kept.
        new CarPriceConstantUiModel(ExtensionsKt.persistentListOf(), ExtensionsKt.persistentListOf(), ExtensionsKt.persistentListOf(), ExtensionsKt.persistentListOf());
    }

    /**
     * Each list is stored exactly as passed; nothing here copies it or checks its elements beyond
     * rejecting null.
     */
    public CarPriceConstantUiModel(ImmutableList bodyChangeList, ImmutableList bodyStatusList, ImmutableList colorList, ImmutableList reminderOptions) {
        Intrinsics.checkNotNullParameter(bodyChangeList, "bodyChangeList");
        Intrinsics.checkNotNullParameter(bodyStatusList, "bodyStatusList");
        Intrinsics.checkNotNullParameter(colorList, "colorList");
        Intrinsics.checkNotNullParameter(reminderOptions, "reminderOptions");
        this.bodyChangeList = bodyChangeList;
        this.bodyStatusList = bodyStatusList;
        this.colorList = colorList;
        this.reminderOptions = reminderOptions;
    }

    @Override
    public final int hashCode() {
        // Running value times 31 plus the next list's hash, in the order bodyChangeList,
        // bodyStatusList, colorList, reminderOptions. Reordering the terms changes every hash, and
        // any field added to equals must be added here too.
        return this.reminderOptions.hashCode() + (this.colorList.hashCode() + (this.bodyStatusList.hashCode() + this.bodyChangeList.hashCode() * 31) * 31) * 31;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CarPriceConstantUiModel)) {
            return false;
        }
        CarPriceConstantUiModel carPriceConstantUiModel = (CarPriceConstantUiModel) other;
        // Compares by content, so an empty list from any source equals one built from
        // ExtensionsKt.persistentListOf().
        return Intrinsics.areEqual(this.bodyChangeList, carPriceConstantUiModel.bodyChangeList) && Intrinsics.areEqual(this.bodyStatusList, carPriceConstantUiModel.bodyStatusList) && Intrinsics.areEqual(this.colorList, carPriceConstantUiModel.colorList) && Intrinsics.areEqual(this.reminderOptions, carPriceConstantUiModel.reminderOptions);
    }

    @Override
    public final String toString() {
        // Each list is rendered by its own toString, so the output grows with the number of
        // elements.
        return "CarPriceConstantUiModel(bodyChangeList=" + this.bodyChangeList + ", bodyStatusList=" + this.bodyStatusList + ", colorList=" + this.colorList + ", reminderOptions=" + this.reminderOptions + ")";
    }
}
