package ir.dorbenor.carService.domain.fuel.repository;

/**
 * Declares no members; FetchFuelDataUseCase only holds a reference to one.
 */
public interface FuelRepository {
}
