/*
 * Declares an empty repository contract with no methods.
 */
package ir.dorbenor.app.domain.repository;

public interface WebEngageRepository {
}
