package ir.dorbenor.carService.data.carRoad.mapper;

import util.RtlTextKt;

public final class CarRoadResponseMapper {

    public final CarRoadDataMapper carRoadDataMapper;

    /**
     * Rejects a null carRoadDataMapper; the field cannot change after construction.
     */
    public CarRoadResponseMapper(CarRoadDataMapper carRoadDataMapper) {
        RtlTextKt.checkNotNullParameter(carRoadDataMapper, "carRoadDataMapper");
        this.carRoadDataMapper = carRoadDataMapper;
    }
}
