/*
 * Checks what the server reports after a payment attempt, through AfterPaymentRepositoryImpl over
 * DebtsBackend's Retrofit and apiRunner. One test creates a FREEWAY invoice and reads the result
 * while it is unpaid. It then marks the invoice paid on the server and reads the result again. The
 * other test asks about an invoice the server never issued.
 */
package ir.dorbenor.payment

import ir.dorbenor.BackendTest
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.presentation.model.payment.Invoice
import ir.dorbenor.debts.DebtsBackend
import ir.dorbenor.payment.data.dataSource.afterpayment.AfterPaymentApi
import ir.dorbenor.payment.data.dataSource.afterpayment.AfterPaymentRemoteDataSourceImpl
import ir.dorbenor.payment.data.dataSource.invoice.InvoiceApi
import ir.dorbenor.payment.data.dataSource.invoice.InvoiceRemoteDataSourceImpl
import ir.dorbenor.payment.data.repository.AfterPaymentRepositoryImpl
import ir.dorbenor.payment.data.repository.InvoiceRepositoryImpl
import ir.dorbenor.payment.domain.entity.invoice.DebtInvoiceBody
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The after-payment result (after-payment job): what the server says about an invoice, paid or not. */
class AfterPaymentRepositoryTest : BackendTest<DebtsBackend>(DebtsBackend(), null) {
    /**
     * Built per test instance from the base class's backend; both tests use it.
     */
    private val afterPayment = AfterPaymentRepositoryImpl(
        AfterPaymentRemoteDataSourceImpl(backend.retrofit.create(AfterPaymentApi::class.java), backend.apiRunner)
    )

    @Test
    fun showsFailedUntilTheInvoiceIsPaidThenTheCarsOtherDebts() = runBlocking {
        // An invoice for the single FREEWAY debt 5001 of the backend's car; its numeric id is
        // passed on as a string.
        val invoices = InvoiceRepositoryImpl(InvoiceRemoteDataSourceImpl(backend.apiRunner, backend.retrofit.create(InvoiceApi::class.java)))
        val invoiceId = (invoices.createDebtsInvoice(DebtInvoiceBody(items = listOf(Invoice(backend.carId, "FREEWAY", setOf("5001")))))
            as DataResult.Success).value.invoiceId.toString()

        val unpaid = (afterPayment.fetchAfterPaymentResult(invoiceId) as DataResult.Success).value
        assertEquals("failed", unpaid.paymentResult.status)
        assertEquals("payment_failed", unpaid.banner.key)

        // markPaid takes the id back as an Int, and only after it does the result turn to success.
        backend.stub.markPaid(invoiceId.toInt())
        val paid = (afterPayment.fetchAfterPaymentResult(invoiceId) as DataResult.Success).value
        assertEquals("success", paid.paymentResult.status)
        assertEquals(backend.license, paid.paymentResult.car.license)
        // The other debts listed are the car's three remaining types; FREEWAY, the one just paid,
        // is not among them.
        assertEquals(setOf("TEHRAN_TRAFFIC", "POLICE_PENALTY", "ANNUAL_TOLL"), paid.topDebtItems!!.toSet())
    }

    @Test
    fun anUnknownInvoiceIsAnError() = runBlocking {
        // An id with no invoice comes back as an Error, not as a Success with a failed status.
        assertTrue(afterPayment.fetchAfterPaymentResult("999999") is DataResult.Error)
    }
}
