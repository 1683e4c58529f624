/*
 * Declares suspending Retrofit endpoints: one pages through invoice items filtered by type, and
 * two return a clearance result, either by invoice id or by vin.
 */
package ir.dorbenor.core.data.datasource.clearance

import ir.dorbenor.core.data.model.ClearanceResponseModel
import ir.dorbenor.core.data.model.ClearanceResultModel
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ClearanceApi {

    @GET("v1/invoice-items")
    suspend fun fetchInvoiceItems(
        @Query("page") page:Int,
        @Query("type") type: String
    ): ClearanceResponseModel

    @GET("v1/invoice-items/{invoiceId}/clearance")
    suspend fun downloadClearanceByInvoiceId(@Path("invoiceId") invoiceId: Int): ClearanceResultModel

    /**
     * Here vin fills the path segment, while national code and license travel as query parameters.
     */
    @GET("v1/annual-toll/{vin}/clearance")
    suspend fun fetchClearanceByNationalCode(
        @Path("vin") vin: String,
        @Query("national_code") nationalCode: String,
        @Query("license") license: String
    ): ClearanceResultModel
}
