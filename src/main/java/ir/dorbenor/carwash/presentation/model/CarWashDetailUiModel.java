/*
 * Holds one labelled row of a car wash card: an icon, a key text and a value text, each with its
 * colour, plus an action string. Models are equal by value across all seven fields. id, icon,
 * keyTitle, keyColor and valueColor must be non-null, while valueTitle and action may be null, and
 * hashCode and equals handle those two nulls.
 */
package ir.dorbenor.carwash.presentation.model;

import kotlin.jvm.internal.Intrinsics;



public final class CarWashDetailUiModel {
    public final String action;
    public final String icon;
    public final String id;
    public final String keyColor;
    public final String keyTitle;
    public final String valueColor;
    public final String valueTitle;

    static {
        new CarWashDetailUiModel("", "", "", "", "", "", "");
    }

    /**
     * Throws on a null in any of the five checked arguments; valueTitle and action are stored
     * without a check.
     */
    public CarWashDetailUiModel(String id, String icon, String keyTitle, String keyColor, String valueTitle, String valueColor, String action) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(icon, "icon");
        Intrinsics.checkNotNullParameter(keyTitle, "keyTitle");
        Intrinsics.checkNotNullParameter(keyColor, "keyColor");
        Intrinsics.checkNotNullParameter(valueColor, "valueColor");
        this.id = id;
        this.icon = icon;
        this.keyTitle = keyTitle;
        this.keyColor = keyColor;
        this.valueTitle = valueTitle;
        this.valueColor = valueColor;
        this.action = action;
    }

    @Override
    public final int hashCode() {
        // Uses the standard multiplier-31 fold in field order, so equal models hash equally, and a
        // null valueTitle or action adds 0. For example, the five checked fields all "" with
        // valueTitle and action null hash to 0, the same as all seven "".
        int afterKeyColor = (((this.id.hashCode() * 31 + this.icon.hashCode()) * 31 + this.keyTitle.hashCode()) * 31 + this.keyColor.hashCode()) * 31;
        String valueTitle = this.valueTitle;
        int afterValueColor = ((afterKeyColor + (valueTitle == null ? 0 : valueTitle.hashCode())) * 31 + this.valueColor.hashCode()) * 31;
        String action = this.action;
        return afterValueColor + (action != null ? action.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CarWashDetailUiModel(id=");
        sb.append(this.id);
        sb.append(", icon=");
        sb.append(this.icon);
        sb.append(", keyTitle=");
        sb.append(this.keyTitle);
        sb.append(", keyColor=");
        sb.append(this.keyColor);
        sb.append(", valueTitle=");
        sb.append(this.valueTitle);
        sb.append(", valueColor=");
        sb.append(this.valueColor);
        sb.append(", action=");
        return sb.append(this.action).append(")").toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CarWashDetailUiModel)) {
            return false;
        }
        CarWashDetailUiModel carWashDetailUiModel = (CarWashDetailUiModel) obj;
        // Compares fields one by one with null-aware equality and stops at the first mismatch,
        // covering the same fields as hashCode.
        return Intrinsics.areEqual(this.id, carWashDetailUiModel.id) && Intrinsics.areEqual(this.icon, carWashDetailUiModel.icon) && Intrinsics.areEqual(this.keyTitle, carWashDetailUiModel.keyTitle) && Intrinsics.areEqual(this.keyColor, carWashDetailUiModel.keyColor) && Intrinsics.areEqual(this.valueTitle, carWashDetailUiModel.valueTitle) && Intrinsics.areEqual(this.valueColor, carWashDetailUiModel.valueColor) && Intrinsics.areEqual(this.action, carWashDetailUiModel.action);
    }
}
