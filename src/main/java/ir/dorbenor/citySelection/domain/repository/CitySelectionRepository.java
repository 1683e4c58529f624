package ir.dorbenor.citySelection.domain.repository;

/**
 * Domain access point for city selection; declares no methods.
 */
public interface CitySelectionRepository {
}
