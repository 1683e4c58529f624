/*
 * Converts a document bag DTO into the document bag row that CarBoxMapper embeds in the car header
 * card. The label is styled at size 12 weight 500 through the injected text mapper, the button
 * goes through the button mapper, and the icon is copied as is.
 */
package ir.dorbenor.carProfile.presentation.mapper.carProfile;

import ir.dorbenor.carProfile.data.dataSource.remote.carProfile.model.DocumentBagOverViewDto;
import ir.dorbenor.carProfile.data.dataSource.remote.model.TextDto;
import ir.dorbenor.carProfile.presentation.model.ButtonUiModel;
import ir.dorbenor.carProfile.presentation.model.TextUiModel;
import ir.dorbenor.carProfile.presentation.model.carProfile.DocBagRowUiModel;
import ir.dorbenor.core.data.mapper.Mapper;

import kotlin.jvm.internal.Intrinsics;

public final class DocumentBagMapper implements Mapper {
    public final Mapper buttonMapper;
    public final Mapper textMapper;

    public DocumentBagMapper(Mapper btnMapper, Mapper txtMapper) {
        Intrinsics.checkNotNullParameter(btnMapper, "buttonMapper");
        Intrinsics.checkNotNullParameter(txtMapper, "textMapper");
        this.buttonMapper = btnMapper;
        this.textMapper = txtMapper;
    }

    @Override
    public final Object map(Object o) {
        DocumentBagOverViewDto input = (DocumentBagOverViewDto) o;
        Intrinsics.checkNotNullParameter(input, "input");
        Object emptyDocBagRow = DocBagRowUiModel.EMPTY;
        // The label is built before the button, though the constructor takes the button first.
        TextUiModel title = (TextUiModel)textMapper.map(
                new TextDto(
                        input.documentBagTitle,
                        input.documentBagColor,
                        "12",
                        "500"
                )
        );
        // Argument order is button, label, then icon, as DocBagRowUiModel expects.
        return new DocBagRowUiModel(
                (ButtonUiModel)buttonMapper.map(input.documentsButton),
                title,
                input.documentsBagIcon
        );
    }
}
