package ir.dorbenor.core.data.datasource.clearance

import ir.dorbenor.core.data.model.ClearanceResponseModel
import ir.dorbenor.core.data.model.ClearanceResultModel
import ir.dorbenor.core.data.util.ApiRunner

/**
 * Each call goes straight to ClearanceApi, so HTTP and parsing failures reach the caller as
 * exceptions from Retrofit.
 */
class ClearanceRemoteDataSourceImpl(
    private val clearanceApi: ClearanceApi,
    private val apiRunner: ApiRunner
) : ClearanceRemoteDataSource {


    override suspend fun downloadClearanceByInvoiceId(invoiceId: Int): ClearanceResultModel {
        return clearanceApi.downloadClearanceByInvoiceId(invoiceId)
    }

    override suspend fun fetchClearanceByNationalCode(
        vin: String,
        nationalCode: String,
        license: String
    ): ClearanceResultModel {
        // Arguments must stay in vin, nationalCode, license order; all three are Strings, so a
        // swap would still compile.
        return clearanceApi.fetchClearanceByNationalCode(vin,nationalCode,license)
    }

    override suspend fun fetchInvoiceItems(
        page: Int,
        type: String
    ): ClearanceResponseModel {
        return clearanceApi.fetchInvoiceItems(page, type)
    }
}
