/*
 * Adapts AutoLoginApi to AutoLoginRemoteDataSource by sending each request through ApiRunner, so
 * callers get a DataResult instead of the raw response.
 */
package ir.dorbenor.core.data.datasource.autoLogin

import ir.dorbenor.core.data.util.ApiRunner
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.entity.autoLogin.AutoLoginBody
import ir.dorbenor.core.domain.entity.autoLogin.AutoLoginResponse

class AutoLoginRemoteDataSourceImpl(
    private val api: AutoLoginApi,
    private val apiRunner: ApiRunner
) : AutoLoginRemoteDataSource {
    /**
     * The body is passed to the API unchanged.
     */
    override suspend fun createAutoLoginLink(body: AutoLoginBody): DataResult<AutoLoginResponse> =
            apiRunner.invokeSuspended { api.createAutoLoginLink(body) }
}
