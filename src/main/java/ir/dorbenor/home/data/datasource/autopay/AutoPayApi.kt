/*
 * Declares the Retrofit endpoint that fetches auto-pay information.
 */
package ir.dorbenor.home.data.datasource.autopay

import ir.dorbenor.core.data.model.autoPayInformation.AutoPayInformationR
import retrofit2.http.GET

interface AutoPayApi {
    @GET("v1/app/auto-pay-info")
    suspend fun fetchAutoPayInformation(): AutoPayInformationR
}
