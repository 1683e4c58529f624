package ir.dorbenor.missionOnboarding.domain.repository;

/**
 * Declares no members; implementations add nothing callers can use.
 */
public interface MissionRepository {
}
