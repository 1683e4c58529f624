/*
 * Retrofit interface whose single suspend call POSTs a FirebaseInformationBody to the device
 * endpoint and returns nothing.
 */
package ir.dorbenor.app.data.datasource

import ir.dorbenor.app.domain.entity.FirebaseInformationBody

import retrofit2.http.Body
import retrofit2.http.POST

interface FirebaseApi {
    @POST("v1/firebase/device")
    suspend fun sendFcmTokenToServer(
        @Body body: FirebaseInformationBody
    )
}
