package ir.dorbenor.carInfoSection.domain.repository;

/**
 * Has no members, so code holding this type can call nothing on it.
 */
public interface CarSectionRepository {
}
