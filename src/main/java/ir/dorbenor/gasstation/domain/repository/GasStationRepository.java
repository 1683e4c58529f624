package ir.dorbenor.gasstation.domain.repository;

/**
 * Defines the contract for the repository that manages gas station data.
 */
public interface GasStationRepository {
}
