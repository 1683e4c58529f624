package ir.dorbenor.carService.domain.repository;

/**
 * Declares no members; FetchCarRoadFiltersUseCase only keeps an instance of it.
 */
public interface CarRoadRepository {
}
