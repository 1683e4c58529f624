/*
 * Reads the stored user auth token on the IO dispatcher by taking the first value of the data
 * store's token flow. The result is null when the data store or its token flow is null, or when
 * the stored token itself is null.
 */
package ir.dorbenor.core.data.repository

import ir.dorbenor.core.data.datasource.auth.AuthLocalDataSource
import ir.dorbenor.core.data.datasource.auth.AuthLocalDataSourceImpl
import ir.dorbenor.core.domain.repository.AuthRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

class AuthRepositoryImpl(
    private val authLocalDataSource: AuthLocalDataSource,
    private val ioDispatcher: CoroutineDispatcher
    ) : AuthRepository {

    override suspend fun getUserToken(): String? {
        return withContext(ioDispatcher) {
            (authLocalDataSource as AuthLocalDataSourceImpl).dataStore?.userAuthToken?.first()
        }
    }

}
