package ir.dorbenor.carwash.presentation.model;

import app.components.ComposeUtils;

import androidx.compose.ui.Modifier$_CC;

import intrinsics.RtlTextKt;

/**
 * Holds one key/value detail row. valueTitle and action may be null, and every other field is
 * checked to be non-null in the constructor.
 */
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

    public CarWashDetailUiModel(String id, String icon, String keyTitle, String keyColor, String valueTitle, String valueColor, String action) {
        RtlTextKt.checkNotNullParameter(id, "id");
        RtlTextKt.checkNotNullParameter(icon, "icon");
        RtlTextKt.checkNotNullParameter(keyTitle, "keyTitle");
        RtlTextKt.checkNotNullParameter(keyColor, "keyColor");
        RtlTextKt.checkNotNullParameter(valueColor, "valueColor");
        this.id = id;
        this.icon = icon;
        this.keyTitle = keyTitle;
        this.keyColor = keyColor;
        this.valueTitle = valueTitle;
        this.valueColor = valueColor;
        this.action = action;
    }

    /**
     * Combines fields in the same order as equals, with multiplier 31. A null valueTitle or action
     * contributes 0, so equal instances always get equal hashes.
     */
    @Override
    public final int hashCode() {
        int afterKeyColor = Modifier$_CC.m(this.keyColor, Modifier$_CC.m(this.keyTitle, Modifier$_CC.m(this.icon, this.id.hashCode() * 31, 31), 31), 31);
        String valueTitle = this.valueTitle;
        // valueTitle is mixed in before valueColor. Reordering these steps changes every hash
        // value but not equality.
        int afterValueColor = Modifier$_CC.m(this.valueColor, (afterKeyColor + (valueTitle == null ? 0 : valueTitle.hashCode())) * 31, 31);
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
        return ComposeUtils.appendWithSuffix(sb, this.action, ")");
    }

    /**
     * Compares all seven fields by value, and returns early when both references are the same
     * instance.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CarWashDetailUiModel)) {
            return false;
        }
        CarWashDetailUiModel carWashDetailUiModel = (CarWashDetailUiModel) obj;
        return RtlTextKt.areEqual(this.id, carWashDetailUiModel.id) && RtlTextKt.areEqual(this.icon, carWashDetailUiModel.icon) && RtlTextKt.areEqual(this.keyTitle, carWashDetailUiModel.keyTitle) && RtlTextKt.areEqual(this.keyColor, carWashDetailUiModel.keyColor) && RtlTextKt.areEqual(this.valueTitle, carWashDetailUiModel.valueTitle) && RtlTextKt.areEqual(this.valueColor, carWashDetailUiModel.valueColor) && RtlTextKt.areEqual(this.action, carWashDetailUiModel.action);
    }
}
