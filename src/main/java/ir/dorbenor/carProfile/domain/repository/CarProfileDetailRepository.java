package ir.dorbenor.carProfile.domain.repository;

/**
 * Declares no members, so nothing can be called through this type alone.
 */
public interface CarProfileDetailRepository {
}
