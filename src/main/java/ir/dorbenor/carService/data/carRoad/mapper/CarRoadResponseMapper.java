/*
 * Top of the mapper chain: holds a required CarRoadDataMapper, which holds the entity mapper, and
 * defines no methods.
 */
package ir.dorbenor.carService.data.carRoad.mapper;

import kotlin.jvm.internal.Intrinsics;

public final class CarRoadResponseMapper {

    public final CarRoadDataMapper carRoadDataMapper;

    public CarRoadResponseMapper(CarRoadDataMapper carRoadDataMapper) {
        Intrinsics.checkNotNullParameter(carRoadDataMapper, "carRoadDataMapper");
        this.carRoadDataMapper = carRoadDataMapper;
    }
}
