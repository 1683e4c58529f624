/*
 * Declares the Retrofit endpoints under app/v2/fuel-station that the paging source and the remote
 * data source call. Every method is a suspend function, so callers run it from a coroutine and get
 * either the parsed body or a thrown exception.
 */
package ir.dorbenor.gasstation.data.dataSource.remote

import ir.dorbenor.gasstation.data.model.FuelPageDetailDto
import ir.dorbenor.gasstation.data.model.GasStationDto
import ir.dorbenor.gasstation.data.model.GasStationResponseDto
import ir.dorbenor.gasstation.data.model.ReportGasStation
import ir.dorbenor.gasstation.data.model.SnackBarResponse
import ir.dorbenor.gasstation.data.model.cityselection.GasStationCitiesResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Defines the API endpoints for gas station data and votes.
 */
interface GasStationApi {

    /**
     * Returns one page of stations matching q. The page number comes from the paging source,
     * starting at 1. Retrofit leaves a null lat or long out of the query.
     */
    @GET("app/v2/fuel-station")
    suspend fun getSuperStations(
        @Query("q") query: String,
        @Query("include_super_petrol") includeSuperPetrol: Boolean,
        @Query("lat") latitude: Double?,
        @Query("long") longitude: Double?,
        @Query("page") page: Int,
        @Query("city_id") cityId: Int,
    ): GasStationResponseDto

    @GET("app/v2/fuel-station/cities")
    suspend fun getGasStationCities(): GasStationCitiesResponse

    /**
     * The id fills the {id} path segment, and the report is sent as the request body.
     */
    @POST("app/v2/fuel-station/{id}/vote")
    suspend fun vote(
        @Path("id") id: String,
        @Body report: ReportGasStation
    ): SnackBarResponse

    @GET("app/v2/fuel-station/live-vote")
    suspend fun getLiveVotes(): List<String>

    /**
     * Where the intro page opens the map; without a location the server answers its default.
     */
    @GET("app/v2/fuel-station/page-detail")
    suspend fun getFuelPageDetail(
        @Query("lat") latitude: Double?,
        @Query("long") longitude: Double?
    ): FuelPageDetailDto

    /**
     * Fetches a single station by the same id that the vote path uses.
     */
    @GET("app/v2/fuel-station/{id}")
    suspend fun getGasStationDetails(
        @Path("id") id: String,
    ): GasStationDto
}
