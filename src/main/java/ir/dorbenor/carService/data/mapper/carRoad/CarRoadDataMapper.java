/*
 * Wraps a single CarRoadEntityMapper reference, which the constructor sets once and exposes as a
 * public final field.
 */
package ir.dorbenor.carService.data.mapper.carRoad;

public final class CarRoadDataMapper {
    public final CarRoadEntityMapper carRoadEntityMapper;

    public CarRoadDataMapper(CarRoadEntityMapper carRoadEntityMapper) {
        this.carRoadEntityMapper = carRoadEntityMapper;
    }

}
