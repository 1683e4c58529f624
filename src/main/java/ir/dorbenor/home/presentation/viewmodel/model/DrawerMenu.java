/*
 * Pairs the drawer's items, held in a UiState, with an optional menu item named updateBottom, and
 * compares and hashes both.
 */
package ir.dorbenor.home.presentation.viewmodel.model;

import ir.dorbenor.core.domain.UiState;
import ir.dorbenor.home.domain.entity.menu.MenuItemM;

import kotlin.jvm.internal.Intrinsics;

public final class DrawerMenu {

    public final UiState drawerItems;

    public final MenuItemM updateBottom;

    public DrawerMenu(UiState drawerItems, MenuItemM updateBottom) {
        // drawerItems must be non-null; updateBottom may be null.
        Intrinsics.checkNotNullParameter(drawerItems, "drawerItems");
        this.drawerItems = drawerItems;
        this.updateBottom = updateBottom;
    }

    @Override
    public final int hashCode() {
        // Multiplies the hash of drawerItems by 31 and adds the hash of updateBottom, or 0 when it
        // is null; drawerItems hashing to 5 with no updateBottom gives 155.
        int hashCode = this.drawerItems.hashCode() * 31;
        MenuItemM menuItemM = this.updateBottom;
        return hashCode + (menuItemM == null ? 0 : menuItemM.hashCode());
    }

    @Override
    public final String toString() {
        return "DrawerMenu(drawerItems=" + this.drawerItems + ", updateBottom=" + this.updateBottom + ")";
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DrawerMenu)) {
            return false;
        }
        DrawerMenu that = (DrawerMenu) other;
        // Both values must match, and a null updateBottom equals only another null.
        return Intrinsics.areEqual(this.drawerItems, that.drawerItems) && Intrinsics.areEqual(this.updateBottom, that.updateBottom);
    }
}
