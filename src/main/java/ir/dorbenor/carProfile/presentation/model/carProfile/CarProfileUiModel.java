/*
 * Aggregates the car info, technical status, price, maintenance history and fuel consumption
 * sections into one immutable profile model. EMPTY and PREVIEW are composed from each section's
 * own EMPTY and PREVIEW, read either as static fields or through Companion getters. A caller can
 * therefore show a placeholder or a sample profile without building any section by hand. Equality
 * compares all five sections, so a change in any one of them yields an unequal model.
 */
package ir.dorbenor.carProfile.presentation.model.carProfile;

import kotlin.jvm.internal.Intrinsics;

public final class CarProfileUiModel {
    public static final CarProfileUiModel EMPTY;
    public static final CarProfileUiModel PREVIEW;
    public final FuelConsumptionUiModel fuelConsumption;
    public final MaintenanceHistoryUiModel maintenanceHistory;
    public final PriceRowUiModel carPrice;
    public final TechnicalStatusUiModel technicalStatus;
    public final CarProfileCarInfoUiModel carInfo;

    static {
        // Reading these constants initialises every section class. An exception thrown in any of
        // their static blocks therefore surfaces the first time this class is used.
        EMPTY = new CarProfileUiModel(CarProfileCarInfoUiModel.EMPTY, TechnicalStatusUiModel.EMPTY, PriceRowUiModel.EMPTY, MaintenanceHistoryUiModel.Companion.getEMPTY(), FuelConsumptionUiModel.Companion.getEMPTY());
        PREVIEW = new CarProfileUiModel(CarProfileCarInfoUiModel.PREVIEW, TechnicalStatusUiModel.PREVIEW, PriceRowUiModel.PREVIEW, MaintenanceHistoryUiModel.Companion.getPREVIEW(), FuelConsumptionUiModel.Companion.getPREVIEW());
    }

    /**
     * Every section is mandatory and a null throws; missing data has to be represented by a
     * section's EMPTY value.
     */
    public CarProfileUiModel(CarProfileCarInfoUiModel carProfileCarInfoUiModel, TechnicalStatusUiModel technicalStatusUiModel, PriceRowUiModel priceRowUiModel, MaintenanceHistoryUiModel maintenanceHistoryUiModel, FuelConsumptionUiModel fuelConsumptionUiModel) {
        Intrinsics.checkNotNullParameter(carProfileCarInfoUiModel, "carInfo");
        Intrinsics.checkNotNullParameter(technicalStatusUiModel, "technicalStatus");
        Intrinsics.checkNotNullParameter(priceRowUiModel, "carPrice");
        Intrinsics.checkNotNullParameter(maintenanceHistoryUiModel, "maintenanceHistory");
        Intrinsics.checkNotNullParameter(fuelConsumptionUiModel, "fuelConsumption");
        this.carInfo = carProfileCarInfoUiModel;
        this.technicalStatus = technicalStatusUiModel;
        this.carPrice = priceRowUiModel;
        this.maintenanceHistory = maintenanceHistoryUiModel;
        this.fuelConsumption = fuelConsumptionUiModel;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CarProfileUiModel)) {
            return false;
        }
        CarProfileUiModel carProfileUiModel = (CarProfileUiModel) obj;
        return Intrinsics.areEqual(this.carInfo, carProfileUiModel.carInfo) && Intrinsics.areEqual(this.technicalStatus, carProfileUiModel.technicalStatus) && Intrinsics.areEqual(this.carPrice, carProfileUiModel.carPrice) && Intrinsics.areEqual(this.maintenanceHistory, carProfileUiModel.maintenanceHistory) && Intrinsics.areEqual(this.fuelConsumption, carProfileUiModel.fuelConsumption);
    }

    public final int hashCode() {
        // Folds with factor 31 in the field order carInfo, technicalStatus, carPrice,
        // maintenanceHistory, fuelConsumption.
        return this.fuelConsumption.hashCode() + ((this.maintenanceHistory.hashCode() + ((this.carPrice.hashCode() + ((this.technicalStatus.hashCode() + (this.carInfo.hashCode() * 31)) * 31)) * 31)) * 31);
    }

    public final String toString() {
        return "CarProfileUiModel(carInfo=" + this.carInfo + ", technicalStatus=" + this.technicalStatus + ", carPrice=" + this.carPrice + ", maintenanceHistory=" + this.maintenanceHistory + ", fuelConsumption=" + this.fuelConsumption + ")";
    }
}
