/*
 * Copies title, description, search hint and initial coordinates from a CarWashPageDetailDto into
 * a CarWashPageDetailUiModel. The argument is cast first, so a non-DTO fails with
 * ClassCastException and a null fails the not-null check that follows.
 */
package ir.dorbenor.carwash.presentation.mapper;

import ir.dorbenor.carwash.data.model.CarWashPageDetailDto;
import ir.dorbenor.carwash.presentation.model.CarWashPageDetailUiModel;
import ir.dorbenor.core.data.mapper.Mapper;

import kotlin.jvm.internal.Intrinsics;

public final class CarWashPageDetailMapper implements Mapper {
    @Override
    public final Object map(Object obj) {
        CarWashPageDetailDto input = (CarWashPageDetailDto) obj;
        Intrinsics.checkNotNullParameter(input, "input");
        return new CarWashPageDetailUiModel(input.getTitle(), input.getDescription(), input.getSearchHintText(), input.getInitLatitude(), input.getInitLongitude());
    }
}
