/*
 * The server call that creates an auto-login link from an AutoLoginBody, answered as a DataResult.
 */
package ir.dorbenor.core.data.datasource.autoLogin

import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.entity.autoLogin.AutoLoginBody
import ir.dorbenor.core.domain.entity.autoLogin.AutoLoginResponse

interface AutoLoginRemoteDataSource {
    suspend fun createAutoLoginLink(body: AutoLoginBody): DataResult<AutoLoginResponse>
}
