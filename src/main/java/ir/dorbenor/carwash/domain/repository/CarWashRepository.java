package ir.dorbenor.carwash.domain.repository;

/**
 * Declares no members; CarWashRepositoryImpl is the implementation of this contract.
 */
public interface CarWashRepository {
}
