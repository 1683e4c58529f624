/*
 * Pairs a text model with a background colour string to describe a chart title. EMPTY uses the
 * shared empty text on "ffffff", and PREVIEW uses a sample label in "ffffff" text on "003AAF".
 */
package ir.dorbenor.carProfile.presentation.model.carProfile;

import ir.dorbenor.carProfile.presentation.model.TextUiModel;

import kotlin.jvm.internal.Intrinsics;

public final class ChartTitleUiModel {
    public static final ChartTitleUiModel EMPTY;
    public static final ChartTitleUiModel PREVIEW;
    public final String bgColor;
    public final TextUiModel title;

    static {
        EMPTY = new ChartTitleUiModel(TextUiModel.Companion.getEMPTY(), "ffffff");
        // The sample text uses size 11 and weight 600, smaller and heavier than the 14 and 500 the
        // text mapper falls back to.
        PREVIEW = new ChartTitleUiModel(new TextUiModel("۱۰۵,۹۵۸,۳۵۷  تومان", 11, 600, "ffffff"), "003AAF");
    }

    /**
     * Both arguments are required. title is checked before bgColor, so a call with both null
     * reports title.
     */
    public ChartTitleUiModel(TextUiModel textUiModel, String bgColor) {
        Intrinsics.checkNotNullParameter(textUiModel, "title");
        Intrinsics.checkNotNullParameter(bgColor, "bgColor");
        this.title = textUiModel;
        this.bgColor = bgColor;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChartTitleUiModel)) {
            return false;
        }
        ChartTitleUiModel chartTitleUiModel = (ChartTitleUiModel) obj;
        return Intrinsics.areEqual(this.title, chartTitleUiModel.title) && Intrinsics.areEqual(this.bgColor, chartTitleUiModel.bgColor);
    }

    public final int hashCode() {
        return this.bgColor.hashCode() + (this.title.hashCode() * 31);
    }

    public final String toString() {
        return "ChartTitleUiModel(title=" + this.title + ", bgColor=" + this.bgColor + ")";
    }
}
