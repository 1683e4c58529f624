/*
 * Drives DebtsViewModel against a DebtsBackend over Retrofit, with the real repository and remote
 * data source in place of fakes. Each test builds a fresh view model through viewModel(), which
 * puts navigation arguments such as filterTypes and carId into a SavedStateHandle. The test then
 * waits on the _uiState flow until the wanted debt type reaches Success or Error. The suppression
 * lets the tests read _uiState and call non-public helpers. Totals are checked with
 * calculateDebtPriceToPay, which reads the invoicesMap the state carries beside debtsMap.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ir.dorbenor.debts

import androidx.lifecycle.SavedStateHandle
import ir.dorbenor.BackendTest
import ir.dorbenor.eventLog
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.DataResultMapper
import ir.dorbenor.core.domain.UiState
import ir.dorbenor.core.domain.entity.car.CarDebt
import ir.dorbenor.core.presentation.util.MoshiConvertor
import ir.dorbenor.debts.data.dataSource.remote.DebtError
import ir.dorbenor.debts.data.dataSource.remote.DebtsApi
import ir.dorbenor.debts.data.dataSource.remote.DebtsRemoteDataSourceImpl
import ir.dorbenor.debts.data.repository.DebtsRepositoryImpl
import ir.dorbenor.debts.domain.entity.penaltyImage.Data
import ir.dorbenor.debts.domain.entity.penaltyImage.PenaltyImageResponse
import ir.dorbenor.debts.domain.repository.DebtsRepository
import ir.dorbenor.debts.presentation.model.DebtState
import ir.dorbenor.debts.presentation.model.IndeterminateCheckboxStatus.Checked
import ir.dorbenor.debts.presentation.model.IndeterminateCheckboxStatus.Indeterminate
import ir.dorbenor.debts.presentation.model.IndeterminateCheckboxStatus.Unchecked
import ir.dorbenor.debts.presentation.viewModel.DebtsViewModel
import ir.dorbenor.debts.presentation.viewModel.applyDebtResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The debts job through DebtsViewModel as the Hilt component joins it, on the stand-in's licence
 * 120234511: the filtered debt type loads selected, then the tri-state selection and its totals.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DebtsViewModelTest : BackendTest<DebtsBackend>(DebtsBackend(), UnconfinedTestDispatcher()) {
    /**
     * Shared by every view model a test builds unless the test passes its own. Some tests also
     * call it directly to fetch the same tolls result the view model received.
     */
    private val debts: DebtsRepository =
        DebtsRepositoryImpl(DebtsRemoteDataSourceImpl(backend.retrofit.create(DebtsApi::class.java), backend.apiRunner), Dispatchers.IO)

    /**
     * Wired as the app wires it, but with a fresh event log on each call. The args map becomes the
     * SavedStateHandle, so a test chooses the debt types and the car through the filterTypes and
     * carId keys.
     */
    private fun viewModel(args: Map<String, Any?>, repository: DebtsRepository = debts): DebtsViewModel {
        // The same log object goes both to appRepository and to the view model, so both record
        // into one place.
        val events = eventLog()
        return DebtsViewModel(
            repository,
            backend.carRepository(), backend.appRepository(events), DataResultMapper(), showAlert,
            SavedStateHandle(args), events, MoshiConvertor(backend.moshi), Dispatchers.IO,
        )
    }

    @Test
    fun tollsLoadSelectedAndTheSelectionIsTriStateWithItsTotals() = runBlocking {
        // filterTypes is a bracketed list inside a string, and here it asks for FREEWAY alone.
        val viewModel = viewModel(mapOf("filterTypes" to "[FREEWAY]"))
        // first suspends until some emission holds FREEWAY as Success. withTimeout limits that to
        // ten seconds, so a stalled fetch fails the test instead of hanging it.
        val loaded = withTimeout(10000) { viewModel._uiState.first { it.debtsMap["FREEWAY"]?.info is UiState.Success } }
        val freeway = loaded.debtsMap.getValue("FREEWAY")
        // A loaded type starts fully selected: its checkbox is Checked and the invoices map lists
        // every row id.
        assertEquals(Checked, freeway.checkboxStatus)
        assertEquals(listOf("5001", "5002"), freeway.detailList.map { it.id })
        assertEquals(setOf("5001", "5002"), loaded.invoicesMap["FREEWAY"])
        // The numbers come from the assertions below: row 5001 costs 450000 and row 5002 costs
        // 820000, so selecting both gives 450000 + 820000 = 1270000.
        assertEquals(1270000, DebtsViewModel.calculateDebtPriceToPay(freeway, loaded.invoicesMap))
        // Only the filtered type is fetched.
        assertTrue(loaded.debtsMap["TEHRAN_TRAFFIC"]?.info !is UiState.Success)

        // Only the first row is marked as checked, on local copies, so the helpers are tried on a
        // partial selection without changing the view model's state.
        val firstOnly = freeway.detailList.mapIndexed { i, item -> item.copy(isChecked = i == 0) }
        // One of two rows checked is neither all nor none, so the status is Indeterminate.
        assertEquals(Indeterminate, viewModel.evaluateIndeterminateCheckboxStatus(firstOnly))
        // Counts the checked rows and sums their prices: one row of 450000.
        assertEquals(1 to 450000, viewModel.getCountAndPriceOfSelectedDebtDetailsItems(firstOnly))
        // Builds an invoices map that holds only 5002 for FREEWAY. With an Indeterminate status
        // the price is summed over the ids in that map, giving 820000 rather than 1270000.
        val secondOnly = viewModel.updateInvoicesMapWith(setOf("5002"), freeway.detailList, "FREEWAY")
        assertEquals(820000, DebtsViewModel.calculateDebtPriceToPay(freeway.copy(checkboxStatus = Indeterminate), secondOnly))

        // Unchecking the type clears every row's flag. Its price then drops to 0, even though
        // loaded.invoicesMap still lists both ids, so the status wins over the map.
        val none = viewModel.updateDebtsMapWith(Unchecked, type = "FREEWAY").getValue("FREEWAY")
        assertTrue(none.detailList.none { it.isChecked })
        assertEquals(0, DebtsViewModel.calculateDebtPriceToPay(none, loaded.invoicesMap))
        // A null status with isInitialization set selects everything again, as on first load. Both
        // rows then count: 2 rows and 1270000.
        val all = viewModel.updateDebtsMapWith(null, isInitialization = true, type = "FREEWAY").getValue("FREEWAY")
        assertEquals(Checked, all.checkboxStatus)
        assertEquals(2 to 1270000, viewModel.getCountAndPriceOfSelectedDebtDetailsItems(all.detailList))
    }

    @Test
    fun policePenaltiesWithoutTheNationalCodeFailUncheckedWithTheWarning() = runBlocking {
        // The backend refuses this type with NATIONAL_CODE_REQUIRED, which the test reads back
        // from the DebtError carried in the Error state.
        val viewModel = viewModel(mapOf("filterTypes" to "[POLICE_PENALTY]", "carId" to backend.carId.toString()))
        val failed = withTimeout(10000) { viewModel._uiState.first { it.debtsMap["POLICE_PENALTY"]?.info is UiState.Error } }
        val police = failed.debtsMap.getValue("POLICE_PENALTY")
        assertEquals("NATIONAL_CODE_REQUIRED", (police.info.error as DebtError).errorCode)
        // The failed type stays Unchecked, so by the rule shown above it adds 0 to the amount to
        // pay.
        assertEquals(Unchecked, police.checkboxStatus)
        // The warning dialog is awaited on its own, with a longer twenty-second limit, because it
        // need not appear in the same emission as the Error.
        assertTrue(withTimeout(20_000) { viewModel._uiState.first { it.isPolicePenaltyWarningDialogVisible } }.isPolicePenaltyWarningDialogVisible)
        // The car's own list holds the police-penalty type already: it is not added a second time.
        assertEquals(1, failed.carsInfo.first!!.debts!!.count { it.type == "POLICE_PENALTY" })
    }

    @Test
    fun theWarningOfAFailedPoliceFetchKeepsAResultAppliedAfterIt() = runBlocking {
        val viewModel = viewModel(mapOf("filterTypes" to "[FREEWAY]"))
        val loaded = withTimeout(10000) { viewModel._uiState.first { it.debtsMap["FREEWAY"]?.info is UiState.Success } }
        // Fetches the same tolls result straight from the repository so that it can be applied by
        // hand below.
        val tolls = debts.fetchDebt("FREEWAY", null, backend.carId).first()
        // Every type is reset to Loading, so the Success checked at the end can only come from the
        // applyDebtResult call below.
        viewModel._uiState.value = loaded.copy(debtsMap = loaded.debtsMap.mapValues { DebtState(it.key, UiState.Loading) })
        // Main runs what is launched on it only when let, as a busy main thread does, while the
        // fetches apply their results on the IO threads.
        val main = StandardTestDispatcher().also { Dispatchers.setMain(it) }
        // The dialog is requested before the result is applied. After Main has drained, both
        // writes must still be present, so neither may overwrite the other.
        viewModel.setPolicePenaltyWarningDialogVisibility(true)
        viewModel.applyDebtResult(CarDebt("FREEWAY", "", ""), tolls)
        // Runs everything queued on Main. The two assertions then check that the dialog flag and
        // the FREEWAY Success both survived.
        main.scheduler.advanceUntilIdle()
        assertTrue(viewModel._uiState.value.isPolicePenaltyWarningDialogVisible)
        assertTrue(viewModel._uiState.value.debtsMap.getValue("FREEWAY").info is UiState.Success)
    }

    @Test
    fun theFinesImageOpensItsDialogAndOneThatDoesNotDecodeDoesNot() = runBlocking {
        val viewModel = viewModel(mapOf("filterTypes" to "[FREEWAY]"))
        // The image is requested by inquiry id and serial id. The dialog is awaited until it
        // becomes visible, and its image must then be non-null.
        viewModel.fetchPenaltyImage("5021", "980001")
        assertNotNull(withTimeout(10000) { viewModel._uiState.first { it.penaltyImageDialogState.isVisible } }.penaltyImageDialogState.image)

        // Delegates every call to the real repository except the image fetch. That fetch succeeds
        // but returns an image string the view model cannot decode.
        val broken = object : DebtsRepository by debts {
            override suspend fun fetchPenaltyImage(inquiryId: String, serialId: String) =
                DataResult.Success(PenaltyImageResponse(Data(image = "A", plate = "")))
        }
        val other = viewModel(mapOf("filterTypes" to "[FREEWAY]"), broken)
        other.fetchPenaltyImage("5021", "980001")
        // After the failed decode, the dialog stays hidden.
        assertFalse(other._uiState.value.penaltyImageDialogState.isVisible)
    }

    @Test
    fun aTollRowWithoutAnIdIsListedButNotInvoiced() = runBlocking {
        val viewModel = viewModel(mapOf("filterTypes" to "[FREEWAY]"))
        // Waits for the normal load first, so the apply below replaces a settled state.
        withTimeout(10000) { viewModel._uiState.first { it.debtsMap["FREEWAY"]?.info is UiState.Success } }
        // The cast fails the test unless the fetch succeeded. Its table rows are the same ones the
        // view model has just shown.
        val tolls = (debts.fetchDebt("FREEWAY", null, backend.carId).first() as DataResult.Success).value
        val rows = tolls.table.rows!!
        // Applies a copy whose first row has a null id. The state is read right after this call,
        // with no wait.
        viewModel.applyDebtResult(CarDebt("FREEWAY", "", ""),
            DataResult.Success(tolls.copy(table = tolls.table.copy(rows = listOf(rows[0].copy(id = null)) + rows.drop(1)))))
        val applied = viewModel._uiState.value
        // A null id is listed as an empty string, so the row is still shown. Only rows that have
        // an id enter the invoices map, which leaves only 5002.
        assertEquals(listOf("", "5002"), applied.debtsMap.getValue("FREEWAY").detailList.map { it.id })
        assertEquals(setOf("5002"), applied.invoicesMap["FREEWAY"])
    }
}
