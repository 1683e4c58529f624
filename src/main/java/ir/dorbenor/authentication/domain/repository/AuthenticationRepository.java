/*
 * Declares an empty authentication repository contract with no methods.
 */
package ir.dorbenor.authentication.domain.repository;

public interface AuthenticationRepository {
}
