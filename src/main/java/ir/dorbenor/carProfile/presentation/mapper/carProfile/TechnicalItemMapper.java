/*
 * Builds one technical-status item screen model from its DTO. The title and progress go through
 * the injected text and progress mappers. Status, description title and description detail each
 * become a text only when present, using their own colour or a fixed fallback. Type, id, icon,
 * background colour and route fields are copied unchanged. Completion information goes through the
 * button mapper only when it is not null.
 */
package ir.dorbenor.carProfile.presentation.mapper.carProfile;

import ir.dorbenor.carProfile.data.dataSource.remote.carProfile.model.TechnicalStatusItemDto;
import ir.dorbenor.carProfile.data.dataSource.remote.model.TextDto;
import ir.dorbenor.carProfile.presentation.model.ButtonUiModel;
import ir.dorbenor.carProfile.presentation.model.TextUiModel;
import ir.dorbenor.carProfile.presentation.model.carProfile.ProgressUiModel;
import ir.dorbenor.carProfile.presentation.model.carProfile.TechnicalStatusItemUiModel;
import ir.dorbenor.core.data.mapper.Mapper;

import kotlin.jvm.internal.Intrinsics;

public final class TechnicalItemMapper implements Mapper {
    public final Mapper buttonUiModel;
    public final Mapper progressMapper;
    public final Mapper textMapper;

    /**
     * The parameter order is text, button, progress, which differs from the field order, so
     * callers must pass the mappers in that order.
     */
    public TechnicalItemMapper(Mapper textMapper, Mapper buttonUiModel, Mapper progressMapper) {
        Intrinsics.checkNotNullParameter(textMapper, "textMapper");
        Intrinsics.checkNotNullParameter(buttonUiModel, "buttonUiModel");
        Intrinsics.checkNotNullParameter(progressMapper, "progressMapper");
        this.textMapper = textMapper;
        this.buttonUiModel = buttonUiModel;
        this.progressMapper = progressMapper;
    }

    @Override
    public final Object map(Object obj) {
        TechnicalStatusItemDto input = (TechnicalStatusItemDto) obj;
        Intrinsics.checkNotNullParameter(input, "input");
        String type = input.type;
        Integer id = input.id;
        TextUiModel title = (TextUiModel) this.textMapper.map(input.title);
        String icon = input.icon;
        ProgressUiModel progress = (ProgressUiModel) this.progressMapper.map(input.progress);
        TextDto textDto = null;
        String status = input.status;
        // Example: status "Good" with a null statusColor becomes TextDto("Good", "222222", "14",
        // "600"). A null status gives a null statusText and skips the text mapper.
        TextUiModel statusText = status != null ? (TextUiModel) this.textMapper.map(new TextDto(status, input.statusColor == null ? "222222" : input.statusColor, "14", "600")) : null;
        String descriptionTitle = input.descriptionTitle;
        TextUiModel descriptionTitleText = descriptionTitle != null ? (TextUiModel) this.textMapper.map(new TextDto(descriptionTitle, input.descriptionTitleColor == null ? "222222" : input.descriptionTitleColor, "14", "600")) : null;
        String descriptionDetail = input.descriptionDetail;
        // Only the DTO is built here; it is mapped inside the constructor call below, so a null
        // detail passes null to the model.
        if (descriptionDetail != null) {
            textDto = new TextDto(descriptionDetail, input.descriptionDetailColor == null ? "222222" : input.descriptionDetailColor, "14", "600");
        }
        return new TechnicalStatusItemUiModel(type, id, title, icon, progress, statusText, descriptionTitleText, textDto != null ? (TextUiModel) this.textMapper.map(textDto) : null, input.backgroundColor, input.routeParameters, input.routeTarget, input.routeType, input.completionInformation != null ? (ButtonUiModel) this.buttonUiModel.map(input.completionInformation) : null);
    }
}
