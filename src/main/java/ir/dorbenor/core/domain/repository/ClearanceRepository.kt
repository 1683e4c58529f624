package ir.dorbenor.core.domain.repository

import ir.dorbenor.core.data.model.ClearanceResponseModel
import ir.dorbenor.core.data.model.ClearanceResultModel
import ir.dorbenor.core.domain.DataResult

/**
 * Clearance certificates: the paid invoice items by page, the certificate of a paid invoice, and
 * the annual-toll clearance of a car by its VIN, the owner's national code and the plate. (The
 * Kotlin form of ClearanceRepository.java, whose members are suspend functions.)
 */
interface ClearanceRepository {
    suspend fun downloadClearanceByInvoiceId(id: Int): DataResult<ClearanceResultModel>

    suspend fun fetchClearanceByNationalCode(vinNumber: String, nationalCode: String, plate: String): DataResult<ClearanceResultModel>

    suspend fun fetchInvoiceItems(page: Int, type: String): DataResult<ClearanceResponseModel>
}
