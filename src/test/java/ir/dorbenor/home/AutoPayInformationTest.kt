/*
 * Builds AutoPayRepositoryImpl with the mapper tree the app joins: one mapper for each dialog,
 * plus a hint mapper that splits freeway and Tehran texts. It then reads the first value of the
 * observed auto-pay information. The assertions check only that each mapped description contains a
 * fixed phrase served by the backend. That shows the server's text reached each of the three
 * dialog fields.
 */
package ir.dorbenor.home

import ir.dorbenor.BackendTest
import ir.dorbenor.core.data.mapper.autoPayInformation.AutoPayHintDialogFreewayMapper
import ir.dorbenor.core.data.mapper.autoPayInformation.AutoPayHintDialogMapper
import ir.dorbenor.core.data.mapper.autoPayInformation.AutoPayHintDialogTehranMapper
import ir.dorbenor.core.data.mapper.autoPayInformation.AutoPayInformationMapper
import ir.dorbenor.core.data.mapper.autoPayInformation.AutoPayInsufficientBalanceDialogMapper
import ir.dorbenor.core.data.mapper.autoPayInformation.AutoPayNotEnabledDialogMapper
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.entity.autoPayInformation.AutoPayInformation
import ir.dorbenor.home.data.datasource.autopay.AutoPayApi
import ir.dorbenor.home.data.datasource.autopay.AutoPayRemoteDataSourceImpl
import ir.dorbenor.home.data.repository.AutoPayRepositoryImpl
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test

/** The auto-pay dialog texts, through the repository and mappers the Hilt component joins. */
class AutoPayInformationTest : BackendTest<HomeBackend>(HomeBackend(), null) {
    @Test
    fun autoPayDialogTextsComeFromTheServer() = runBlocking {
        val repository = AutoPayRepositoryImpl(
            AutoPayRemoteDataSourceImpl(backend.retrofit.create(AutoPayApi::class.java), backend.apiRunner),
            AutoPayInformationMapper(AutoPayNotEnabledDialogMapper(),
                AutoPayHintDialogMapper(AutoPayHintDialogFreewayMapper(), AutoPayHintDialogTehranMapper()),
                AutoPayInsufficientBalanceDialogMapper()),
        )
        // The cast fails the test if the first emission is not a Success.
        val info = (repository.observeAutoPayInformation().first() as DataResult.Success<AutoPayInformation>).value
        // info.toString() is the failure message, so a miss prints the whole mapped object.
        assertTrue(info.toString(), info.autoPayHintDialog.autoPayHintDialogFreeway.description.contains("آزادراه"))
        assertTrue(info.autoPayHintDialog.autoPayHintDialogTehran.description.contains("طرح ترافیک"))
        assertTrue(info.autoPayInsufficientBalanceDialog.description.contains("کیف پول"))
    }
}
