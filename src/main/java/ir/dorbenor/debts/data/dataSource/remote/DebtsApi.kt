/*
 * Retrofit endpoints for a car's debts of one type and for the image of a police penalty inquiry,
 * identified by inquiry and serial id.
 */
package ir.dorbenor.debts.data.dataSource.remote

import ir.dorbenor.debts.domain.entity.debtResponse.DebtResponse
import ir.dorbenor.debts.domain.entity.penaltyImage.PenaltyImageResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface DebtsApi {
    @GET("v1/car/{carId}/debts")
    suspend fun fetchDebt(
        @Path("carId") carId: String,
        @Query("type") debtType: String,
        @Query("meta[secret]") meta: String?
    ): DebtResponse

    @GET("v1/police-penalty-inquiries/{inquiryId}/image/{serialId}")
    suspend fun fetchPenaltyImage(
        @Path("inquiryId") inquiryId: String,
        @Path("serialId") serialId: String,
    ): PenaltyImageResponse
}
