package ir.dorbenor.missionOnboarding.data.dataSource.remote;

import ir.dorbenor.missionOnboarding.data.model.ClaimResponseDto;
import ir.dorbenor.missionOnboarding.data.model.MissionResponseDto;
import kotlin.Result;
import kotlinx.coroutines.flow.Flow;

/**
 * The onboarding mission calls, each as a flow of one Result.
 */
public interface MissionRemoteDataSource {
    Flow<Result<MissionResponseDto>> getOnBoardingMission();

    Flow<Result<ClaimResponseDto>> claim(int id);
}
