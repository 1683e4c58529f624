/*
 * Turns the car price form and picker data into the shapes other layers use. One method builds a
 * reminder request body from a filled form. Another maps mixed option lists into uniform picker
 * rows wrapped in a success state. A third finds which brand search item a picked row came from.
 * The last two share a key built by Density$_CC.m from an item's model English name and brand id:
 * the rows store it as their id and the lookup compares against it, so both must build it the same
 * way.
 */
package ir.dorbenor.carService.domain.useCase.carPrice.util;

import androidx.compose.ui.unit.Density$_CC;

import ir.dorbenor.carService.domain.entities.carPrice.CarColorPair;
import ir.dorbenor.carService.domain.entities.carPrice.CarPriceBrandSearchResponseCarType;
import ir.dorbenor.carService.domain.entities.carPrice.CarPriceBrandSearchResponseItem;
import ir.dorbenor.carService.domain.entities.carPrice.CarPriceFormModel;
import ir.dorbenor.carService.domain.entities.carPrice.CarPriceReminderBody;
import ir.dorbenor.carService.domain.entities.carPrice.ChangedPiecePair;
import ir.dorbenor.carService.domain.entities.carPrice.ColoredPiecePair;
import ir.dorbenor.carService.domain.entities.carPrice.ReminderOptionPair;
import ir.dorbenor.carService.domain.entities.carPrice.state.CarPriceItemModel;
import ir.dorbenor.carService.domain.entities.carPrice.state.PickerType;
import ir.dorbenor.core.domain.UiState$Success;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.EmptyList;
import kotlin.text.StringsKt__StringNumberConversionsKt;


public abstract class CarPriceUtilFun {
    /**
     * Returns null unless both the type id and the build year id are set. Otherwise it copies the
     * ids from the type, build year, color, colored piece and changed piece into the body. The
     * color and piece ids are not checked and pass through as they are. The userCarId and note are
     * passed through unchanged.
     */
    public static CarPriceReminderBody convertFormToReminderBody(CarPriceFormModel form, String userCarId, String note) {
        Integer intOrNull;
        Intrinsics.checkNotNullParameter(form, "form");
        if (form.getType().getId() == null || form.getBuildYear().getId() == null) {
            return null;
        }
        String typeId = form.getType().getId();
        String id = form.getBuildYear().getId();
        String colorId = form.getColor().getId();
        // The kilometer text is parsed leniently: "12000" gives 12000, while "", "12k" or a value
        // beyond int range gives null, which the next line turns into 0.
        intOrNull = StringsKt__StringNumberConversionsKt.toIntOrNull(form.getKilometer());
        CarPriceReminderBody carPriceReminderBody = new CarPriceReminderBody(userCarId, typeId, id, colorId, intOrNull != null ? intOrNull.intValue() : 0, form.getColoredPiece().getId(), form.getChangedPiece().getId(), note);
        return carPriceReminderBody;
    }

    /**
     * Scans the picker's original list in order and returns the first item whose combined key
     * equals the picked row's id. If several items share a key, the earliest wins. It returns null
     * when the picker has no original list or nothing matches.
     */
    public static CarPriceBrandSearchResponseItem getSelectedBrandSearchInfo(CarPriceItemModel item, PickerType.CarModel picker) {
        Intrinsics.checkNotNullParameter(picker, "picker");
        Intrinsics.checkNotNullParameter(item, "item");
        List<CarPriceBrandSearchResponseItem> originalList = picker.getOriginalList();
        if (originalList == null) {
            return null;
        }
        for (Object obj : originalList) {
            CarPriceBrandSearchResponseItem carPriceBrandSearchResponseItem = (CarPriceBrandSearchResponseItem) obj;
            // This key must match the one providePickerSheetList stores as the row id, or no
            // selection will ever be found.
            if (Intrinsics.areEqual(Density$_CC.m(carPriceBrandSearchResponseItem.getModelEnglishName(), carPriceBrandSearchResponseItem.getCarBrandId()), item.getId())) {
                return carPriceBrandSearchResponseItem;
            }
        }
        return null;
    }

