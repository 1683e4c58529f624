/*
 * Runs the remote fetch on the injected dispatcher and returns its DataResult unchanged. The
 * constructor takes the concrete data source but keeps it only as the interface type.
 */
package ir.dorbenor.introductionToFriends.data.repository

import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.introductionToFriends.data.datasource.IntroductionToFriendsRemoteDataSource
import ir.dorbenor.introductionToFriends.data.datasource.IntroductionToFriendsRemoteDataSourceImpl
import ir.dorbenor.introductionToFriends.domain.entity.IntroductionToFriendsModel
import ir.dorbenor.introductionToFriends.domain.repository.IntroductionToFriendsRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

// This class implements the IntroductionToFriendsRepository interface.
class IntroductionToFriendsRepositoryImpl(
    introductionToFriendsRemoteDataSource: IntroductionToFriendsRemoteDataSourceImpl,
    val ioDispatcher: CoroutineDispatcher
) : IntroductionToFriendsRepository {

    /**
     * Typed as the interface, so this public property exposes no members specific to the concrete
     * class.
     */
    val introductionToFriendsRemoteDataSource: IntroductionToFriendsRemoteDataSource =
        introductionToFriendsRemoteDataSource

    // Fetches introduction-to-friends data from the remote data source.
    override suspend fun fetchData(): DataResult<IntroductionToFriendsModel> = withContext(ioDispatcher) {
        // withContext returns this block's value, so the caller receives the data source's result
        // once execution resumes in the caller's context.
        introductionToFriendsRemoteDataSource.fetchData()
    }
}
