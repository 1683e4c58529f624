/*
 * Declares the Retrofit endpoint that posts an AutoLoginBody and returns an AutoLoginResponse.
 */
package ir.dorbenor.core.data.datasource.autoLogin

import ir.dorbenor.core.domain.entity.autoLogin.AutoLoginBody
import ir.dorbenor.core.domain.entity.autoLogin.AutoLoginResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface AutoLoginApi {
    /**
     * The path is relative, so the full URL comes from the Retrofit base URL.
     */
    @POST("v1/core/auto-login")
    suspend fun createAutoLoginLink(@Body body: AutoLoginBody): AutoLoginResponse
}
