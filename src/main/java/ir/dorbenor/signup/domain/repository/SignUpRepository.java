/*
 * Method-less interface; implementations gain no required behaviour from it.
 */
package ir.dorbenor.signup.domain.repository;

public interface SignUpRepository {
}
