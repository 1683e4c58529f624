package ir.dorbenor.core.data.datasource.clearance

import ir.dorbenor.core.data.model.ClearanceResponseModel
import ir.dorbenor.core.data.model.ClearanceResultModel
import ir.dorbenor.core.domain.DataResult

/**
 * The three clearance calls of ClearanceApi, each as a DataResult. (The Kotlin form of
 * ClearanceRemoteDataSource.java, whose members are suspend functions.)
 */
interface ClearanceRemoteDataSource {
    suspend fun downloadClearanceByInvoiceId(invoiceId: Int): DataResult<ClearanceResultModel>

    suspend fun fetchClearanceByNationalCode(vin: String, nationalCode: String, license: String): DataResult<ClearanceResultModel>

    suspend fun fetchInvoiceItems(page: Int, type: String): DataResult<ClearanceResponseModel>
}
