/*
 * Groups the parts of a car information row into one immutable value compared field by field:
 * brand icon, title text, description text and an action button. EMPTY is assembled from the other
 * models' empty instances and PREVIEW from fixed sample values. Reading those constants here makes
 * the JVM initialise BrandIconUiModel, TextUiModel and ButtonUiModel first.
 */
package ir.dorbenor.carProfile.presentation.model.carProfile;

import ir.dorbenor.carProfile.presentation.model.ButtonUiModel;
import ir.dorbenor.carProfile.presentation.model.TextUiModel;

import kotlin.jvm.internal.Intrinsics;

public final class CarInfoRowUiModel {
    public static final CarInfoRowUiModel EMPTY;
    public static final CarInfoRowUiModel PREVIEW;
    public final ButtonUiModel carBoxButton;
    public final TextUiModel description;
    public final BrandIconUiModel brandIcon;
    public final TextUiModel title;

    static {
        EMPTY = new CarInfoRowUiModel(BrandIconUiModel.EMPTY, TextUiModel.Companion.getEMPTY(), TextUiModel.Companion.getEMPTY(), ButtonUiModel.Companion.getEMPTY());
        // By the ButtonMapper argument order, this preview button has empty type and route fields
        // and no icon. Its text, background and border colours are all "003AAF".
        PREVIEW = new CarInfoRowUiModel(new BrandIconUiModel("https://www.carservice.example/contentsv156/images/brandlogo/irankhodro.png", "ffffff"), new TextUiModel("کوئیک R", 14, 600, "003AAF"), new TextUiModel("کارکرد : ۰ کیلومتر", 14, 600, "003AAF"), new ButtonUiModel("", "ویرایش اطلاعات", "003AAF", "", "", "", "", "003AAF", "003AAF"));
    }

    /**
     * All four parts are required; a null argument throws before any field is assigned.
     */
    public CarInfoRowUiModel(BrandIconUiModel brandIcon, TextUiModel title, TextUiModel description, ButtonUiModel carBoxButton) {
        Intrinsics.checkNotNullParameter(brandIcon, "brandIcon");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(carBoxButton, "carBoxButton");
        this.brandIcon = brandIcon;
        this.title = title;
        this.description = description;
        this.carBoxButton = carBoxButton;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CarInfoRowUiModel)) {
            return false;
        }
        CarInfoRowUiModel carInfoRowUiModel = (CarInfoRowUiModel) obj;
        return Intrinsics.areEqual(this.brandIcon, carInfoRowUiModel.brandIcon) && Intrinsics.areEqual(this.title, carInfoRowUiModel.title) && Intrinsics.areEqual(this.description, carInfoRowUiModel.description) && Intrinsics.areEqual(this.carBoxButton, carInfoRowUiModel.carBoxButton);
    }

    public final int hashCode() {
        // Folds the fields in the order brandIcon, title, description, carBoxButton, multiplying
        // the running total by 31 before adding each next hash.
        return this.carBoxButton.hashCode() + ((this.description.hashCode() + ((this.title.hashCode() + (this.brandIcon.hashCode() * 31)) * 31)) * 31);
    }

    public final String toString() {
        return "CarInfoRowUiModel(brandIcon=" + this.brandIcon + ", title=" + this.title + ", description=" + this.description + ", carBoxButton=" + this.carBoxButton + ")";
    }
}
