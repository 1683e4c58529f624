/*
 * Repository for onboarding missions that hands both calls straight to the remote data source and
 * returns its flows unchanged, with no caching or mapping.
 */
package ir.dorbenor.missionOnboarding.data.repository;

import ir.dorbenor.missionOnboarding.data.model.ClaimResponseDto;
import ir.dorbenor.missionOnboarding.data.model.MissionResponseDto;
import kotlin.Result;
import kotlinx.coroutines.flow.Flow;

import ir.dorbenor.missionOnboarding.data.dataSource.remote.MissionRemoteDataSource;
import ir.dorbenor.missionOnboarding.data.dataSource.remote.MissionRemoteDataSourceImpl;
import ir.dorbenor.missionOnboarding.domain.repository.MissionRepository;

public final class MissionRepositoryImpl implements MissionRepository {
  /**
   * Declared as the interface even though the constructor takes the concrete implementation.
   */
  public final MissionRemoteDataSource missionRemoteDataSource;

  public MissionRepositoryImpl(MissionRemoteDataSourceImpl missionRemoteDataSource) {
    this.missionRemoteDataSource = missionRemoteDataSource;
  }

  @Override
  public Flow<Result<MissionResponseDto>> getOnBoardingMission() {
    return missionRemoteDataSource.getOnBoardingMission();
  }

  @Override
  public Flow<Result<ClaimResponseDto>> claim(int id) {
    // The id is forwarded exactly as given, with no range check here.
    return missionRemoteDataSource.claim(id);
  }
}
