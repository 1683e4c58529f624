/*
 * Maps a technical-status section response into its screen model. The header title and button come
 * from the text and button mappers. A default layout is assembled from the response's default
 * items: a button, a text and an image. Each main item then goes through the injected item mapper
 * in list order. The result holds the title, the button, that default layout and an immutable item
 * list.
 */
package ir.dorbenor.carProfile.presentation.mapper.carProfile;

import ir.dorbenor.carProfile.data.dataSource.remote.carProfile.model.TechnicalStatusDefaultLayoutDto;
import ir.dorbenor.carProfile.data.dataSource.remote.carProfile.model.TechnicalStatusDto;
import ir.dorbenor.carProfile.data.dataSource.remote.carProfile.model.TechnicalStatusItemDto;
import ir.dorbenor.carProfile.data.dataSource.remote.model.TextDto;
import ir.dorbenor.carProfile.presentation.model.ButtonUiModel;
import ir.dorbenor.carProfile.presentation.model.TextUiModel;
import ir.dorbenor.carProfile.presentation.model.carProfile.TSDefaultLayoutUiModel;
import ir.dorbenor.carProfile.presentation.model.carProfile.TechnicalStatusItemUiModel;
import ir.dorbenor.carProfile.presentation.model.carProfile.TechnicalStatusUiModel;
import ir.dorbenor.core.data.mapper.Mapper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlinx.collections.immutable.ExtensionsKt;
import kotlin.jvm.internal.Intrinsics;



public final class TechnicalStatusMapper implements Mapper {
    public final Mapper buttonMapper;
    public final Mapper technicalItemMapper;
    public final Mapper textMapper;

    public TechnicalStatusMapper(Mapper textMapper, Mapper buttonMapper, Mapper technicalItemMapper) {
        // Mappers are checked for null before being stored, so a missing one fails when this
        // mapper is constructed rather than during map.
        Intrinsics.checkNotNullParameter(textMapper, "textMapper");
        Intrinsics.checkNotNullParameter(buttonMapper, "buttonMapper");
        Intrinsics.checkNotNullParameter(technicalItemMapper, "technicalItemMapper");
        this.textMapper = textMapper;
        this.buttonMapper = buttonMapper;
        this.technicalItemMapper = technicalItemMapper;
    }

    @Override
    public final Object map(Object obj) {
        TechnicalStatusDto input = (TechnicalStatusDto) obj;
        Intrinsics.checkNotNullParameter(input, "input");
        // The title colour comes from the response's color field, and "14" and "600" are fixed.
        TextUiModel title = (TextUiModel) this.textMapper.map(new TextDto(input.title, input.color, "14", "600"));
        ButtonUiModel button = (ButtonUiModel) this.buttonMapper.map(input.button);
        TSDefaultLayoutUiModel emptyLayout = TSDefaultLayoutUiModel.EMPTY;
        TechnicalStatusDefaultLayoutDto defaultItems = input.defaultItems;
        // defaultItems is read without a null check, so a response without it fails here. Its text
        // uses "12" and "500" rather than the title's fixed values.
        TextUiModel defaultText = (TextUiModel) this.textMapper.map(new TextDto(defaultItems.text, defaultItems.textColor, "12", "500"));
        // The details button goes through the same button mapper as the header button, so both
        // follow the same button mapping rules.
        TSDefaultLayoutUiModel defaultLayout = new TSDefaultLayoutUiModel((ButtonUiModel) this.buttonMapper.map(defaultItems.detailsButton), defaultText, defaultItems.defaultImage);
        List<TechnicalStatusItemDto> mainItems = input.mainItems;
        Mapper mapper = this.technicalItemMapper;
        // The list is sized to the item count up front. Each item is mapped in order, and the list
        // is then wrapped as immutable so the model can't be changed.
        ArrayList<TechnicalStatusItemUiModel> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(mainItems, 10));
        Iterator<TechnicalStatusItemDto> it = mainItems.iterator();
        while (it.hasNext()) {
            arrayList.add((TechnicalStatusItemUiModel) mapper.map(it.next()));
        }
        return new TechnicalStatusUiModel(title, button, defaultLayout, ExtensionsKt.toImmutableList(arrayList));
    }
}
