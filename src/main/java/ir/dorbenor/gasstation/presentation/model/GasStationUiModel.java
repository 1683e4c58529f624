/*
 * Immutable value holder for everything one gas-station card shows: an id and coordinates,
 * text/colour pairs for title, fuel type, probability, last report time and distance, a float
 * rate, three buttons, a report dialog model and a detail list. The constructor rejects null for
 * every reference argument except headerImage, distanceText and distanceColor. equals, hashCode
 * and toString walk all 22 instance fields in constructor order, so equal instances hash alike.
 * EMPTY is a shared blank instance built once when the class initializes.
 */
package ir.dorbenor.gasstation.presentation.model;

import kotlin.jvm.internal.Intrinsics;


import ir.dorbenor.core.data.model.Domain;
import ir.dorbenor.core.presentation.model.ui.ButtonUiModel;

import kotlinx.collections.immutable.ImmutableList;
import kotlinx.collections.immutable.ExtensionsKt;


public final class GasStationUiModel implements Domain {
    /**
     * Built in the static initializer below from ButtonUiModel's and GasStationDialogUiModel's own
     * EMPTY instances, so those are read when this class initializes.
     */
    public static final GasStationUiModel EMPTY;
    /**
     * Colour and image values are plain strings here; this class never parses or validates their
     * format.
     */
    public final String cardBackgroundColor;
    public final String distanceColor;
    public final String distanceText;
    public final ButtonUiModel detailButton;
    /**
     * Raw ImmutableList; its elements' type is not constrained here, and it is compared and hashed
     * through the list's own equals and hashCode.
     */
    public final ImmutableList detail;
    public final String gasIcon;
    public final String headerImage;
    public final String id;
    /**
     * Compared with Double.compare and hashed from its raw bits, so 0.0 and -0.0 count as
     * different values.
     */
    public final double latitude;
    public final String lastReportTime;
    public final String lastReportTimeColor;
    public final double longitude;
    public final ButtonUiModel navigationButton;
    public final String petrolTypeColor;
    public final String petrolTypeText;
    public final String probabilityColor;
    public final String probabilityText;
    /**
     * Float compared with Float.compare and hashed via floatToIntBits, matching each other for NaN
     * and signed zero.
     */
    public final float rate;
    public final ButtonUiModel reportButton;
    public final GasStationDialogUiModel reportDialog;
    public final String titleColor;
    public final String titleText;

    static {
        ButtonUiModel emptyButton;
        // Shared blank instance: all text fields empty, coordinates and rate zero, one
        // ButtonUiModel.Companion.getEMPTY() reference used for all three buttons, and an empty detail list.
        EMPTY = new GasStationUiModel("",
                0.0d, 0.0d,
                "", "", "",
                "", "", "",
                "", "", "",
                "", "", "",
                "", 0.0f,
                emptyButton = ButtonUiModel.Companion.getEMPTY(), emptyButton, emptyButton,
                GasStationDialogUiModel.EMPTY, ExtensionsKt.persistentListOf());
    }

