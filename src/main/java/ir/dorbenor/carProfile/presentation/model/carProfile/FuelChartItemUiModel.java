/*
 * Represents one bar of the fuel chart as five required strings: fill and rest colours, the litre
 * amount, and the month label with its colour. Equality and hashing cover all five fields, so
 * lists of items compare by content. PREVIEW provides a single sample bar that FuelChartUiModel
 * repeats five times for its preview.
 */
package ir.dorbenor.carProfile.presentation.model.carProfile;


import kotlin.jvm.internal.Intrinsics;

public final class FuelChartItemUiModel {
    public static final FuelChartItemUiModel PREVIEW = new FuelChartItemUiModel("003AAF", "40", "مهر", "838383", "F2F2F2");
    public final String fillStateColor;
    /**
     * Litres are kept as text, for example "40", so any numeric use needs parsing by the caller.
     */
    public final String liter;
    public final String month;
    public final String monthColor;
    public final String restStateColor;

    /**
     * Arguments are null-checked in parameter order, so when several are null the error names the
     * earliest one.
     */
    public FuelChartItemUiModel(String fillStateColor, String liter, String month, String monthColor, String restStateColor) {
        Intrinsics.checkNotNullParameter(fillStateColor, "fillStateColor");
        Intrinsics.checkNotNullParameter(liter, "liter");
        Intrinsics.checkNotNullParameter(month, "month");
        Intrinsics.checkNotNullParameter(monthColor, "monthColor");
        Intrinsics.checkNotNullParameter(restStateColor, "restStateColor");
        this.fillStateColor = fillStateColor;
        this.liter = liter;
        this.month = month;
        this.monthColor = monthColor;
        this.restStateColor = restStateColor;
    }

    public final int hashCode() {
        // Folds fillStateColor, liter, month and monthColor with factor 31, multiplies once more,
        // then adds restStateColor. This covers exactly the fields compared in equals.
        return this.restStateColor.hashCode() + (((this.fillStateColor.hashCode() * 31 + this.liter.hashCode()) * 31 + this.month.hashCode()) * 31 + this.monthColor.hashCode()) * 31;
    }

    public final String toString() {
        String fillStateColor = this.fillStateColor;
        String liter = this.liter;
        String month = this.month;
        String monthColor = this.monthColor;
        String restStateColor = this.restStateColor;
        StringBuilder sb = new StringBuilder();
        sb.append("FuelChartItemUiModel(fillStateColor=");
        sb.append(fillStateColor);
        sb.append(", liter=");
        sb.append(liter);
        sb.append(", month=");
        sb.append(month);
        sb.append(", monthColor=");
        sb.append(monthColor);
        sb.append(", restStateColor=");
        sb.append(restStateColor);
        sb.append(")");
        return sb.toString();
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FuelChartItemUiModel)) {
            return false;
        }
        FuelChartItemUiModel fuelChartItemUiModel = (FuelChartItemUiModel) obj;
        return Intrinsics.areEqual(this.fillStateColor, fuelChartItemUiModel.fillStateColor) && Intrinsics.areEqual(this.liter, fuelChartItemUiModel.liter) && Intrinsics.areEqual(this.month, fuelChartItemUiModel.month) && Intrinsics.areEqual(this.monthColor, fuelChartItemUiModel.monthColor) && Intrinsics.areEqual(this.restStateColor, fuelChartItemUiModel.restStateColor);
    }
}
