/*
 * Heads a chain of holders: this class keeps a CarRoadDataMapper, which in turn keeps a
 * CarRoadEntityMapper.
 */
package ir.dorbenor.carService.data.mapper.carRoad;

public final class CarRoadResponseMapper {
public final CarRoadDataMapper carRoadDataMapper;

    public CarRoadResponseMapper(CarRoadDataMapper carRoadDataMapper) {
        this.carRoadDataMapper = carRoadDataMapper;
    }
}
