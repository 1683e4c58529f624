/*
 * Converts a maintenance history empty-state DTO into its layout model. The title is styled at
 * size 12 weight 500 through the injected text mapper, and the border and background colors are
 * copied unchanged.
 */
package ir.dorbenor.carProfile.presentation.mapper.carProfile;

import ir.dorbenor.carProfile.data.dataSource.remote.carProfile.model.MaintenanceHistoryDefaultLayoutDto;
import ir.dorbenor.carProfile.data.dataSource.remote.model.TextDto;
import ir.dorbenor.carProfile.presentation.model.TextUiModel;
import ir.dorbenor.carProfile.presentation.model.carProfile.MHEmptyLayoutUiModel;
import ir.dorbenor.core.data.mapper.Mapper;

import kotlin.jvm.internal.Intrinsics;

public final class MaintenanceHistoryEmptyLayoutMapper implements Mapper {
    public final Mapper textMapper;

    /**
     * The text mapper is the only dependency and must be non-null.
     */
    public MaintenanceHistoryEmptyLayoutMapper(Mapper txtMapper) {
        Intrinsics.checkNotNullParameter(txtMapper, "textMapper");
        this.textMapper = txtMapper;
    }

    @Override
    public final Object map(Object o) {
        MaintenanceHistoryDefaultLayoutDto input = (MaintenanceHistoryDefaultLayoutDto) o;
        Intrinsics.checkNotNullParameter(input, "input");
        Object emptyLayout = MHEmptyLayoutUiModel.EMPTY;
        // Styled text comes first, then border color and then background color, as
        // MHEmptyLayoutUiModel expects.
        return new MHEmptyLayoutUiModel(
                (TextUiModel)this.textMapper.map(
                        new TextDto(input.title, input.titleColor, "12", "500")
                ),
                input.borderColor,
                input.backgroundColor
        );
    }
}
