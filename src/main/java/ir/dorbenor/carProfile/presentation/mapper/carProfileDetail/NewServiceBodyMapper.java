/*
 * Runs in the opposite direction to the other mappers here, turning the new-service UI model into
 * its DTO. It copies all eight fields in constructor order, with no conversion or defaults.
 */
package ir.dorbenor.carProfile.presentation.mapper.carProfileDetail;

import ir.dorbenor.carProfile.data.dataSource.remote.carProfileDetail.model.NewServiceBodyDto;
import ir.dorbenor.carProfile.presentation.model.carProfileDetail.NewServiceBody;
import ir.dorbenor.core.data.mapper.Mapper;

import kotlin.jvm.internal.Intrinsics;

public final class NewServiceBodyMapper implements Mapper {
    @Override
    public final Object map(Object obj) {
        NewServiceBody input = (NewServiceBody) obj;
        Intrinsics.checkNotNullParameter(input, "input");
        // The fields are passed by position, so reordering the DTO constructor's parameters could
        // swap values without a compile error when their types match.
        return new NewServiceBodyDto(input.type, input.partName, input.modelPart, input.servicedAt, input.price, input.currentMileage, input.mileageWhenReplacing, input.description);
    }
}
