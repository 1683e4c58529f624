/*
 * Retrofit suspend endpoints behind the home screen's drawer menu, all-services page and dialog
 * messages.
 */
package ir.dorbenor.home.data.datasource.home.remote

import ir.dorbenor.home.data.model.DialogDto
import ir.dorbenor.home.domain.entity.allservices.AllServicesDto
import ir.dorbenor.home.domain.entity.menu.MenuResponse
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface HomeApi {

    @GET("app/v2/menu")
    suspend fun fetchDrawerItems(): MenuResponse

    /**
     * A null carId leaves the car_user_id query parameter out of the URL.
     */
    @GET("app/v2/home/all-services")
    suspend fun fetchAllServicesData(@Query("car_user_id") carId: String?): AllServicesDto

    @GET("app/v2/dialog-message")
    suspend fun fetchDialog(): DialogDto

    /**
     * The id fills the path segment, and with no return type only a thrown failure can be
     * observed.
     */
    @POST("app/v2/dialog-message/{dialogId}")
    suspend fun updateDialogStatus(@Path("dialogId") dialogId: Int)
}
