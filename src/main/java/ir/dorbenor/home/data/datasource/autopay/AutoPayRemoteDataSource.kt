/*
 * Declares the remote fetch of auto-pay information, returned unmapped as a DataResult of the
 * response model.
 */
package ir.dorbenor.home.data.datasource.autopay

import ir.dorbenor.core.data.model.autoPayInformation.AutoPayInformationR
import ir.dorbenor.core.domain.DataResult

interface AutoPayRemoteDataSource {
    suspend fun fetchAutoPayInformation(): DataResult<AutoPayInformationR>
}
