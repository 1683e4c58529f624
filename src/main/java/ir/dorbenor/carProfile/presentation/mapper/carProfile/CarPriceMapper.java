/*
 * Turns a price overview DTO into the price row model. The heading text is styled at size 14
 * weight 600 and the chart label at size 11 weight 600 through the injected text mapper. The
 * button goes through the button mapper, and the default chart image passes through unchanged.
 */
package ir.dorbenor.carProfile.presentation.mapper.carProfile;

import ir.dorbenor.carProfile.data.dataSource.remote.carProfile.model.ChartTitleDto;
import ir.dorbenor.carProfile.data.dataSource.remote.carProfile.model.PriceOverviewDto;
import ir.dorbenor.carProfile.data.dataSource.remote.model.TextDto;
import ir.dorbenor.carProfile.presentation.model.ButtonUiModel;
import ir.dorbenor.carProfile.presentation.model.TextUiModel;
import ir.dorbenor.carProfile.presentation.model.carProfile.ChartTitleUiModel;
import ir.dorbenor.carProfile.presentation.model.carProfile.PriceRowUiModel;
import ir.dorbenor.core.data.mapper.Mapper;

import kotlin.jvm.internal.Intrinsics;

public final class CarPriceMapper implements Mapper {
    public final Mapper buttonMapper;
    public final Mapper textMapper;

    public CarPriceMapper(Mapper buttonMapper, Mapper textMapper) {
        Intrinsics.checkNotNullParameter(buttonMapper, "buttonMapper");
        Intrinsics.checkNotNullParameter(textMapper, "textMapper");
        this.buttonMapper = buttonMapper;
        this.textMapper = textMapper;
    }

    @Override
    public final Object map(Object o) {
        PriceOverviewDto input = (PriceOverviewDto) o;
        Intrinsics.checkNotNullParameter(input, "input");
        // The title and color come from the DTO, while size and weight are fixed strings here, so
        // changing the heading style means editing these literals.
        TextUiModel title = (TextUiModel)this.textMapper.map(new TextDto(input.title, input.color, "14", "600"));
        ButtonUiModel button = (ButtonUiModel)this.buttonMapper.map(input.button);
        // chartTitle must be present; its title, color and background color feed the chart label
        // model.
        ChartTitleDto chartTitle = input.chartTitle;
        ChartTitleUiModel chartTitleModel = new ChartTitleUiModel(
                (TextUiModel)this.textMapper.map(
                        new TextDto(
                                chartTitle.title,
                                chartTitle.color,
                                "11",
                                "600"
                        )
                ),
                chartTitle.backgroundColor
        );
        // Argument order is title, button, default chart image, then chart label, as
        // PriceRowUiModel expects.
        return new PriceRowUiModel(
                title,
                button,
                input.defaultChartImage,
                chartTitleModel
        );
    }
}
