/*
 * Fetches auto-pay information by handing the AutoPayApi call to ApiRunner.invokeSuspended, which
 * returns the outcome as a DataResult. Nothing is cached or mapped at this layer.
 */
package ir.dorbenor.home.data.datasource.autopay

import ir.dorbenor.core.data.model.autoPayInformation.AutoPayInformationR
import ir.dorbenor.core.data.util.ApiRunner
import ir.dorbenor.core.domain.DataResult

class AutoPayRemoteDataSourceImpl(
    private val autoPayApi: AutoPayApi,
    private val apiRunner: ApiRunner,
) : AutoPayRemoteDataSource {

    override suspend fun fetchAutoPayInformation(): DataResult<AutoPayInformationR> =
        apiRunner.invokeSuspended { autoPayApi.fetchAutoPayInformation() }
}
