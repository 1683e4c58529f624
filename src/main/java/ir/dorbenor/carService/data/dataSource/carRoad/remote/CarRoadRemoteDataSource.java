/*
 * Declares an empty interface with no methods, so implementing it requires nothing.
 */
package ir.dorbenor.carService.data.dataSource.carRoad.remote;

public interface CarRoadRemoteDataSource {
}
