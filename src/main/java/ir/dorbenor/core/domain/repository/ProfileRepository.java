/*
 * Declares no methods, so any class can implement it as a plain type.
 */
package ir.dorbenor.core.domain.repository;

public interface ProfileRepository {
}
