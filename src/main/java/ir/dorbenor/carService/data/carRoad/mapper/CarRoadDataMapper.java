package ir.dorbenor.carService.data.carRoad.mapper;

import util.RtlTextKt;

public final class CarRoadDataMapper {

    public final CarRoadEntityMapper carRoadEntityMapper;

    /**
     * Rejects a null carRoadEntityMapper; the field cannot change after construction.
     */
    public CarRoadDataMapper(CarRoadEntityMapper carRoadEntityMapper) {
        RtlTextKt.checkNotNullParameter(carRoadEntityMapper, "carRoadEntityMapper");
        this.carRoadEntityMapper = carRoadEntityMapper;
    }
}
