package ir.dorbenor.carService.data.carRoad.remote;

/**
 * Declares no methods, so an implementation need supply nothing.
 */
public interface CarRoadRemoteDataSource {
}
