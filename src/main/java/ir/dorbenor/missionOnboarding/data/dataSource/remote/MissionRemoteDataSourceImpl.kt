/*
 * Wraps each MissionApi call in a cold Flow that emits exactly one Result, so request or parsing
 * exceptions reach collectors as failures instead of being thrown.
 */
package ir.dorbenor.missionOnboarding.data.dataSource.remote

import ir.dorbenor.missionOnboarding.data.model.ClaimResponseDto
import ir.dorbenor.missionOnboarding.data.model.MissionResponseDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class MissionRemoteDataSourceImpl(private val missionApi: MissionApi) : MissionRemoteDataSource {
    /**
     * The request runs only when the flow is collected, and runs again on every new collection.
     */
    override fun getOnBoardingMission(): Flow<Result<MissionResponseDto>> = flow {
        emit(runCatching { missionApi.getOnBoardingMission() })
    }

    override fun claim(id: Int): Flow<Result<ClaimResponseDto>> = flow {
        emit(runCatching { missionApi.claim(id) })
    }
}