    /**
     * Argument order is the order used by hashCode, equals and toString, not the order of the
     * field declarations above.
     */
    public GasStationUiModel(String id, double latitude, double longitude,
                             String cardBackgroundColor, String gasIcon, String headerImage,
                             String titleText, String titleColor, String petrolTypeText,
                             String petrolTypeColor, String probabilityText, String probabilityColor,
                             String lastReportTime, String lastReportTimeColor, String distanceText,
                             String distanceColor, float rate, ButtonUiModel navigationButton,
                             ButtonUiModel detailButton, ButtonUiModel reportButton,
                             GasStationDialogUiModel reportDialog, ImmutableList detail) {
        // Each failing check throws with the parameter name before any field is assigned, so no
        // instance is produced; headerImage, distanceText and distanceColor skip this and may be
        // null.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(cardBackgroundColor, "cardBackgroundColor");
        Intrinsics.checkNotNullParameter(gasIcon, "gasIcon");
        Intrinsics.checkNotNullParameter(titleText, "titleText");
        Intrinsics.checkNotNullParameter(titleColor, "titleColor");
        Intrinsics.checkNotNullParameter(petrolTypeText, "petrolTypeText");
        Intrinsics.checkNotNullParameter(petrolTypeColor, "petrolTypeColor");
        Intrinsics.checkNotNullParameter(probabilityText, "probabilityText");
        Intrinsics.checkNotNullParameter(probabilityColor, "probabilityColor");
        Intrinsics.checkNotNullParameter(lastReportTime, "lastReportTime");
        Intrinsics.checkNotNullParameter(lastReportTimeColor, "lastReportTimeColor");
        Intrinsics.checkNotNullParameter(navigationButton, "navigationButton");
        Intrinsics.checkNotNullParameter(detailButton, "detailButton");
        Intrinsics.checkNotNullParameter(reportButton, "reportButton");
        Intrinsics.checkNotNullParameter(reportDialog, "reportDialog");
        Intrinsics.checkNotNullParameter(detail, "detail");
        this.id = id;
        this.latitude = latitude;
        this.longitude = longitude;
        this.cardBackgroundColor = cardBackgroundColor;
        this.gasIcon = gasIcon;
        this.headerImage = headerImage;
        this.titleText = titleText;
        this.titleColor = titleColor;
        this.petrolTypeText = petrolTypeText;
        this.petrolTypeColor = petrolTypeColor;
        this.probabilityText = probabilityText;
        this.probabilityColor = probabilityColor;
        this.lastReportTime = lastReportTime;
        this.lastReportTimeColor = lastReportTimeColor;
        this.distanceText = distanceText;
        this.distanceColor = distanceColor;
        this.rate = rate;
        this.navigationButton = navigationButton;
        this.detailButton = detailButton;
        this.reportButton = reportButton;
        this.reportDialog = reportDialog;
        this.detail = detail;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier chain; each double is folded by XOR-ing the high and low 32 bits
        // of doubleToLongBits, e.g. latitude 1.0 has bits 0x3FF0000000000000, giving 0x3FF00000
        // XOR 0 = 1072693248.
        int m = (((((this.id.hashCode() * 31) + ((int) (Double.doubleToLongBits(this.latitude) ^ (Double.doubleToLongBits(this.latitude) >>> 32)))) * 31) + ((int) (Double.doubleToLongBits(this.longitude) ^ (Double.doubleToLongBits(this.longitude) >>> 32)))) * 31 + this.cardBackgroundColor.hashCode()) * 31;
        // A null headerImage contributes 0 instead of throwing.
        int m2 = ((((m + this.gasIcon.hashCode()) * 31 + (this.headerImage == null ? 0 : this.headerImage.hashCode())) * 31 + this.titleText.hashCode()) * 31 + this.titleColor.hashCode()) * 31;
        int m3 = ((((m2 + this.petrolTypeText.hashCode()) * 31 + this.petrolTypeColor.hashCode()) * 31 + this.probabilityText.hashCode()) * 31 + this.probabilityColor.hashCode()) * 31;
        // distanceText is the other nullable string and also contributes 0 when null.
        int hashCode = (((m3 + this.lastReportTime.hashCode()) * 31 + this.lastReportTimeColor.hashCode()) * 31 + (this.distanceText == null ? 0 : this.distanceText.hashCode())) * 31;
        String str = this.distanceColor;
        // Fields after distanceText are folded from the inside out: distanceColor (0 if null),
        // rate, the three buttons, reportDialog and finally detail, each step multiplying the
        // running value by 31 before adding.
        return this.detail.hashCode() + ((this.reportDialog.hashCode() + ((this.reportButton.hashCode() + ((this.detailButton.hashCode() + ((this.navigationButton.hashCode() + (java.lang.Float.floatToIntBits(this.rate) + (hashCode + (str != null ? str.hashCode() : 0)) * 31) * 31) * 31)) * 31)) * 31)) * 31);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // A null argument fails this instanceof check and returns false.
        if (!(o instanceof GasStationUiModel)) {
            return false;
        }
        GasStationUiModel gasStationUiModel = (GasStationUiModel) o;
        // Intrinsics.areEqual is null-safe, so the three nullable strings compare equal when both
        // are null; the double and float comparisons use the same bit-level notion of equality as
        // hashCode.
        return Intrinsics.areEqual(this.id, gasStationUiModel.id) && Double.compare(this.latitude, gasStationUiModel.latitude) == 0 && Double.compare(this.longitude, gasStationUiModel.longitude) == 0 && Intrinsics.areEqual(this.cardBackgroundColor, gasStationUiModel.cardBackgroundColor) && Intrinsics.areEqual(this.gasIcon, gasStationUiModel.gasIcon) && Intrinsics.areEqual(this.headerImage, gasStationUiModel.headerImage) && Intrinsics.areEqual(this.titleText, gasStationUiModel.titleText) && Intrinsics.areEqual(this.titleColor, gasStationUiModel.titleColor) && Intrinsics.areEqual(this.petrolTypeText, gasStationUiModel.petrolTypeText) && Intrinsics.areEqual(this.petrolTypeColor, gasStationUiModel.petrolTypeColor) && Intrinsics.areEqual(this.probabilityText, gasStationUiModel.probabilityText) && Intrinsics.areEqual(this.probabilityColor, gasStationUiModel.probabilityColor) && Intrinsics.areEqual(this.lastReportTime, gasStationUiModel.lastReportTime) && Intrinsics.areEqual(this.lastReportTimeColor, gasStationUiModel.lastReportTimeColor) && Intrinsics.areEqual(this.distanceText, gasStationUiModel.distanceText) && Intrinsics.areEqual(this.distanceColor, gasStationUiModel.distanceColor) && Float.compare(this.rate, gasStationUiModel.rate) == 0 && Intrinsics.areEqual(this.navigationButton, gasStationUiModel.navigationButton) && Intrinsics.areEqual(this.detailButton, gasStationUiModel.detailButton) && Intrinsics.areEqual(this.reportButton, gasStationUiModel.reportButton) && Intrinsics.areEqual(this.reportDialog, gasStationUiModel.reportDialog) && Intrinsics.areEqual(this.detail, gasStationUiModel.detail);
    }

