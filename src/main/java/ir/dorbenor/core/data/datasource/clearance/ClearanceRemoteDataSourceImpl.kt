/*
 * Implements ClearanceRemoteDataSource by forwarding each method's arguments unchanged to the
 * matching ClearanceApi call, wrapped in a lambda handed to ApiRunner.invokeSuspended, whose
 * DataResult is returned as is.
 */
package ir.dorbenor.core.data.datasource.clearance

import ir.dorbenor.core.data.model.ClearanceResponseModel
import ir.dorbenor.core.data.model.ClearanceResultModel
import ir.dorbenor.core.data.util.ApiRunner
import ir.dorbenor.core.domain.DataResult

/**
 * Each call goes to ClearanceApi through the ApiRunner, so HTTP and parsing failures reach the
 * caller as DataResult.Error.
 */
class ClearanceRemoteDataSourceImpl(
    private val clearanceApi: ClearanceApi,
    private val apiRunner: ApiRunner
) : ClearanceRemoteDataSource {


    override suspend fun downloadClearanceByInvoiceId(invoiceId: Int): DataResult<ClearanceResultModel> {
        // The API call is passed as a lambda rather than run here, so ApiRunner controls when it
        // runs and what becomes of its failures.
        return apiRunner.invokeSuspended { clearanceApi.downloadClearanceByInvoiceId(invoiceId) }
    }

    override suspend fun fetchClearanceByNationalCode(
        vin: String,
        nationalCode: String,
        license: String
    ): DataResult<ClearanceResultModel> {
        // Argument order must match the ClearanceApi parameters vin, nationalCode, license; all
        // three are Strings, so a swap would still compile.
        return apiRunner.invokeSuspended { clearanceApi.fetchClearanceByNationalCode(vin,nationalCode,license) }
    }

    override suspend fun fetchInvoiceItems(
        page: Int,
        type: String
    ): DataResult<ClearanceResponseModel> {
        return apiRunner.invokeSuspended { clearanceApi.fetchInvoiceItems(page, type) }
    }
}
