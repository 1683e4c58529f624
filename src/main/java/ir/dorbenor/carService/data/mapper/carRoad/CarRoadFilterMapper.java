/*
 * Declares an empty final class with no fields, methods or explicit constructor.
 */
package ir.dorbenor.carService.data.mapper.carRoad;

public final class CarRoadFilterMapper {
}
