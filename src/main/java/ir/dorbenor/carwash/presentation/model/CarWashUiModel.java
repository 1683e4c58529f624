/*
 * Holds everything one car wash card shows: id and position, colours, icon and image, title,
 * distance, rating, a required navigation button, an optional detail button, detail rows and
 * address. Models compare and hash by value over all sixteen fields. EMPTY is a ready instance
 * with blank strings, zero coordinates and rating, empty buttons and an empty persistent list.
 * CarWashMapper builds this type from server data. Fields are public and final and details is an
 * ImmutableList, so a shared model reads the same everywhere.
 */
package ir.dorbenor.carwash.presentation.model;

import kotlin.jvm.internal.Intrinsics;



import ir.dorbenor.core.presentation.model.ui.ButtonUiModel;

import kotlinx.collections.immutable.ImmutableList;
import kotlinx.collections.immutable.ExtensionsKt;


public final class CarWashUiModel {
    public static final CarWashUiModel EMPTY;
    public final String address;
    public final String addressColor;
    public final String cardBackgroundColor;
    public final String carWashIcon;
    public final String carWashImage;
    public final String distanceColor;
    public final String distanceText;
    public final ButtonUiModel detailButton;
    /**
     * Read-only detail rows, holding CarWashDetailUiModel when built by CarWashMapper; the field
     * is declared without an element type.
     */
    public final ImmutableList details;
    public final String id;
    public final double latitude;
    public final double longitude;
    public final ButtonUiModel navigationButton;
    /**
     * May be null; a null rate adds 0 to hashCode and equals only another null.
     */
    public final Float rate;
    public final String titleColor;
    public final String titleText;

    static {
        ButtonUiModel buttonUiModel = ButtonUiModel.Companion.getEMPTY();
        // EMPTY uses rate 0.0f rather than null and shares ButtonUiModel.Companion.getEMPTY() for both buttons.
        // It therefore never equals a model whose rate or detailButton is null.
        EMPTY = new CarWashUiModel("", 0.0d, 0.0d, "", "", "", "", "", "", "", 0.0f, buttonUiModel, buttonUiModel, ExtensionsKt.persistentListOf(), "", "");
    }

