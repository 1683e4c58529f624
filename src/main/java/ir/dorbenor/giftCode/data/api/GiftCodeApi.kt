/*
 * Declares a Retrofit POST endpoint that sends a gift-code body as JSON and suspends until the
 * parsed response is returned.
 */
package ir.dorbenor.giftCode.data.api

import ir.dorbenor.giftCode.domain.entity.RegisterGiftCodeBody
import ir.dorbenor.giftCode.domain.entity.RegisterGiftCodeResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface GiftCodeApi {

    @POST("v1/profile/register-discount-code")
    suspend fun registerGiftCode(@Body body: RegisterGiftCodeBody): RegisterGiftCodeResponse
}
