/*
 * Converts one domain city category into its UI model by copying the name and turning each item
 * into a CityUiModel of id and name.
 */
package ir.dorbenor.citySelection.presentation.mapper;

import ir.dorbenor.citySelection.domain.entity.citiesResponse.CityCategory;
import ir.dorbenor.citySelection.presentation.model.CityCategoryUIModel;
import ir.dorbenor.core.data.mapper.CityResponseMapper;
import ir.dorbenor.core.data.mapper.Mapper;
import ir.dorbenor.core.data.model.CityModel;
import ir.dorbenor.core.domain.entity.CityUiModel;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.collections.immutable.ExtensionsKt;

public final class CitySelectionMapper implements Mapper {
    public final CityResponseMapper cityResponseMapper;

    public CitySelectionMapper(CityResponseMapper cityResponseMapper) {
        this.cityResponseMapper = cityResponseMapper;
    }

    @Override // ir.dorbenor.core.data.mapper.Mapper
    public final Object map(Object obj) {
        // This untyped override casts its argument, so any input that is not a CityCategory fails
        // with ClassCastException.
        return map((CityCategory) obj);
    }

    public final CityCategoryUIModel map(CityCategory cityCategory) {
        Intrinsics.checkNotNullParameter(cityCategory, "input");
        // The items are cast to an Iterable of CityModel, so an element of another type fails
        // inside the loop.
        Iterable<CityModel> items = (Iterable<CityModel>) cityCategory.getItems();
        ArrayList arrayList = new ArrayList();
        // Item order is kept, and a category with no items gives an empty list instead of an
        // error.
        Iterator<CityModel> it = items.iterator();
        while (it.hasNext()) {
            CityModel next = it.next();
            this.cityResponseMapper.getClass();
            // A null item is rejected here, which stops the whole mapping.
            Intrinsics.checkNotNullParameter(next, "model");
            // Only id and name are carried over; any other CityModel data is dropped.
            arrayList.add(new CityUiModel(next.getId(), next.getName()));
        }
        // The list is wrapped as immutable, so UI code cannot change the mapped items.
        return new CityCategoryUIModel(cityCategory.getName(), ExtensionsKt.toImmutableList(arrayList));
    }
}
