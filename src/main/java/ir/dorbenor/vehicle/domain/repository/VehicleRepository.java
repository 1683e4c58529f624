/*
 * An empty contract with no methods, implemented by VehicleRepositoryImpl.
 */
package ir.dorbenor.vehicle.domain.repository;

public interface VehicleRepository {
}
