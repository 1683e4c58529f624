@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ir.dorbenor.debts

import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import ir.dorbenor.app.presentation.AlertHandler
import ir.dorbenor.core.data.ApiErrorBodyR
import ir.dorbenor.core.data.DataStoreManager
import ir.dorbenor.core.data.datasource.DataExceptionMapperImpl
import ir.dorbenor.core.data.datasource.app.AppApi
import ir.dorbenor.core.data.datasource.app.AppLocalDataSourceImpl
import ir.dorbenor.core.data.datasource.app.AppRemoteDataSourceImpl
import ir.dorbenor.core.data.datasource.car.CarApi
import ir.dorbenor.core.data.datasource.car.CarLocalDataSourceImpl
import ir.dorbenor.core.data.datasource.car.CarRemoteDataSourceImpl
import ir.dorbenor.core.data.mapper.FeatureAvailabilityMapper
import ir.dorbenor.core.data.repository.AppRepositoryImpl
import ir.dorbenor.core.data.repository.CarRepositoryImpl
import ir.dorbenor.core.domain.DataResultMapper
import ir.dorbenor.core.domain.UiState
import ir.dorbenor.core.domain.usecase.ShowAlertUseCase
import ir.dorbenor.core.presentation.util.MoshiConvertor
import ir.dorbenor.debts.data.dataSource.remote.DebtError
import ir.dorbenor.debts.data.dataSource.remote.DebtsApi
import ir.dorbenor.debts.data.dataSource.remote.DebtsRemoteDataSourceImpl
import ir.dorbenor.debts.data.repository.DebtsRepositoryImpl
import ir.dorbenor.debts.presentation.model.IndeterminateCheckboxStatus.Checked
import ir.dorbenor.debts.presentation.model.IndeterminateCheckboxStatus.Indeterminate
import ir.dorbenor.debts.presentation.model.IndeterminateCheckboxStatus.Unchecked
import ir.dorbenor.debts.presentation.viewModel.DebtsViewModel
import ir.dorbenor.framework.logging.data.EventLogRepositoryImpl
import ir.dorbenor.framework.logging.data.util.logger.lib.SentryLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The debts job through DebtsViewModel as the Hilt component joins it, on the stand-in's licence
 * 12ب34511: the filtered debt type loads selected, then the tri-state selection and its totals.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DebtsViewModelTest {
    private val backend = DebtsBackend()

    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun tearDown() {
        Dispatchers.resetMain()
        backend.shutdown()
    }

    private fun viewModel(args: Map<String, Any?>): DebtsViewModel {
        val logger = SentryLogger()
        val moshi = MoshiConvertor(Moshi.Builder().add(KotlinJsonAdapterFactory()).build())
        val dataStore = DataStoreManager(ApplicationProvider.getApplicationContext())
        val eventLog = EventLogRepositoryImpl(logger, logger, logger, logger, logger)
        return DebtsViewModel(
            DebtsRepositoryImpl(DebtsRemoteDataSourceImpl(backend.retrofit.create(DebtsApi::class.java), backend.apiRunner), Dispatchers.IO),
            CarRepositoryImpl(CarRemoteDataSourceImpl(backend.retrofit.create(CarApi::class.java), backend.apiRunner),
                CarLocalDataSourceImpl(dataStore, backend.apiRunner), CoroutineScope(Dispatchers.IO), Dispatchers.IO),
            AppRepositoryImpl(AppRemoteDataSourceImpl(backend.retrofit.create(AppApi::class.java), backend.apiRunner),
                AppLocalDataSourceImpl(dataStore, backend.apiRunner), eventLog, FeatureAvailabilityMapper(), moshi, Dispatchers.IO),
            DataResultMapper(),
            ShowAlertUseCase(AlertHandler(CoroutineScope(Dispatchers.Unconfined), Dispatchers.Unconfined),
                DataExceptionMapperImpl(backend.retrofit.responseBodyConverter<ApiErrorBodyR>(ApiErrorBodyR::class.java, emptyArray()))),
            SavedStateHandle(args), eventLog, moshi, Dispatchers.IO,
        )
    }

    @Test
    fun tollsLoadSelectedAndTheSelectionIsTriStateWithItsTotals() = runBlocking {
        val viewModel = viewModel(mapOf("filterTypes" to "[FREEWAY]"))
        val loaded = withTimeout(10000) { viewModel._uiState.first { it.debtsMap["FREEWAY"]?.info is UiState.Success } }
        val freeway = loaded.debtsMap.getValue("FREEWAY")
        assertEquals(Checked, freeway.checkboxStatus)
        assertEquals(listOf("5001", "5002"), freeway.detailList.map { it.id })
        assertEquals(setOf("5001", "5002"), loaded.invoicesMap["FREEWAY"])
        assertEquals(1270000, DebtsViewModel.calculateDebtPriceToPay(freeway, loaded.invoicesMap))
        // Only the filtered type is fetched.
        assertTrue(loaded.debtsMap["TEHRAN_TRAFFIC"]?.info !is UiState.Success)

        val firstOnly = freeway.detailList.mapIndexed { i, item -> item.copy(isChecked = i == 0) }
        assertEquals(Indeterminate, viewModel.evaluateIndeterminateCheckboxStatus(firstOnly))
        assertEquals(1 to 450000, viewModel.getCountAndPriceOfSelectedDebtDetailsItems(firstOnly))
        val secondOnly = viewModel.updateInvoicesMapWith(setOf("5002"), freeway.detailList, "FREEWAY")
        assertEquals(820000, DebtsViewModel.calculateDebtPriceToPay(freeway.copy(checkboxStatus = Indeterminate), secondOnly))

        val none = viewModel.updateDebtsMapWith(Unchecked, type = "FREEWAY").getValue("FREEWAY")
        assertTrue(none.detailList.none { it.isChecked })
        assertEquals(0, DebtsViewModel.calculateDebtPriceToPay(none, loaded.invoicesMap))
        val all = viewModel.updateDebtsMapWith(null, isInitialization = true, type = "FREEWAY").getValue("FREEWAY")
        assertEquals(Checked, all.checkboxStatus)
        assertEquals(2 to 1270000, viewModel.getCountAndPriceOfSelectedDebtDetailsItems(all.detailList))
    }

    @Test
    fun policePenaltiesWithoutTheNationalCodeFailUncheckedWithTheWarning() = runBlocking {
        val viewModel = viewModel(mapOf("filterTypes" to "[POLICE_PENALTY]", "carId" to backend.carId.toString()))
        val failed = withTimeout(10000) { viewModel._uiState.first { it.debtsMap["POLICE_PENALTY"]?.info is UiState.Error } }
        val police = failed.debtsMap.getValue("POLICE_PENALTY")
        assertEquals("NATIONAL_CODE_REQUIRED", (police.info.error as DebtError).errorCode)
        assertEquals(Unchecked, police.checkboxStatus)
        assertTrue(withTimeout(20_000) { viewModel._uiState.first { it.isPolicePenaltyWarningDialogVisible } }.isPolicePenaltyWarningDialogVisible)
    }
}
