/*
 * Immutable snapshot of a home view for cars. It holds a Car paired with a DataResult of a car
 * list, a header UiState, a flag for whether a car selection sheet is visible, a map of debts, an
 * optional list of CarDebt shortcuts, and UiState values for a fuel chart and a service list. The
 * constructor rejects null for every reference argument except the shortcut list. equals, hashCode
 * and toString all cover the same seven fields.
 */
package ir.dorbenor.carService.presentation.homeScreen.util;


import ir.dorbenor.core.domain.DataResult;
import ir.dorbenor.core.domain.UiState;
import ir.dorbenor.core.domain.entity.car.Car;
import ir.dorbenor.core.domain.entity.car.CarDebt;

import java.util.List;
import java.util.Map;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

public final class CarHomeServiceUiState {
    public final UiState carServiceList;
    /**
     * The first part is a Car and the second a DataResult over a list of cars. Equality compares
     * both parts through Pair.equals.
     */
    public final Pair<Car, DataResult<List<Car>>> carsInfo;
    public final boolean isCarSelectionSheetVisible;
    public final Map debtsMap;
    /**
     * The only field that may be null: the constructor does not check it, and hashCode counts null
     * as 0.
     */
    public final List<CarDebt> debtsShortcutList;
    public final UiState fuelChartInfo;
    public final UiState headerImageUrlAndTheme;

    public CarHomeServiceUiState(Pair<Car, DataResult<List<Car>>> carsInfo, UiState headerImageUrlAndTheme, boolean isCarSelectionSheetVisible, Map debtsMap, List<CarDebt> debtsShortcutList, UiState fuelChartInfo, UiState carServiceList) {
        Intrinsics.checkNotNullParameter(carsInfo, "carsInfo");
        Intrinsics.checkNotNullParameter(headerImageUrlAndTheme, "headerImageUrlAndTheme");
        Intrinsics.checkNotNullParameter(debtsMap, "debtsMap");
        Intrinsics.checkNotNullParameter(fuelChartInfo, "fuelChartInfo");
        Intrinsics.checkNotNullParameter(carServiceList, "carServiceList");
        this.carsInfo = carsInfo;
        this.headerImageUrlAndTheme = headerImageUrlAndTheme;
        this.isCarSelectionSheetVisible = isCarSelectionSheetVisible;
        this.debtsMap = debtsMap;
        this.debtsShortcutList = debtsShortcutList;
        this.fuelChartInfo = fuelChartInfo;
        this.carServiceList = carServiceList;
    }

    public final int hashCode() {
        // Folds carsInfo, headerImageUrlAndTheme, the flag as 1 or 0, and debtsMap in that order
        // with multiplier 31. The next step continues with debtsShortcutList, fuelChartInfo and
        // carServiceList.
        int hashCode = (this.debtsMap.hashCode() + (((this.carsInfo.hashCode() * 31 + this.headerImageUrlAndTheme.hashCode()) * 31 + (this.isCarSelectionSheetVisible ? 1 : 0)) * 31)) * 31;
        List list = this.debtsShortcutList;
        return this.carServiceList.hashCode() + ((hashCode + (list == null ? 0 : list.hashCode())) * 31 + this.fuelChartInfo.hashCode()) * 31;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CarHomeServiceUiState)) {
            return false;
        }
        CarHomeServiceUiState carHomeServiceUiState = (CarHomeServiceUiState) obj;
        // The flag is compared with ==. Every other field goes through Intrinsics.areEqual, so two
        // instances that both have a null debtsShortcutList still compare equal on that field.
        return Intrinsics.areEqual(this.carsInfo, carHomeServiceUiState.carsInfo) && Intrinsics.areEqual(this.headerImageUrlAndTheme, carHomeServiceUiState.headerImageUrlAndTheme) && this.isCarSelectionSheetVisible == carHomeServiceUiState.isCarSelectionSheetVisible && Intrinsics.areEqual(this.debtsMap, carHomeServiceUiState.debtsMap) && Intrinsics.areEqual(this.debtsShortcutList, carHomeServiceUiState.debtsShortcutList) && Intrinsics.areEqual(this.fuelChartInfo, carHomeServiceUiState.fuelChartInfo) && Intrinsics.areEqual(this.carServiceList, carHomeServiceUiState.carServiceList);
    }

    public final String toString() {
        return "CarHomeServiceUiState(carsInfo=" + this.carsInfo + ", headerImageUrlAndTheme=" + this.headerImageUrlAndTheme + ", isCarSelectionSheetVisible=" + this.isCarSelectionSheetVisible + ", debtsMap=" + this.debtsMap + ", debtsShortcutList=" + this.debtsShortcutList + ", fuelChartInfo=" + this.fuelChartInfo + ", carServiceList=" + this.carServiceList + ")";
    }
}