    @Override
    public final String toString() {
        // Produces e.g. "GasStationUiModel(id=..., latitude=0.0, ...)"; null nullable fields print
        // as "null".
        StringBuilder sb = new StringBuilder("GasStationUiModel(id=");
        sb.append(this.id);
        sb.append(", latitude=");
        sb.append(this.latitude);
        sb.append(", longitude=");
        sb.append(this.longitude);
        sb.append(", cardBackgroundColor=");
        sb.append(this.cardBackgroundColor);
        sb.append(", gasIcon=");
        sb.append(this.gasIcon);
        sb.append(", headerImage=");
        sb.append(this.headerImage);
        sb.append(", titleText=");
        sb.append(this.titleText);
        sb.append(", titleColor=");
        sb.append(this.titleColor);
        sb.append(", petrolTypeText=");
        sb.append(this.petrolTypeText);
        sb.append(", petrolTypeColor=");
        sb.append(this.petrolTypeColor);
        sb.append(", probabilityText=");
        sb.append(this.probabilityText);
        sb.append(", probabilityColor=");
        sb.append(this.probabilityColor);
        sb.append(", lastReportTime=");
        sb.append(this.lastReportTime);
        sb.append(", lastReportTimeColor=");
        sb.append(this.lastReportTimeColor);
        sb.append(", distanceText=");
        sb.append(this.distanceText);
        sb.append(", distanceColor=");
        sb.append(this.distanceColor);
        sb.append(", rate=");
        sb.append(this.rate);
        sb.append(", navigationButton=");
        sb.append(this.navigationButton);
        sb.append(", detailButton=");
        sb.append(this.detailButton);
        sb.append(", reportButton=");
        sb.append(this.reportButton);
        sb.append(", reportDialog=");
        sb.append(this.reportDialog);
        sb.append(", detail=");
        sb.append(this.detail);
        sb.append(")");
        return sb.toString();
    }
}
