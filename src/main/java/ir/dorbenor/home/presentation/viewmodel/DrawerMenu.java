/*
 * Pairs the drawer's item state with an optional update entry. It compares, hashes and prints by
 * both values, so two menus with equal contents are interchangeable.
 */
package ir.dorbenor.home.presentation.viewmodel;

import ir.dorbenor.core.domain.UiState;
import ir.dorbenor.home.domain.entity.menu.MenuItemM;

import kotlin.jvm.internal.Intrinsics;

public final class DrawerMenu {
    public final UiState drawerItems;
    public final MenuItemM updateBottom;

    /**
     * Kotlin's check throws if drawerItems is null, while a null menuItemM is accepted and stored
     * as updateBottom.
     */
    public DrawerMenu(UiState uiState, MenuItemM menuItemM) {
        Intrinsics.checkNotNullParameter(uiState, "drawerItems");
        this.drawerItems = uiState;
        this.updateBottom = menuItemM;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DrawerMenu)) {
            return false;
        }
        DrawerMenu drawerMenu = (DrawerMenu) obj;
        return Intrinsics.areEqual(this.drawerItems, drawerMenu.drawerItems) && Intrinsics.areEqual(this.updateBottom, drawerMenu.updateBottom);
    }

    public final int hashCode() {
        int iHashCode = this.drawerItems.hashCode() * 31;
        MenuItemM menuItemM = this.updateBottom;
        // With no update entry, the hash is just 31 times the hash of drawerItems.
        return iHashCode + (menuItemM == null ? 0 : menuItemM.hashCode());
    }

    public final String toString() {
        return "DrawerMenu(drawerItems=" + this.drawerItems + ", updateBottom=" + this.updateBottom + ")";
    }
}
