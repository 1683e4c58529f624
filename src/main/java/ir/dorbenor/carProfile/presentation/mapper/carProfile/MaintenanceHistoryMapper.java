/*
 * Converts a maintenance-history response into its screen model by handing each part to one of
 * four injected mappers. The title text is built from the response's title and title colour, and
 * the button and default items go through their own mappers. Every main item is converted by the
 * road item mapper, and list order is kept. The mappers are set once in the constructor and never
 * reassigned, so one instance can serve many calls.
 */
package ir.dorbenor.carProfile.presentation.mapper.carProfile;

import ir.dorbenor.carProfile.data.dataSource.remote.carProfile.model.MaintenanceHistoryDto;
import ir.dorbenor.carProfile.data.dataSource.remote.carProfile.model.MaintenanceHistoryItemDto;
import ir.dorbenor.carProfile.data.dataSource.remote.model.TextDto;
import ir.dorbenor.carProfile.presentation.model.ButtonUiModel;
import ir.dorbenor.carProfile.presentation.model.TextUiModel;
import ir.dorbenor.carProfile.presentation.model.carProfile.MHEmptyLayoutUiModel;
import ir.dorbenor.carProfile.presentation.model.carProfile.MaintenanceHistoryItemUiModel;
import ir.dorbenor.carProfile.presentation.model.carProfile.MaintenanceHistoryUiModel;
import ir.dorbenor.core.data.mapper.Mapper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlinx.collections.immutable.ExtensionsKt;
import kotlin.jvm.internal.Intrinsics;



public final class MaintenanceHistoryMapper implements Mapper {
    /**
     * All four are typed as the raw Mapper, so map casts each result to the expected UI type; a
     * mapper that returns another type makes map fail with a ClassCastException.
     */
    public final Mapper roadItemMapper;
    public final Mapper emptyLayoutMapper;
    public final Mapper buttonMapper;
    public final Mapper textMapper;

    public MaintenanceHistoryMapper(Mapper roadItemMapper, Mapper emptyLayoutMapper, Mapper buttonMapper, Mapper textMapper) {
        // Each dependency is checked in parameter order, so a null one fails construction at once
        // rather than at the first map call.
        Intrinsics.checkNotNullParameter(roadItemMapper, "roadItemMapper");
        Intrinsics.checkNotNullParameter(emptyLayoutMapper, "emptyLayoutMapper");
        Intrinsics.checkNotNullParameter(buttonMapper, "buttonMapper");
        Intrinsics.checkNotNullParameter(textMapper, "textMapper");
        this.roadItemMapper = roadItemMapper;
        this.emptyLayoutMapper = emptyLayoutMapper;
        this.buttonMapper = buttonMapper;
        this.textMapper = textMapper;
    }

    @Override
    public final Object map(Object obj) {
        // The cast runs before the check, so a wrong argument type fails with a
        // ClassCastException, while a null argument passes the cast and is rejected on the next
        // line.
        MaintenanceHistoryDto input = (MaintenanceHistoryDto) obj;
        Intrinsics.checkNotNullParameter(input, "input");
        // "14" and "600" are fixed strings, so only the title words and colour come from the
        // response.
        TextUiModel title = (TextUiModel) this.textMapper.map(new TextDto(input.title, input.titleColor, "14", "600"));
        ButtonUiModel button = (ButtonUiModel) this.buttonMapper.map(input.button);
        // defaultItems is mapped even when mainItems is non-empty, so the result always carries
        // both the empty layout and the item list.
        MHEmptyLayoutUiModel emptyLayout = (MHEmptyLayoutUiModel) this.emptyLayoutMapper.map(input.defaultItems);
        List<MaintenanceHistoryItemDto> mainItems = input.mainItems;
        Mapper mapper = this.roadItemMapper;
        // collectionSizeOrDefault returns the list's own size because mainItems is a Collection,
        // so the array is sized exactly once; the 10 applies only to non-collection iterables.
        ArrayList<MaintenanceHistoryItemUiModel> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(mainItems, 10));
        Iterator<MaintenanceHistoryItemDto> it = mainItems.iterator();
        while (it.hasNext()) {
            // Items are converted in order, so three DTOs give three UI items at the same
            // positions.
            arrayList.add((MaintenanceHistoryItemUiModel) mapper.map(it.next()));
        }
        // The list is wrapped as immutable so the screen model can't be changed after mapping.
        return new MaintenanceHistoryUiModel(title, button, emptyLayout, ExtensionsKt.toImmutableList(arrayList));
    }
}
