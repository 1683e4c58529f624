/*
 * Holds a required CarRoadEntityMapper and nothing else; CarRoadResponseMapper in turn requires an
 * instance of this class, forming one link in a chain of mappers.
 */
package ir.dorbenor.carService.data.carRoad.mapper;

import kotlin.jvm.internal.Intrinsics;

public final class CarRoadDataMapper {

    public final CarRoadEntityMapper carRoadEntityMapper;

    public CarRoadDataMapper(CarRoadEntityMapper carRoadEntityMapper) {
        Intrinsics.checkNotNullParameter(carRoadEntityMapper, "carRoadEntityMapper");
        this.carRoadEntityMapper = carRoadEntityMapper;
    }
}
