/*
 * Class with no state or methods; constructing it needs no arguments.
 */
package ir.dorbenor.carService.data.carRoad.mapper;

public final class CarRoadFilterMapper {
}
