package ir.dorbenor.missionOnboarding.domain.repository;

import ir.dorbenor.missionOnboarding.data.model.ClaimResponseDto;
import ir.dorbenor.missionOnboarding.data.model.MissionResponseDto;
import kotlin.Result;
import kotlinx.coroutines.flow.Flow;

/**
 * The user's onboarding missions and the claim that one is done.
 */
public interface MissionRepository {
    Flow<Result<MissionResponseDto>> getOnBoardingMission();

    Flow<Result<ClaimResponseDto>> claim(int id);
}
