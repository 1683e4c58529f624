/*
 * Covers building a debts invoice with and without a discount code, then paying it, through the
 * invoice and payment-type repositories over DebtsBackend. The selected list picks two debts of
 * the backend's car, and the tests compare the prices the server computes for them. remote is kept
 * apart from invoices so that the payment test can read an invoice's payment status directly. A
 * gateway payment only returns a payment URL, and the invoice stays unpaid until the server's
 * markPaid settles it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ir.dorbenor.payment

import ir.dorbenor.BackendTest
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.presentation.model.payment.Invoice
import ir.dorbenor.debts.DebtsBackend
import ir.dorbenor.payment.data.dataSource.invoice.InvoiceApi
import ir.dorbenor.payment.data.dataSource.invoice.InvoiceRemoteDataSourceImpl
import ir.dorbenor.payment.data.dataSource.paymentType.PaymentTypeApi
import ir.dorbenor.payment.data.dataSource.paymentType.PaymentTypeRemoteDataSourceImpl
import ir.dorbenor.payment.data.repository.InvoiceRepositoryImpl
import ir.dorbenor.payment.data.repository.PaymentTypeRepositoryImpl
import ir.dorbenor.payment.domain.entity.invoice.CreateInvoiceResponse
import ir.dorbenor.payment.domain.entity.invoice.DebtInvoiceBody
import ir.dorbenor.payment.domain.entity.payment.PaymentBody
import ir.dorbenor.payment.domain.repository.PaymentTypeRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The debts invoice with a discount code (invoice job) and paying it (payment-type job). */
class InvoiceAndPaymentTest : BackendTest<DebtsBackend>(DebtsBackend(), null) {
    private val remote = InvoiceRemoteDataSourceImpl(backend.apiRunner, backend.retrofit.create(InvoiceApi::class.java))
    private val invoices = InvoiceRepositoryImpl(remote)
    /**
     * Typed as the interface, so the tests call only what PaymentTypeRepository declares.
     */
    private val payments: PaymentTypeRepository = PaymentTypeRepositoryImpl(
        PaymentTypeRemoteDataSourceImpl(backend.retrofit.create(PaymentTypeApi::class.java), backend.apiRunner)
    )
    /**
     * Two debts of one car, each with a single debt id: FREEWAY 5001 and TEHRAN_TRAFFIC 5011.
     */
    private val selected = listOf(
        Invoice(backend.carId, "FREEWAY", setOf("5001")),
        Invoice(backend.carId, "TEHRAN_TRAFFIC", setOf("5011")),
    )

    @Test
    fun discountCodeIsCheckedForTheDebtTypesAndLowersTheInvoice() = runBlocking {
        val plain = (invoices.createDebtsInvoice(DebtInvoiceBody(items = selected)) as DataResult.Success).value
        // Without a code, the two debts come to 1,700,000.
        assertEquals(1700000, plain.finalPrice)

        // Validation takes the debt types as one comma-separated string. OFF20 applies to these
        // types and INQUIRY50 does not, and both answers arrive as Success with isValid set
        // accordingly.
        assertTrue((invoices.validateDiscountCode("OFF20", "FREEWAY,TEHRAN_TRAFFIC") as DataResult.Success).value.data.isValid)
        assertFalse((invoices.validateDiscountCode("INQUIRY50", "FREEWAY,TEHRAN_TRAFFIC") as DataResult.Success).value.data.isValid)

        val discounted = (invoices.createDebtsInvoice(DebtInvoiceBody(code = "OFF20", items = selected)) as DataResult.Success).value
        // With OFF20 the discount is 300,000, so the final price is 1,700,000 − 300,000 =
        // 1,400,000.
        assertEquals(300000, discounted.discount)
        assertEquals(1400000, discounted.finalPrice)
    }

    @Test
    fun anInvoiceOfNoDebtOrAnUnknownCodeIsRefused() = runBlocking {
        // An empty item list and an unknown code are both Error answers, keyed items and code in
        // the field errors map.
        val empty = invoices.createDebtsInvoice(DebtInvoiceBody(items = emptyList()))
        assertTrue((empty as DataResult.Error).errorBody.errors!!.containsKey("items"))
        val badCode = invoices.createDebtsInvoice(DebtInvoiceBody(code = "NOPE", items = selected))
        assertTrue((badCode as DataResult.Error).errorBody.errors!!.containsKey("code"))
    }

    @Test
    fun gatewayPaymentStaysUnpaidUntilTheBillingStandInSettlesIt() = runBlocking {
        // Because of erasure, the explicit type argument on the cast only fixes the value's static
        // type; at run time the check is just on Success.
        val invoice = (invoices.createDebtsInvoice(DebtInvoiceBody(items = selected)) as DataResult.Success<CreateInvoiceResponse>).value
        // The body carries the invoice's final price and id, with IPG as the method.
        val body = PaymentBody(invoice.finalPrice, null, false, invoice.invoiceId, "IPG", null)

        val ipg = (payments.payUsingIpg(body, "ipg") as DataResult.Success).value
        assertEquals(invoice.invoiceId, ipg.invoiceId)
        // The payment URL points at the test server itself.
        assertTrue(ipg.paymentUrl.startsWith(backend.stub.url()))
        val wallet = payments.payUsingWallet(body, "wallet")
        // Wallet payment is refused for lack of balance.
        assertEquals("INSUFFICIENT_BALANCE", (wallet as DataResult.Error).errorBody.errorCode)

        assertEquals("unpaid", (remote.fetchInvoiceInfo(invoice.invoiceId) as DataResult.Success).value.data.paymentStatus)
        backend.stub.markPaid(invoice.invoiceId)
        assertEquals("paid", (remote.fetchInvoiceInfo(invoice.invoiceId) as DataResult.Success).value.data.paymentStatus)
        // Once the invoice is paid, a second gateway payment for it is refused.
        assertTrue(payments.payUsingIpg(body, "ipg") is DataResult.Error)
    }
}
