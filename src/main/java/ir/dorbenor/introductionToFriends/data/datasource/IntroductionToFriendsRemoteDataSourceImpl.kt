package ir.dorbenor.introductionToFriends.data.datasource

import ir.dorbenor.core.data.util.ApiRunner
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.introductionToFriends.data.api.IntroductionToFriendsApi
import ir.dorbenor.introductionToFriends.domain.entity.IntroductionToFriendsModel

// This class is responsible for fetching data from a remote API for introduction to friends feature.
class IntroductionToFriendsRemoteDataSourceImpl(
    private val introductionToFriendsApi: IntroductionToFriendsApi,
    private val apiRunner: ApiRunner
) : IntroductionToFriendsRemoteDataSource {

    // Fetches introduction-to-friends data from the API.
    override suspend fun fetchData(): DataResult<IntroductionToFriendsModel> = apiRunner.invokeSuspended {
        // The request runs inside apiRunner.invokeSuspended, so callers see errors in whatever
        // form that runner gives them.
        introductionToFriendsApi.fetchData()
    }
}
