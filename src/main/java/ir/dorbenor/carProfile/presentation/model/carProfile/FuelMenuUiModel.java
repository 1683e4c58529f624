/*
 * Immutable value holder for the fuel menu's display state: an icon string, a background colour
 * string, an immutable list of menu items and the item shown as selected. The constructor rejects
 * null for every field. equals, hashCode and toString all cover the same four fields, so two
 * instances built from equal parts compare and hash alike. EMPTY and PREVIEW are ready-made
 * instances.
 */
package ir.dorbenor.carProfile.presentation.model.carProfile;



import kotlinx.collections.immutable.ImmutableList;
import kotlinx.collections.immutable.implementations.immutableList.SmallPersistentVector;

import kotlinx.collections.immutable.ExtensionsKt;
import kotlin.jvm.internal.Intrinsics;


/**
 * Holds display state for the fuel menu.
 *
 * @param icon           The icon URL for the menu.
 * @param bgColor        The background color for the menu.
 * @param items          The list of selectable menu items.
 * @param selectedMenuItem The currently selected menu item.
 */
public final class FuelMenuUiModel {

    /**
     * Empty placeholder with no icon and no items, whose selected item is
     * FuelMenuItemUiModel.EMPTY; the constructor does not check that selectedMenuItem appears in
     * items.
     */
    public static final FuelMenuUiModel EMPTY = new FuelMenuUiModel(
            "",
            "ffffff",
            SmallPersistentVector.Companion.getEMPTY(),
            FuelMenuItemUiModel.EMPTY
    );

    /**
     * Sample data whose single list entry and selected item are the same
     * FuelMenuItemUiModel.PREVIEW instance.
     */
    public static final FuelMenuUiModel PREVIEW = new FuelMenuUiModel(
            "https://assets.example/img/app_icons/car-profile/drop-down.svg",
            "F2F2F2",
            ExtensionsKt.persistentListOf(new FuelMenuItemUiModel[]{FuelMenuItemUiModel.PREVIEW}),
            FuelMenuItemUiModel.PREVIEW
    );

    public final String icon;
    public final String bgColor;
    public final ImmutableList<FuelMenuItemUiModel> items;
    public final FuelMenuItemUiModel selectedMenuItem;

    public FuelMenuUiModel(String icon, String bgColor, ImmutableList<FuelMenuItemUiModel> items, FuelMenuItemUiModel selectedMenuItem) {
        Intrinsics.checkNotNullParameter(icon, "icon");
        Intrinsics.checkNotNullParameter(bgColor, "bgColor");
        Intrinsics.checkNotNullParameter(items, "items");
        Intrinsics.checkNotNullParameter(selectedMenuItem, "selectedMenuItem");
        this.icon = icon;
        this.bgColor = bgColor;
        this.items = items;
        this.selectedMenuItem = selectedMenuItem;
    }

    @Override
    public final int hashCode() {
        // Folds the field hashes in declaration order with multiplier 31, wrapping on int
        // overflow; with hashes icon=1, bgColor=2, items=3, selectedMenuItem=4 this gives
        // ((1*31+2)*31+3)*31+4 = 31810.
        return this.selectedMenuItem.hashCode() + (this.items.hashCode() + (this.icon.hashCode() * 31 + this.bgColor.hashCode()) * 31) * 31;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FuelMenuUiModel)) {
            return false;
        }
        FuelMenuUiModel fuelMenuUiModel = (FuelMenuUiModel) obj;
        return Intrinsics.areEqual(this.icon, fuelMenuUiModel.icon) && Intrinsics.areEqual(this.bgColor, fuelMenuUiModel.bgColor) && Intrinsics.areEqual(this.items, fuelMenuUiModel.items) && Intrinsics.areEqual(this.selectedMenuItem, fuelMenuUiModel.selectedMenuItem);
    }

    @Override
    public final String toString() {
        return "FuelMenuUiModel(icon=" + this.icon + ", bgColor=" + this.bgColor + ", items=" + this.items + ", selectedMenuItem=" + this.selectedMenuItem + ")";
    }
}
