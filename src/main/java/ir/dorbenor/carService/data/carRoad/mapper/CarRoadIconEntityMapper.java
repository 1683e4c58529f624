/*
 * Class with no members; CarRoadEntityMapper receives one as a required constructor argument.
 */
package ir.dorbenor.carService.data.carRoad.mapper;

public final class CarRoadIconEntityMapper {
}
