/*
 * Immutable value object for one debt shortcut card, made of a title, a type, an optional license
 * and logo, two optional HomeDebtShortcutDetailUiModel lines and an optional
 * HomeDebtShortcutButtonUiModel. Only type and title are required non-null, and the constructor
 * checks them; every other field may be null. Equality and hashing walk all seven fields in
 * declaration order and rely on the nested models' own equals and hashCode, so two cards built
 * from equal parts compare equal.
 */
package ir.dorbenor.debtsShortcut.presentation.model;

import ir.dorbenor.core.data.model.Domain;

import kotlin.jvm.internal.Intrinsics;

public final class HomeDebtShortcutUiModel implements Domain {

    /**
     * May be null; hashCode substitutes 0 for it and equals compares it null-safely.
     */
    public final String license;
    public final String type;
    public final String title;
    public final String logo;
    public final HomeDebtShortcutDetailUiModel mainDetail;
    public final HomeDebtShortcutDetailUiModel extraDetail;
    public final HomeDebtShortcutButtonUiModel button;

    public HomeDebtShortcutUiModel(
            String license,
            String type,
            String title,
            String logo,
            HomeDebtShortcutDetailUiModel mainDetail,
            HomeDebtShortcutDetailUiModel extraDetail,
            HomeDebtShortcutButtonUiModel button
    ) {
        // Throws an exception naming the parameter when type or title is null, which lets hashCode
        // call their hashCode directly without null guards.
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(title, "title");

        this.license = license;
        this.type = type;
        this.title = title;
        this.logo = logo;
        this.mainDetail = mainDetail;
        this.extraDetail = extraDetail;
        this.button = button;
    }

    @Override
    public final int hashCode() {
        int result;
        String string = this.license;
        result = string == null ? 0 : string.hashCode();
        // Uses the same 31-based fold as the nested models: the license hash (0 if null) is
        // multiplied by 31 before type is added, and that sum is multiplied by 31 before title is
        // added. With a null license this starts from 0*31 plus the type's hash.
        int i1 = (this.type.hashCode() + result * 31) * 31;
        result = (this.title.hashCode() + i1) * 31;
        string = this.logo;
        int i2 = string == null ? 0 : string.hashCode();
        result = ((result + i2) * 31);
        HomeDebtShortcutDetailUiModel detail = this.mainDetail;
        i2 = detail == null ? 0 : detail.hashCode();
        result = ((result + i2) * 31);
        detail = this.extraDetail;
        i2 = detail == null ? 0 : detail.hashCode();
        result = ((result + i2) * 31);
        HomeDebtShortcutButtonUiModel button = this.button;

        // The button's hash is added last with no trailing multiply, so the result is a polynomial
        // in 31 over the seven field hashes.
        return result + (button == null ? 0 : button.hashCode());
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof HomeDebtShortcutUiModel)) {
            return false;
        }

        HomeDebtShortcutUiModel other = (HomeDebtShortcutUiModel) o;

        if (!Intrinsics.areEqual(this.license, other.license)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.type, other.type)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, other.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.logo, other.logo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mainDetail, other.mainDetail)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.extraDetail, other.extraDetail)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.button, other.button)) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        return "HomeDebtShortcutUiModel(license=" +
                this.license + ", type=" + this.type + ", title=" + this.title + ", logo=" +
                this.logo + ", mainDetail=" + this.mainDetail + ", extraDetail=" +
                this.extraDetail + ", button=" + this.button + ')';
    }
}
