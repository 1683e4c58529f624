/*
 * Checks onboarding missions through the real mission repository against a fresh backend for each
 * test: listing the remaining missions, claiming one, and the server's refusals. A successful
 * claim is read back through a new listing, so the test relies on the backend keeping state
 * between calls within one test. Errors arrive as failed Results whose exception is a Retrofit
 * HttpException carrying the status code.
 */
package ir.dorbenor.places

import ir.dorbenor.BackendTest
import ir.dorbenor.missionOnboarding.data.dataSource.remote.MissionApi
import ir.dorbenor.missionOnboarding.data.dataSource.remote.MissionRemoteDataSourceImpl
import ir.dorbenor.missionOnboarding.data.repository.MissionRepositoryImpl
import ir.dorbenor.missionOnboarding.presentation.mapper.ClaimMapper
import ir.dorbenor.missionOnboarding.presentation.model.ClaimResponse
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.HttpException

/** Onboarding missions: the missions, and claiming one as done. */
class MissionTest : BackendTest<PlacesBackend>(PlacesBackend(), null) {
    private val repository = MissionRepositoryImpl(MissionRemoteDataSourceImpl(backend.retrofit.create(MissionApi::class.java)))

    @Test
    fun aClaimedMissionMovesToTheCompletedOnes() = runBlocking {
        val before = repository.onBoardingMission.first().getOrThrow()
        assertEquals(listOf(21, 22, 23, 24, 25, 26), before.remainingMissions.map { it.id })
        assertEquals("Home", before.remainingMissions[0].doButton.routeTarget)

        val claimed = ClaimMapper().map(repository.claim(21).first().getOrThrow()) as ClaimResponse
        assertEquals("آفرین!", claimed.title)

        val after = repository.onBoardingMission.first().getOrThrow()
        assertEquals(listOf(22, 23, 24, 25, 26), after.remainingMissions.map { it.id })
        assertEquals(1, after.progress.completedMissionsCount)
    }

    @Test
    fun aLockedOrRepeatedClaimIsRefused() = runBlocking {
        // Mission 23 is refused with 422 before anything is claimed. Mission 22 gets the same code
        // only on its second claim, and an unknown id gives 404.
        assertEquals(422, (repository.claim(23).first().exceptionOrNull() as HttpException).code())
        repository.claim(22).first().getOrThrow()
        assertEquals(422, (repository.claim(22).first().exceptionOrNull() as HttpException).code())
        assertEquals(404, (repository.claim(99).first().exceptionOrNull() as HttpException).code())
    }
}
