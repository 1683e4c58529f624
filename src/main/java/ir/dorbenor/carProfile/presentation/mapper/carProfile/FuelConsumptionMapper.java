/*
 * Builds the fuel consumption section model from its DTO in five parts: a styled title, a
 * time-interval dropdown, a super petrol checkbox, an empty-state layout and the main monthly
 * chart. The dropdown options and chart bars are converted one by one through injected mappers and
 * frozen into immutable lists. Each label is styled through the injected text mapper with a fixed
 * size and weight. The parts are built independently and are combined only in the final
 * constructor call.
 */
package ir.dorbenor.carProfile.presentation.mapper.carProfile;

import ir.dorbenor.carProfile.data.dataSource.remote.carProfile.model.FuelChartDefaultLayoutDto;
import ir.dorbenor.carProfile.data.dataSource.remote.carProfile.model.FuelChartItemDto;
import ir.dorbenor.carProfile.data.dataSource.remote.carProfile.model.FuelChartTimeIntervalItemDto;
import ir.dorbenor.carProfile.data.dataSource.remote.carProfile.model.FuelConsumptionDto;
import ir.dorbenor.carProfile.data.dataSource.remote.model.TextDto;
import ir.dorbenor.carProfile.presentation.model.TextUiModel;
import ir.dorbenor.carProfile.presentation.model.carProfile.CheckBoxUiModel;
import ir.dorbenor.carProfile.presentation.model.carProfile.FCEmptyLayoutUiModel;
import ir.dorbenor.carProfile.presentation.model.carProfile.FuelChartItemUiModel;
import ir.dorbenor.carProfile.presentation.model.carProfile.FuelChartUiModel;
import ir.dorbenor.carProfile.presentation.model.carProfile.FuelConsumptionUiModel;
import ir.dorbenor.carProfile.presentation.model.carProfile.FuelMenuItemUiModel;
import ir.dorbenor.carProfile.presentation.model.carProfile.FuelMenuUiModel;
import ir.dorbenor.core.data.mapper.Mapper;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlinx.collections.immutable.ExtensionsKt;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.collections.immutable.ImmutableList;



public final class FuelConsumptionMapper implements Mapper {
    public final Mapper timeIntervalItemMapper;
    public final Mapper chartItemMapper;
    public final Mapper textMapper;

    /**
     * All three mappers must be non-null, and checkNotNullParameter throws at construction
     * otherwise.
     */
    public FuelConsumptionMapper(Mapper timeMapper, Mapper chartMapper, Mapper txtMapper) {
        Intrinsics.checkNotNullParameter(timeMapper, "timeIntervalItemMapper");
        Intrinsics.checkNotNullParameter(chartMapper, "chartItemMapper");
        Intrinsics.checkNotNullParameter(txtMapper, "textMapper");
        this.timeIntervalItemMapper = timeMapper;
        this.chartItemMapper = chartMapper;
        this.textMapper = txtMapper;
    }

    @Override
    public final Object map(Object o) {
        FuelConsumptionDto input = (FuelConsumptionDto) o;
        Intrinsics.checkNotNullParameter(input, "input");
        // 1. Map Title
        TextUiModel title = (TextUiModel) textMapper.map(
                new TextDto(input.title, input.titleColor, "14", "600")
        );

        // 2. Map Dropdown Menu
        Iterable dropDownDtos = (Iterable) input.dropDownOptions;
        // Presizes the list to the source size when the source is a Collection and to 10
        // otherwise. An empty option list yields a dropdown with no items.
        ArrayList dropDownItems = new ArrayList(
                CollectionsKt.collectionSizeOrDefault(dropDownDtos, 10)
        );
        // Each element is cast to the time-interval DTO, so a list holding other types throws
        // ClassCastException.
        for (Object item : dropDownDtos) {
            dropDownItems.add((FuelMenuItemUiModel) timeIntervalItemMapper.map(
                    (FuelChartTimeIntervalItemDto) item
            ));
        }
        // Freezes the dropdown items so the UI model's list cannot be changed after mapping.
        ImmutableList dropDownList = ExtensionsKt.toImmutableList(dropDownItems);
        // The selected option goes through the same item mapper as the list entries, so with
        // FuelChartTimeIntervalItemMapper its selected flag is false like theirs.
        FuelMenuUiModel dropDown = new FuelMenuUiModel(
                input.dropDownIcon,
                input.dropDownBackgroundColor,
                dropDownList,
                (FuelMenuItemUiModel) timeIntervalItemMapper.map(input.isSelected)
        );

        // 3. Map Checkbox
        CheckBoxUiModel checkBox = new CheckBoxUiModel(
                input.superPetrolCheckBoxColor,
                (TextUiModel) textMapper.map(
                        new TextDto(
                                input.superPetrolCheckBoxTitle,
                                input.superPetrolCheckBoxTitleColor,
                                "12",
                                "500"
                        )
                ),
                false
        );

        // 4. Map Empty Layout
        FuelChartDefaultLayoutDto defaultChartItems = input.defaultChartItems;
        // The empty layout takes its colors and text from defaultChartItems, but its last value,
        // fuelChartDefault, comes from the top-level DTO.
        FCEmptyLayoutUiModel emptyLayout = new FCEmptyLayoutUiModel(
                defaultChartItems.backgroundColor,
                defaultChartItems.borderColor,
                defaultChartItems.parentBackgroundColor,
                (TextUiModel) textMapper.map(
                        new TextDto(
                                defaultChartItems.text,
                                defaultChartItems.textColor,
                                "12",
                                "500"
                        )
                ),
                input.fuelChartDefault
        );

        // 5. Map Main Chart
        Iterable chartItemDtos = (Iterable) input.mainChartItems;
        // Uses the same presizing rule as the dropdown list: the source size when it is known,
        // otherwise 10.
        ArrayList chartItems = new ArrayList(
                CollectionsKt.collectionSizeOrDefault(chartItemDtos, 10)
        );
        // Each bar is cast to FuelChartItemDto and mapped in source order, so the chart keeps the
        // DTO's month order.
        for (Object item : chartItemDtos) {
            chartItems.add((FuelChartItemUiModel) chartItemMapper.map(
                    (FuelChartItemDto) item
            ));
        }
        // maxChartValue and maxLiter pass through unchanged to bound the chart.
        FuelChartUiModel mainChart = new FuelChartUiModel(
                input.maxChartValue,
                input.maxLiter,
                ExtensionsKt.toImmutableList(chartItems)
        );

        // Argument order is title, dropdown, checkbox, empty layout, then main chart.
        return new FuelConsumptionUiModel(title, dropDown, checkBox, emptyLayout, mainChart);
    }
}
