package ir.dorbenor.missionOnboarding.data.dataSource.remote;

/**
 * Declares no members, so this type exposes nothing to callers.
 */
public interface MissionRemoteDataSource {
}
