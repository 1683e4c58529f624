package ir.dorbenor.onBoarding.authentication.domain.repository;

/**
 * Declares no members; any implementation satisfies this type without methods.
 */
public interface AuthenticationRepository {
}
