/*
 * Declares one suspend call that fetches the introduce-to-friends content as a DataResult.
 */
package ir.dorbenor.introductionToFriends.data.datasource

import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.introductionToFriends.domain.entity.IntroductionToFriendsModel

interface IntroductionToFriendsRemoteDataSource {
    suspend fun fetchData(): DataResult<IntroductionToFriendsModel>
}
