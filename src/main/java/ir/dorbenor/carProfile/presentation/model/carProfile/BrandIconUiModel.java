/*
 * Holds a brand icon reference and its background colour string as an immutable value with
 * field-by-field equality. EMPTY supplies an empty icon on colour "ffffff" for placeholder rows.
 */
package ir.dorbenor.carProfile.presentation.model.carProfile;

import kotlin.jvm.internal.Intrinsics;

public final class BrandIconUiModel {
    public static final BrandIconUiModel EMPTY = new BrandIconUiModel("", "ffffff");
    public final String bgColor;
    public final String icon;

    /**
     * Only bgColor is null-checked. icon may be null, and equals, hashCode and toString all accept
     * that.
     */
    public BrandIconUiModel(String icon, String bgColor) {
        Intrinsics.checkNotNullParameter(bgColor, "bgColor");
        this.icon = icon;
        this.bgColor = bgColor;
    }

    public final String toString() {
        String icon = this.icon;
        String bgColor = this.bgColor;
        StringBuilder sb = new StringBuilder();
        sb.append("BrandIconUiModel(icon=");
        sb.append(icon);
        sb.append(", bgColor=");
        sb.append(bgColor);
        sb.append(")");
        return sb.toString();
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BrandIconUiModel)) {
            return false;
        }
        BrandIconUiModel brandIconUiModel = (BrandIconUiModel) obj;
        if (Intrinsics.areEqual(this.icon, brandIconUiModel.icon) && Intrinsics.areEqual(this.bgColor, brandIconUiModel.bgColor)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        String icon = this.icon;
        // Icon hash times 31 plus the bgColor hash. A null icon counts as 0 instead of throwing.
        return this.bgColor.hashCode() + ((icon == null ? 0 : icon.hashCode()) * 31);
    }
}
