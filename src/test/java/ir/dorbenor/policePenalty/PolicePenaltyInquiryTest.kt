/*
 * Drives a police-penalty inquiry end to end against the test backend through the real repository,
 * remote data source and Retrofit API classes. Constants come first, then an inquiry is created,
 * and its id is what the invoice call is keyed on. The invoice must be fetched after the inquiry
 * and only succeeds with the code the stub last texted to the backend's phone.
 */
package ir.dorbenor.policePenalty

import ir.dorbenor.BackendTest
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.debts.DebtsBackend
import ir.dorbenor.payment.data.dataSource.invoice.InvoiceApi
import ir.dorbenor.payment.data.dataSource.invoice.InvoiceRemoteDataSourceImpl
import ir.dorbenor.payment.data.repository.InvoiceRepositoryImpl
import ir.dorbenor.payment.domain.entity.invoice.PolicePenaltyInquiryInvoiceBody
import ir.dorbenor.policePenalty.data.dataSource.PolicePenaltyApi
import ir.dorbenor.policePenalty.data.dataSource.PolicePenaltyRemoteDataSourceImpl
import ir.dorbenor.policePenalty.data.repository.PolicePenaltyRepositoryImpl
import ir.dorbenor.policePenalty.domain.entity.inquiry.PolicePenaltyInquiryBody
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The police-penalty inquiry (police-penalty job): price, new inquiry, OTP, then its invoice. */
class PolicePenaltyInquiryTest : BackendTest<DebtsBackend>(DebtsBackend(), null) {
    /**
     * Built once per test instance over the backend's shared API runner, so backend errors come
     * back as DataResult.Error rather than as exceptions.
     */
    private val repository = PolicePenaltyRepositoryImpl(
        PolicePenaltyRemoteDataSourceImpl(backend.apiRunner, backend.retrofit.create(PolicePenaltyApi::class.java))
    )
    private val invoices = InvoiceRepositoryImpl(
        InvoiceRemoteDataSourceImpl(backend.apiRunner, backend.retrofit.create(InvoiceApi::class.java))
    )

    @Test
    fun inquiryNeedsTheTextedCodeBeforeItsInvoice() = runBlocking {
        // The constants call must succeed and report a price of 50000, which the invoice later
        // discounts.
        assertEquals(50000, (repository.fetchPolicePenaltyConstants() as DataResult.Success).value.data.price)

        val inquiry = (repository.createPolicePenaltyInquiry(
            PolicePenaltyInquiryBody(backend.license, "0499370899", backend.phone)
        ) as DataResult.Success).value.data
        // The stub demands an OTP for this inquiry, so the invoice below can't be fetched with an
        // arbitrary code.
        assertTrue(inquiry.otpRequired)

        val id = inquiry.id.toString()
        // A made-up code must be refused with an error map holding an "otp" key, not with a
        // generic failure.
        val wrong = invoices.fetchPolicePenaltyInquiryInvoice(id, PolicePenaltyInquiryInvoiceBody("00000", backend.license))
        assertTrue((wrong as DataResult.Error).errorBody.errors!!.containsKey("otp"))

        val otp = backend.stub.lastCode(backend.phone)
        // With the real code and the "INQUIRY50" discount code, the 50000 price is expected to
        // come back as a final price of 25000.
        val invoice = invoices.fetchPolicePenaltyInquiryInvoice(id, PolicePenaltyInquiryInvoiceBody(otp, backend.license, "INQUIRY50"))
        assertEquals(25000, (invoice as DataResult.Success).value.finalPrice)
    }

    @Test
    fun aWrongNationalCodeIsRefused() = runBlocking {
        // This national code differs from the accepted one only in its last digit; the backend
        // must refuse it with an error keyed "national_code".
        val refused = repository.createPolicePenaltyInquiry(PolicePenaltyInquiryBody(backend.license, "0499370890", backend.phone))
        assertTrue((refused as DataResult.Error).errorBody.errors!!.containsKey("national_code"))
    }
}
