/*
 * Declares the Retrofit endpoints for fuel stations. They cover page details and a filtered, paged
 * station list that both take optional coordinates, a lookup of one station by id, a vote post
 * that returns a snack-bar response, and a list of live votes. Retrofit omits null query
 * parameters, so a null lat or long sends no location.
 */
package ir.dorbenor.map.data.dataSource.remote

import ir.dorbenor.map.data.model.FuelPageDetailDto
import ir.dorbenor.map.data.model.GasStation
import ir.dorbenor.map.data.model.GasStationResponseDto
import ir.dorbenor.map.data.model.ReportGasStation
import ir.dorbenor.map.data.model.SnackBarResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface GasStationApi {

    @GET("app/v2/fuel-station/page-detail")
    suspend fun getFuelPageDetail(
        @Query("lat") latitude: Double?,
        @Query("long") longitude: Double?
    ): FuelPageDetailDto

    @GET("app/v2/fuel-station/{id}")
    suspend fun getSuperStationById(
        @Path("id") id: String
    ): GasStation

    /**
     * The page number is always required here. GasStationPagingDataSource supplies it, starting
     * from 1.
     */
    @GET("app/v2/fuel-station")
    suspend fun getSuperStations(
        @Query("q") query: String?,
        @Query("include_super_petrol") includeSuperPetrol: Boolean,
        @Query("lat") latitude: Double?,
        @Query("long") longitude: Double?,
        @Query("page") page: Int
    ): GasStationResponseDto

    @POST("app/v2/fuel-station/{id}/vote")
    suspend fun vote(
        @Path("id") id: String,
        @Body report: ReportGasStation
    ): SnackBarResponse
    @GET("app/v2/fuel-station/live-vote")
    suspend fun getLiveVotes(): List<String>
}
