/*
 * Converts one maintenance history entry DTO into its UI model. The title and description are each
 * styled at size 12 weight 500 through the injected text mapper, while the icon, border color and
 * notification icon are copied as is.
 */
package ir.dorbenor.carProfile.presentation.mapper.carProfile;

import ir.dorbenor.carProfile.data.dataSource.remote.carProfile.model.MaintenanceHistoryItemDto;
import ir.dorbenor.carProfile.data.dataSource.remote.model.TextDto;
import ir.dorbenor.carProfile.presentation.model.TextUiModel;
import ir.dorbenor.carProfile.presentation.model.carProfile.MaintenanceHistoryItemUiModel;
import ir.dorbenor.core.data.mapper.Mapper;

import kotlin.jvm.internal.Intrinsics;

public final class MaintenanceHistoryItemMapper implements Mapper {
    public final Mapper textMapper;

    public MaintenanceHistoryItemMapper(Mapper txtMapper) {
        Intrinsics.checkNotNullParameter(txtMapper, "textMapper");
        this.textMapper = txtMapper;
    }

    @Override
    public final Object map(Object o) {
        MaintenanceHistoryItemDto input = (MaintenanceHistoryItemDto) o;
        Intrinsics.checkNotNullParameter(input, "input");
        // Argument order is title text, icon, border color, description text, then notification
        // icon. The title and description use two separate text mapper calls with the same style
        // literals, so either style can be changed on its own.
        return new MaintenanceHistoryItemUiModel((TextUiModel) textMapper.map(
                new TextDto(input.title, input.titleColor, "12", "500")
        ),
                input.icon,
                input.borderColor,
                (TextUiModel) textMapper.map(
                        new TextDto(
                                input.description,
                                input.descriptionColor,
                                "12",
                                "500"
                        )
                ),
                input.notificationIcon
        );

    }
}
