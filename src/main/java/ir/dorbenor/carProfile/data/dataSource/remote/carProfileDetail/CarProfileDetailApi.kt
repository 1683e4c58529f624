/*
 * Declares the Retrofit HTTP calls for reading a car's technical-status detail and for creating,
 * updating and deleting its service entries. Each call is a suspend function that returns the
 * decoded response body, or throws on a transport error or a non-2xx status.
 */
package ir.dorbenor.carProfile.data.dataSource.remote.carProfileDetail

import ir.dorbenor.carProfile.data.dataSource.remote.carProfileDetail.model.CarProfileDetailDto
import ir.dorbenor.carProfile.data.dataSource.remote.carProfileDetail.model.NewServiceBodyDto
import ir.dorbenor.carProfile.data.dataSource.remote.carProfileDetail.model.ServiceResponseDto
import ir.dorbenor.core.domain.entity.car.MessageResponse

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface CarProfileDetailApi {
    /**
     * Retrofit leaves a query parameter out of the URL when its argument is null, so source and
     * serviceId are optional.
     */
    @GET("app/v2/technical-status/car-user/{carId}")
    suspend fun fetchCarProfileDetail(
        @Path("carId") carId: Int,
        @Query("source") source: String?,
        @Query("service_id") serviceId: Int?,
    ): CarProfileDetailDto

    /**
     * Uses the same path as the GET above, but POSTs a new service for the car named by carId.
     */
    @POST("app/v2/technical-status/car-user/{carId}")
    suspend fun sendNewService(
        @Path("carId") carId: Int,
        @Body body: NewServiceBodyDto,
    ): ServiceResponseDto

    /**
     * Unlike the other routes, this one is under v1/car-service, and its path takes the service's
     * own id, not a car id.
     */
    @DELETE("v1/car-service/{id}")
    suspend fun deleteService(
        @Path("id") id: Int,
    ): MessageResponse

    /**
     * Reuses the creation body type, but addresses the existing service by serviceId.
     */
    @PUT("app/v2/technical-status/car-service/{serviceId}")
    suspend fun updateService(
        @Path("serviceId") serviceId: Int,
        @Body body: NewServiceBodyDto,
    ): ServiceResponseDto
}
