/*
 * Retrofit suspend endpoints for the home car box: one GET loads the item list and one POST saves
 * a single setting.
 */
package ir.dorbenor.home.data.datasource.carbox

import ir.dorbenor.home.domain.entity.carBox.CarBoxItemResponse
import ir.dorbenor.home.domain.entity.carBox.CarBoxSettingBody
import ir.dorbenor.home.domain.entity.carBox.CarBoxSettingResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface CarBoxApi {
    @GET("app/v2/home/car-box")
    suspend fun fetchCarBoxItems(): List<CarBoxItemResponse>

    /**
     * A non-2xx reply throws rather than returning a response.
     */
    @POST("app/v2/home/car-box/settings")
    suspend fun setAutoPayItemStatus(
        @Body body: CarBoxSettingBody
    ): CarBoxSettingResponse
}
