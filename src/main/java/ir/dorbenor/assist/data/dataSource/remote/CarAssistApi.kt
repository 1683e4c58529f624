/*
 * Retrofit endpoint that fetches the car-assistant scroll for one car, with carId placed into the
 * URL path.
 */
package ir.dorbenor.assist.data.dataSource.remote

import ir.dorbenor.assist.data.model.CarAssistResponseDto
import retrofit2.http.GET
import retrofit2.http.Path

interface CarAssistApi {

    @GET("app/v2/home/car-assistant-scroll/{carId}")
    suspend fun getCarAssist(@Path("carId") carId: Int): CarAssistResponseDto
}
