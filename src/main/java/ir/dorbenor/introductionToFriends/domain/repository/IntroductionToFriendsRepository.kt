/*
 * Gives domain access to the introduce-to-friends content, returning the same DataResult as the
 * remote source.
 */
package ir.dorbenor.introductionToFriends.domain.repository

import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.introductionToFriends.domain.entity.IntroductionToFriendsModel

interface IntroductionToFriendsRepository {
    suspend fun fetchData(): DataResult<IntroductionToFriendsModel>
}