    /**
     * Maps each element to one CarPriceItemModel by its runtime type, so the output keeps the
     * input's size and order. An empty input is answered with Kotlin's shared EmptyList rather
     * than a new list. Element types not listed below still get a row, so one unknown entry never
     * drops or shifts the others.
     */
    public static UiState$Success providePickerSheetList(List list) {
        CarPriceItemModel carPriceItemModel;
        Intrinsics.checkNotNullParameter(list, "list");
        if (list.isEmpty()) {
            return new UiState$Success(EmptyList.INSTANCE);
        }
        // Presizes the result to the input size, since exactly one row is added per element.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list));
        for (Object obj : list) {
            if (obj instanceof CarPriceBrandSearchResponseItem) {
                CarPriceBrandSearchResponseItem carPriceBrandSearchResponseItem = (CarPriceBrandSearchResponseItem) obj;
                // The combined key fills both of the first two slots, which lets
                // getSelectedBrandSearchInfo map the chosen row back to this search item; the
                // model name is the shown label.
                carPriceItemModel = new CarPriceItemModel(Density$_CC.m(carPriceBrandSearchResponseItem.getModelEnglishName(), carPriceBrandSearchResponseItem.getCarBrandId()), Density$_CC.m(carPriceBrandSearchResponseItem.getModelEnglishName(), carPriceBrandSearchResponseItem.getCarBrandId()), carPriceBrandSearchResponseItem.getModelName(), false, 8, null);
            } else if (obj instanceof Integer) {
                // A plain number is used for all three text slots, for example 5 becomes "5", "5",
                // "5".
                carPriceItemModel = new CarPriceItemModel(obj.toString(), obj.toString(), obj.toString(), false, 8, null);
            } else if (obj instanceof CarPriceBrandSearchResponseCarType) {
                CarPriceBrandSearchResponseCarType carPriceBrandSearchResponseCarType = (CarPriceBrandSearchResponseCarType) obj;
                // Unlike the other branches, the first two slots differ here: carId 12 and
                // carTypeId 7 give "12" and "7", with the type name as the label.
                carPriceItemModel = new CarPriceItemModel(String.valueOf(carPriceBrandSearchResponseCarType.getCarId()), String.valueOf(carPriceBrandSearchResponseCarType.getCarTypeId()), carPriceBrandSearchResponseCarType.getCarTypeName(), false, 8, null);
            } else if (obj instanceof ColoredPiecePair) {
                // The pair branches all follow one pattern: the pair's value fills both key slots
                // and its label is shown.
                ColoredPiecePair coloredPiecePair = (ColoredPiecePair) obj;
                carPriceItemModel = new CarPriceItemModel(coloredPiecePair.getValue(), coloredPiecePair.getValue(), coloredPiecePair.getLabel(), false, 8, null);
            } else if (obj instanceof ChangedPiecePair) {
                ChangedPiecePair changedPiecePair = (ChangedPiecePair) obj;
                carPriceItemModel = new CarPriceItemModel(changedPiecePair.getValue(), changedPiecePair.getValue(), changedPiecePair.getLabel(), false, 8, null);
            } else if (obj instanceof CarColorPair) {
                CarColorPair carColorPair = (CarColorPair) obj;
                carPriceItemModel = new CarPriceItemModel(carColorPair.getValue(), carColorPair.getValue(), carColorPair.getLabel(), false, 8, null);
            } else if (obj instanceof ReminderOptionPair) {
                ReminderOptionPair reminderOptionPair = (ReminderOptionPair) obj;
                carPriceItemModel = new CarPriceItemModel(reminderOptionPair.getValue(), reminderOptionPair.getValue(), reminderOptionPair.getLabel(), false, 8, null);
            } else {
                // Placeholder row for unrecognised elements, given no id, key or label, so the
                // list still yields one row per element.
                carPriceItemModel = new CarPriceItemModel(null, null, null, false, 15, null);
            }
            arrayList.add(carPriceItemModel);
        }
        return new UiState$Success(arrayList);
    }
}
