/*
 * Describes the car box as a car image string, a box background colour, a car information row and
 * a document bag row. It nests CarInfoRowUiModel and DocBagRowUiModel, and its EMPTY and PREVIEW
 * constants are built from their matching EMPTY and PREVIEW constants. This keeps the placeholder
 * or sample state of the whole box consistent with its rows. Equality and hashing cover all four
 * fields.
 */
package ir.dorbenor.carProfile.presentation.model.carProfile;


import kotlin.jvm.internal.Intrinsics;

public final class CarProfileCarInfoUiModel {
    public static final CarProfileCarInfoUiModel EMPTY;
    public static final CarProfileCarInfoUiModel PREVIEW;
    public final String carBoxBackgroundColor;
    public final CarInfoRowUiModel carInfoRow;
    public final String carImage;
    public final DocBagRowUiModel documentBagRow;

    static {
        // The empty state uses an empty image string rather than null, because the constructor
        // rejects null for every parameter.
        EMPTY = new CarProfileCarInfoUiModel("", "ffffff", CarInfoRowUiModel.EMPTY, DocBagRowUiModel.EMPTY);
        PREVIEW = new CarProfileCarInfoUiModel("https://cdn.carservice.example/45c926f2a07647249010986d2a7420bf.png", "ffffff", CarInfoRowUiModel.PREVIEW, DocBagRowUiModel.PREVIEW);
    }

    /**
     * Parameter names differ from field names; the null-check messages report the field names
     * carInfoRow and documentBagRow.
     */
    public CarProfileCarInfoUiModel(String carImage, String carBoxBackgroundColor, CarInfoRowUiModel carInfoRowUiModel, DocBagRowUiModel docBagRowUiModel) {
        Intrinsics.checkNotNullParameter(carImage, "carImage");
        Intrinsics.checkNotNullParameter(carBoxBackgroundColor, "carBoxBackgroundColor");
        Intrinsics.checkNotNullParameter(carInfoRowUiModel, "carInfoRow");
        Intrinsics.checkNotNullParameter(docBagRowUiModel, "documentBagRow");
        this.carImage = carImage;
        this.carBoxBackgroundColor = carBoxBackgroundColor;
        this.carInfoRow = carInfoRowUiModel;
        this.documentBagRow = docBagRowUiModel;
    }

    public final int hashCode() {
        // Hashes carImage times 31 plus carBoxBackgroundColor first, then folds in carInfoRow and
        // documentBagRow, each step multiplied by 31.
        return this.documentBagRow.hashCode() + ((this.carInfoRow.hashCode() + (this.carImage.hashCode() * 31 + this.carBoxBackgroundColor.hashCode()) * 31) * 31);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CarProfileCarInfoUiModel)) {
            return false;
        }
        CarProfileCarInfoUiModel carProfileCarInfoUiModel = (CarProfileCarInfoUiModel) obj;
        return Intrinsics.areEqual(this.carImage, carProfileCarInfoUiModel.carImage) && Intrinsics.areEqual(this.carBoxBackgroundColor, carProfileCarInfoUiModel.carBoxBackgroundColor) && Intrinsics.areEqual(this.carInfoRow, carProfileCarInfoUiModel.carInfoRow) && Intrinsics.areEqual(this.documentBagRow, carProfileCarInfoUiModel.documentBagRow);
    }

    public final String toString() {
        return "CarProfileCarInfoUiModel(carImage=" + this.carImage + ", carBoxBackgroundColor=" + this.carBoxBackgroundColor + ", carInfoRow=" + this.carInfoRow + ", documentBagRow=" + this.documentBagRow + ")";
    }
}
