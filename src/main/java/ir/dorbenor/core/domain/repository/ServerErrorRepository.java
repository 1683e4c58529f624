package ir.dorbenor.core.domain.repository;

/**
 * Declares nothing; implementing it adds no required methods to a class.
 */
public interface ServerErrorRepository {
}
