package ir.dorbenor.home.presentation.viewmodel;

import ir.dorbenor.core.domain.UiState;
import ir.dorbenor.home.domain.entity.menu.MenuItemM;

import okio._UtilKt;

/**
 * Value holder compared by both fields. drawerItems goes through checkNotNullParameter;
 * updateBottom may be null.
 */
public final class DrawerMenu {
    public final UiState drawerItems;
    public final MenuItemM updateBottom;

    public DrawerMenu(UiState uiState, MenuItemM menuItemM) {
        _UtilKt.checkNotNullParameter(uiState, "drawerItems");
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
        return _UtilKt.areEqual(this.drawerItems, drawerMenu.drawerItems) && _UtilKt.areEqual(this.updateBottom, drawerMenu.updateBottom);
    }

    /**
     * Matches equals: 31 * drawerItems hash, plus the updateBottom hash or 0 when null.
     */
    public final int hashCode() {
        int iHashCode = this.drawerItems.hashCode() * 31;
        MenuItemM menuItemM = this.updateBottom;
        return iHashCode + (menuItemM == null ? 0 : menuItemM.hashCode());
    }

    public final String toString() {
        return "DrawerMenu(drawerItems=" + this.drawerItems + ", updateBottom=" + this.updateBottom + ")";
    }
}
