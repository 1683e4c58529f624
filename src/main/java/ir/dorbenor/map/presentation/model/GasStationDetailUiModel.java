/*
 * Holds one labelled row of a gas station's details as an immutable value: an id, an icon, a key
 * title and color, a value title and color, and an action. Equality, hashing and toString are
 * written by hand over all seven fields, so rows can be compared and logged as values.
 */
package ir.dorbenor.map.presentation.model;

import java.util.Objects;

public final class GasStationDetailUiModel {
    public final String id;
    public final String icon;
    public final String keyTitle;
    public final String keyColor;
    public final String valueTitle;
    public final String valueColor;
    public final String action;

    static {
        new GasStationDetailUiModel(
                "", "", "", "", "", "", ""
        );
    }

    public GasStationDetailUiModel(String id, String icon, String keyTitle, String keyColor,
                                   String valueTitle, String valueColor, String action) {
        this.id = id;
        this.icon = icon;
        this.keyTitle = keyTitle;
        this.keyColor = keyColor;
        this.valueTitle = valueTitle;
        this.valueColor = valueColor;
        this.action = action;
    }

    @Override
    public int hashCode() {
        // Starts from id and folds in each later field as 31 * result + hash. valueTitle and
        // action add 0 when null, but the other five fields are dereferenced, so they must be
        // non-null.
        int result = id.hashCode();
        result = 31 * result + icon.hashCode();
        result = 31 * result + keyTitle.hashCode();
        result = 31 * result + keyColor.hashCode();
        result = 31 * result + (valueTitle == null ? 0 : valueTitle.hashCode());
        result = 31 * result + valueColor.hashCode();
        result = 31 * result + (action == null ? 0 : action.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return (new StringBuilder()).append("GasStationDetailUiModel(id=").append(id).append(", icon=").append(icon).append(", keyTitle=").append(keyTitle).append(", keyColor=").append(keyColor).append(", valueTitle=").append(valueTitle).append(", valueColor=").append(valueColor).append(", action=").append(action).append(')').toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        else if (!(o instanceof GasStationDetailUiModel)) return false;
        GasStationDetailUiModel that = (GasStationDetailUiModel) o;
        // Checks the fields in declaration order and returns false at the first mismatch.
        // valueTitle and action go through Objects.equals, so two nulls match, which mirrors the
        // null handling in hashCode.
        if (!id.equals(that.id)) return false;
        else if (!icon.equals(that.icon)) return false;
        else if (!keyTitle.equals(that.keyTitle)) return false;
        else if (!keyColor.equals(that.keyColor)) return false;
        else if (!Objects.equals(valueTitle, that.valueTitle)) return false;
        else if (!valueColor.equals(that.valueColor)) return false;
        else if (!Objects.equals(action, that.action)) return false;
        return true;
    }
}
