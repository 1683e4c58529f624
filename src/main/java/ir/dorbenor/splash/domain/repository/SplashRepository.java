package ir.dorbenor.splash.domain.repository;

/**
 * Declares no members, so nothing can be called through this type itself.
 */
public interface SplashRepository {
}
