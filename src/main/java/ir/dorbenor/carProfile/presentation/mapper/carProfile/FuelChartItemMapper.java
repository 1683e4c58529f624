/*
 * Copies one monthly fuel chart bar field for field from its DTO to the UI model, adding no
 * formatting or defaults.
 */
package ir.dorbenor.carProfile.presentation.mapper.carProfile;

import ir.dorbenor.carProfile.data.dataSource.remote.carProfile.model.FuelChartItemDto;
import ir.dorbenor.carProfile.presentation.model.carProfile.FuelChartItemUiModel;
import ir.dorbenor.core.data.mapper.Mapper;

import kotlin.jvm.internal.Intrinsics;

public final class FuelChartItemMapper implements Mapper {
    @Override
    public final Object map(Object o) {
        FuelChartItemDto input = (FuelChartItemDto) o;
        Intrinsics.checkNotNullParameter(input, "input");
        // Argument order must follow the FuelChartItemUiModel constructor: fill color, liter,
        // month, month color, then rest color.
        return new FuelChartItemUiModel(
                input.fillStateColor,
                input.liter,
                input.month,
                input.monthColor,
                input.restStateColor
        );
    }
}