    /**
     * Throws on a null id, cardBackgroundColor, carWashIcon, titleText, titleColor,
     * navigationButton or details. carWashImage, distanceText, distanceColor, rate, detailButton,
     * address and addressColor may be null and are stored as given.
     */
    public CarWashUiModel(String id, double latitude, double longitude, String cardBackgroundColor, String carWashIcon, String carWashImage, String titleText, String titleColor, String distanceText, String distanceColor, Float rate, ButtonUiModel navigationButton, ButtonUiModel detailButton, ImmutableList details, String address, String addressColor) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(cardBackgroundColor, "cardBackgroundColor");
        Intrinsics.checkNotNullParameter(carWashIcon, "carWashIcon");
        Intrinsics.checkNotNullParameter(titleText, "titleText");
        Intrinsics.checkNotNullParameter(titleColor, "titleColor");
        Intrinsics.checkNotNullParameter(navigationButton, "navigationButton");
        Intrinsics.checkNotNullParameter(details, "details");
        this.id = id;
        this.latitude = latitude;
        this.longitude = longitude;
        this.cardBackgroundColor = cardBackgroundColor;
        this.carWashIcon = carWashIcon;
        this.carWashImage = carWashImage;
        this.titleText = titleText;
        this.titleColor = titleColor;
        this.distanceText = distanceText;
        this.distanceColor = distanceColor;
        this.rate = rate;
        this.navigationButton = navigationButton;
        this.detailButton = detailButton;
        this.details = details;
        this.address = address;
        this.addressColor = addressColor;
    }

    @Override
    public final int hashCode() {
        // This is the usual field-by-field 31 hash written inside out: ((id*31 +
        // hash(latitude))*31 + hash(longitude))*31 + cardBackgroundColor, then multiplied by 31
        // ready for the next field.
        int afterBackgroundColor = ((Double.hashCode(this.longitude) + ((Double.hashCode(this.latitude) + (this.id.hashCode() * 31)) * 31)) * 31 + this.cardBackgroundColor.hashCode()) * 31;
        // carWashImage may be null here and then adds 0, even though CarWashMapper always passes a
        // string.
        int afterTitleColor = ((((afterBackgroundColor + this.carWashIcon.hashCode()) * 31 + (this.carWashImage == null ? 0 : this.carWashImage.hashCode())) * 31 + this.titleText.hashCode()) * 31 + this.titleColor.hashCode()) * 31;
        String distanceText = this.distanceText;
        int afterDistanceText = (afterTitleColor + (distanceText == null ? 0 : distanceText.hashCode())) * 31;
        String distanceColor = this.distanceColor;
        int afterDistanceColor = (afterDistanceText + (distanceColor == null ? 0 : distanceColor.hashCode())) * 31;
        Float rate = this.rate;
        // The rate term is added before navigationButton, following constructor field order.
        // Reordering terms would change every hash value but keep hashCode consistent with equals,
        // as long as both cover the same fields.
        int afterNavigationButton = (this.navigationButton.hashCode() + ((afterDistanceColor + (rate == null ? 0 : rate.hashCode())) * 31)) * 31;
        ButtonUiModel detailButton = this.detailButton;
        // The details list hashes by its elements in order, so two models with equal rows in the
        // same order hash alike.
        int afterDetails = (this.details.hashCode() + (afterNavigationButton + (detailButton == null ? 0 : detailButton.hashCode())) * 31) * 31;
        String address = this.address;
        int afterAddress = (afterDetails + (address == null ? 0 : address.hashCode())) * 31;
        String addressColor = this.addressColor;
        // Worked number: EMPTY's blank strings each hash to 0, so its hash comes only from the
        // zero coordinates, rate 0.0f, the two empty buttons and the empty list.
        return afterAddress + (addressColor != null ? addressColor.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CarWashUiModel(id=");
        sb.append(this.id);
        sb.append(", latitude=");
        sb.append(this.latitude);
        sb.append(", longitude=");
        sb.append(this.longitude);
        sb.append(", cardBackgroundColor=");
        sb.append(this.cardBackgroundColor);
        sb.append(", carWashIcon=");
        sb.append(this.carWashIcon);
        sb.append(", carWashImage=");
        sb.append(this.carWashImage);
        sb.append(", titleText=");
        sb.append(this.titleText);
        sb.append(", titleColor=");
        sb.append(this.titleColor);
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
        sb.append(", details=");
        sb.append(this.details);
        sb.append(", address=");
        sb.append(this.address);
        sb.append(", addressColor=");
        return sb.append(this.addressColor).append(")").toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CarWashUiModel)) {
            return false;
        }
        CarWashUiModel carWashUiModel = (CarWashUiModel) obj;
        // Compares field by field in constructor order. Coordinates use Double.compare, so NaN
        // matches NaN and 0.0 differs from -0.0. rate, a Float, goes through equals, which has the
        // same two effects.
        return Intrinsics.areEqual(this.id, carWashUiModel.id) && Double.compare(this.latitude, carWashUiModel.latitude) == 0 && Double.compare(this.longitude, carWashUiModel.longitude) == 0 && Intrinsics.areEqual(this.cardBackgroundColor, carWashUiModel.cardBackgroundColor) && Intrinsics.areEqual(this.carWashIcon, carWashUiModel.carWashIcon) && Intrinsics.areEqual(this.carWashImage, carWashUiModel.carWashImage) && Intrinsics.areEqual(this.titleText, carWashUiModel.titleText) && Intrinsics.areEqual(this.titleColor, carWashUiModel.titleColor) && Intrinsics.areEqual(this.distanceText, carWashUiModel.distanceText) && Intrinsics.areEqual(this.distanceColor, carWashUiModel.distanceColor) && Intrinsics.areEqual(this.rate, carWashUiModel.rate) && Intrinsics.areEqual(this.navigationButton, carWashUiModel.navigationButton) && Intrinsics.areEqual(this.detailButton, carWashUiModel.detailButton) && Intrinsics.areEqual(this.details, carWashUiModel.details) && Intrinsics.areEqual(this.address, carWashUiModel.address) && Intrinsics.areEqual(this.addressColor, carWashUiModel.addressColor);
    }
}
