/*
 * Turns a time-interval option DTO into a dropdown menu item that keeps its id and value.
 */
package ir.dorbenor.carProfile.presentation.mapper.carProfile;

import ir.dorbenor.carProfile.data.dataSource.remote.carProfile.model.FuelChartTimeIntervalItemDto;
import ir.dorbenor.carProfile.presentation.model.carProfile.FuelMenuItemUiModel;
import ir.dorbenor.core.data.mapper.Mapper;

import kotlin.jvm.internal.Intrinsics;

public final class FuelChartTimeIntervalItemMapper implements Mapper {
    @Override
    public final Object map(Object o) {
        FuelChartTimeIntervalItemDto input = (FuelChartTimeIntervalItemDto) o;
        Intrinsics.checkNotNullParameter(input, "input");
        // Every item starts unselected. FuelConsumptionMapper also routes the selected option
        // through here, so that item gets false too.
        return new FuelMenuItemUiModel(input.id, input.value, false);
    }
}
