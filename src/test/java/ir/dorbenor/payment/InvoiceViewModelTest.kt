/*
 * Drives InvoiceViewModel as the app runs it. The invoice to build arrives in the SavedStateHandle
 * as a source type plus JSON-encoded InvoiceRequiredData, and the view model loads it from
 * DebtsBackend's server by itself. Tests wait on uiState for the invoice, type a discount code
 * with updateDiscountInputState and apply it with onApplyDiscountToInvoice. That call's Boolean
 * says whether the code was accepted. A debts invoice, a police penalty inquiry invoice and a
 * refused invoice are covered; the refused one ends in an error state and an Error alert. The
 * suppressed diagnostics let the file reach declarations not otherwise visible here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ir.dorbenor.payment

import androidx.lifecycle.SavedStateHandle
import ir.dorbenor.BackendTest
import ir.dorbenor.app.presentation.AlertType
import ir.dorbenor.core.domain.DataResultMapper
import ir.dorbenor.core.presentation.model.payment.DebtInvoiceRequiredData
import ir.dorbenor.core.presentation.model.payment.Invoice
import ir.dorbenor.core.presentation.model.payment.InvoiceRequiredData
import ir.dorbenor.core.presentation.model.payment.PolicePenaltyInquiryInvoiceRequiredData
import ir.dorbenor.core.presentation.util.MoshiConvertor
import ir.dorbenor.debts.DebtsBackend
import ir.dorbenor.payment.data.dataSource.invoice.InvoiceApi
import ir.dorbenor.payment.data.dataSource.invoice.InvoiceRemoteDataSourceImpl
import ir.dorbenor.payment.data.dataSource.paymentType.PaymentTypeApi
import ir.dorbenor.payment.data.dataSource.paymentType.PaymentTypeRemoteDataSourceImpl
import ir.dorbenor.payment.data.repository.InvoiceRepositoryImpl
import ir.dorbenor.payment.data.repository.PaymentTypeRepositoryImpl
import ir.dorbenor.payment.presentation.viewModel.InvoiceViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.json.JSONObject
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The invoice job through InvoiceViewModel as the Hilt component joins it: the debts invoice from
 * the route's invoiceRequiredData, a discount code, and the server's refusal shown as an alert.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class InvoiceViewModelTest : BackendTest<DebtsBackend>(DebtsBackend(), UnconfinedTestDispatcher()) {
    /**
     * Wraps the backend's Moshi. Its inner moshi encodes the route data, and the converter itself
     * is handed to the view model, so both sides use the same adapters.
     */
    private val moshi = MoshiConvertor(backend.moshi)

    /**
     * Shortcut for a DEBT invoice: the backend car's license, its id as a string, and the chosen
     * debts.
     */
    private fun viewModel(items: List<Invoice>) =
        viewModel("DEBT", InvoiceRequiredData(license = backend.license, carId = backend.carId.toString(), debts = DebtInvoiceRequiredData(items)))

    /**
     * The route state holds sourceType and invoiceRequiredData, the latter as JSON made from the
     * given InvoiceRequiredData. The view model gets Dispatchers.IO, and every outcome below is
     * awaited with a 20-second timeout.
     */
    private fun viewModel(sourceType: String, required: InvoiceRequiredData): InvoiceViewModel {
        return InvoiceViewModel(
            InvoiceRepositoryImpl(InvoiceRemoteDataSourceImpl(backend.apiRunner, backend.retrofit.create(InvoiceApi::class.java))),
            PaymentTypeRepositoryImpl(PaymentTypeRemoteDataSourceImpl(backend.retrofit.create(PaymentTypeApi::class.java), backend.apiRunner)),
            backend.appRepository(),
            SavedStateHandle(mapOf("sourceType" to sourceType,
                "invoiceRequiredData" to moshi.moshi.adapter(InvoiceRequiredData::class.java).toJson(required))),
            DataResultMapper(), showAlert, moshi, Dispatchers.IO,
        )
    }

    @Test
    fun theDebtsInvoiceLoadsAndAValidDiscountCodeLowersIt() = runBlocking {
        val viewModel = viewModel(listOf(Invoice(backend.carId, "FREEWAY", setOf("5001")), Invoice(backend.carId, "TEHRAN_TRAFFIC", setOf("5011"))))
        // Waits for the first state with an invoice; the two debts come to 1,700,000.
        assertEquals(1700000, withTimeout(20_000) { viewModel.uiState.first { it.invoiceInfo.value != null } }.invoiceInfo.value!!.finalPrice)
        // The invoice's follow-up state (updateInvoiceRequiredData) is a snapshot emitted just after the invoice on the
        // network thread; typing before it lands would be overwritten by it, as a user's could not be.
        delay(300)

        viewModel.updateDiscountInputState(discountCode = "INQUIRY50")
        // INQUIRY50 is not valid for these debts: applying it returns false and sets a discount
        // code error.
        assertFalse(viewModel.onApplyDiscountToInvoice())
        assertTrue(viewModel.uiState.value.inputState.discountCodeError != null)

        viewModel.updateDiscountInputState(discountCode = "OFF20")
        // OFF20 is accepted, and the new invoice arrives later. The test waits for the lowered
        // final price of 1,400,000, the same figure InvoiceAndPaymentTest gets.
        assertTrue(viewModel.onApplyDiscountToInvoice())
        val discounted = withTimeout(20_000) { viewModel.uiState.first { it.invoiceInfo.value?.finalPrice == 1400000 } }
        assertEquals("OFF20", discounted.invoiceRequiredDataState.checkedDiscountCode)
        // The accepted code is recorded as checked, and amountToPay follows the new final price.
        assertEquals(1400000, viewModel.amountToPay)
    }

    @Test
    fun theInquiryInvoiceIsMadeAgainWithAValidDiscountCode() = runBlocking {
        // Creates a police penalty inquiry by a direct POST with the backend's license and phone,
        // and takes the new inquiry's id from data.id.
        val inquiry = backend.post("v1/police-penalty-inquiries", JSONObject().put("license", backend.license)
            .put("national_code", "0499370899").put("owner_mobile", backend.phone)).getJSONObject("data").getLong("id").toString()
        // The inquiry invoice carries the inquiry id, the code the server last texted to the
        // backend's phone, and ipg.
        val viewModel = viewModel("PAYMENT_POLICE_PENALTY_INQUIRY", InvoiceRequiredData(license = backend.license,
            policePenaltyInquiry = PolicePenaltyInquiryInvoiceRequiredData(inquiry, backend.stub.lastCode(backend.phone), "ipg")))
        // The inquiry costs 50,000. The 300 ms delay that follows serves the same purpose as in
        // the debts test.
        assertEquals(50000, withTimeout(20_000) { viewModel.uiState.first { it.invoiceInfo.value != null } }.invoiceInfo.value!!.finalPrice)
        delay(300)

        viewModel.updateDiscountInputState(discountCode = "INQUIRY50")
        // INQUIRY50, refused for the debts, is accepted here: 25,000 comes off 50,000, leaving a
        // final price of 25,000.
        assertTrue(viewModel.onApplyDiscountToInvoice())
        assertEquals(25000, withTimeout(20_000) { viewModel.uiState.first { it.invoiceInfo.value?.discount == 25000 } }.invoiceInfo.value!!.finalPrice)
    }

    @Test
    fun aRefusedInvoiceIsAnErrorStateAndAnAlert() = runBlocking {
        // With no debts at all, the server refuses the invoice. The error state and the Error
        // alert are each awaited rather than read at once.
        val viewModel = viewModel(emptyList())
        withTimeout(20_000) { viewModel.uiState.first { it.invoiceInfo.error != null } }
        assertEquals(AlertType.Error, withTimeout(20_000) { alerts.itemsFlow.first { it.isNotEmpty() } }.first().type)
    }
}
