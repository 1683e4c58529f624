/*
 * Immutable value for a price section combining a title, a details button, a chart image string
 * and a chart title model. The constructor refuses null for each of the four fields, but it
 * accepts an empty chartImage string, which both EMPTY and PREVIEW use. equals and hashCode
 * compare and hash all four fields in declaration order, and toString prints them in that order
 * too.
 */
package ir.dorbenor.carProfile.presentation.model.carProfile;


import ir.dorbenor.carProfile.presentation.model.ButtonUiModel;
import ir.dorbenor.carProfile.presentation.model.TextUiModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * UI Model for the price row section, which can show a chart image and price details.
 *
 * @param title The main title for the price section.
 * @param button The price details button.
 * @param chartImage The chart image.
 * @param chartTitle The title/description for the chart.
 */
public final class PriceRowUiModel {

    /**
     * Placeholder assembled from the EMPTY instance of each nested model and an empty image
     * string.
     */
    public static final PriceRowUiModel EMPTY = new PriceRowUiModel(
            TextUiModel.Companion.getEMPTY(),
            ButtonUiModel.Companion.getEMPTY(),
            "",
            ChartTitleUiModel.EMPTY
    );

    /**
     * Sample title and button with ChartTitleUiModel.PREVIEW; its chartImage is empty like
     * EMPTY's, so the two instances differ only through title, button and chartTitle.
     */
    public static final PriceRowUiModel PREVIEW = new PriceRowUiModel(
            new TextUiModel("قیمت خودرو", 14, 600, "222222"),
            new ButtonUiModel("", "جزئیات قیمت خودرو", "003AAF", "", "", "", "", "", ""),
            "",
            ChartTitleUiModel.PREVIEW
    );

    public final TextUiModel title;
    public final ButtonUiModel button;
    public final String chartImage;
    public final ChartTitleUiModel chartTitle;

    public PriceRowUiModel(TextUiModel title, ButtonUiModel button, String chartImage, ChartTitleUiModel chartTitle) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(button, "button");
        Intrinsics.checkNotNullParameter(chartImage, "chartImage");
        Intrinsics.checkNotNullParameter(chartTitle, "chartTitle");
        this.title = title;
        this.button = button;
        this.chartImage = chartImage;
        this.chartTitle = chartTitle;
    }

    @Override
    public final int hashCode() {
        // Uses the same 31-based fold as the other models here: hashes title=1, button=2,
        // chartImage=3, chartTitle=4 give ((1*31+2)*31+3)*31+4 = 31810.
        return this.chartTitle.hashCode() + ((this.button.hashCode() + (this.title.hashCode() * 31)) * 31 + this.chartImage.hashCode()) * 31;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PriceRowUiModel)) {
            return false;
        }
        PriceRowUiModel priceRowUiModel = (PriceRowUiModel) obj;
        return Intrinsics.areEqual(this.title, priceRowUiModel.title) && Intrinsics.areEqual(this.button, priceRowUiModel.button) && Intrinsics.areEqual(this.chartImage, priceRowUiModel.chartImage) && Intrinsics.areEqual(this.chartTitle, priceRowUiModel.chartTitle);
    }

    @Override
    public final String toString() {
        return "PriceRowUiModel(title=" + this.title + ", button=" + this.button + ", chartImage=" + this.chartImage + ", chartTitle=" + this.chartTitle + ")";
    }
}
