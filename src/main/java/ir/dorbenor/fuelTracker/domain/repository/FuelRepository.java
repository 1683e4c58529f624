package ir.dorbenor.fuelTracker.domain.repository;

/**
 * No methods are declared, and FuelRepositoryImpl is its implementation here.
 */
public interface FuelRepository {
}
