/*
 * Calls the wallet remote data source's extension functions through its apiRunner, which returns
 * each call as DataResult.Success or DataResult.Error. The main test depends on its steps running
 * in order. A gateway charge is created, and paying an invoice from the still-empty wallet fails.
 * Marking the charge's invoice paid then fills the wallet, after which the invoice is paid and
 * cannot be charged again.
 */
package ir.dorbenor.account

import ir.dorbenor.BackendTest
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.wallet.data.dataSource.remote.WalletApi
import ir.dorbenor.wallet.data.dataSource.remote.WalletRemoteDataSourceImpl
import ir.dorbenor.wallet.data.dataSource.remote.payThroughIpg
import ir.dorbenor.wallet.data.dataSource.remote.payThroughWallet
import ir.dorbenor.wallet.presentation.res.PayModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The wallet's calls: charging through the gateway and paying an invoice from the wallet. */
class WalletDataTest : BackendTest<AccountBackend>(AccountBackend(), null) {
    private val source = WalletRemoteDataSourceImpl(backend.retrofit.create(WalletApi::class.java), backend.apiRunner)

    @Test
    fun aChargeSettledByTheBillingStandInFillsTheWalletWhichThenPaysAnInvoice() = runBlocking {
        // A charge of 1,500,000 returns a gateway link under the backend's own url, plus the id of
        // the invoice for the charge, which is used further down.
        val charge = (source.apiRunner.invokeSuspended { source.payThroughIpg(PayModel(amount = 1_500_000)) } as DataResult.Success).value
        assertTrue(charge.paymentUrl.startsWith(backend.stub.url() + "gateway/"))

        val invoiceId = backend.freewayInvoice()
        val short = source.apiRunner.invokeSuspended { source.payThroughWallet(invoiceId) } as DataResult.Error
        assertEquals("INSUFFICIENT_BALANCE", short.errorBody.errorCode)

        // Marking the charge's invoice paid is what puts the 1,500,000 into the wallet.
        backend.stub.markPaid(charge.invoiceId!!)
        val paid = (source.apiRunner.invokeSuspended { source.payThroughWallet(invoiceId) } as DataResult.Success).value
        assertTrue(paid.paid)
        // 1,500,000 charged minus the invoice leaves 230,000, so the freeway invoice costs
        // 1,270,000, the amount charged again below.
        assertEquals(230_000, paid.balance)
        val again = source.apiRunner.invokeSuspended { source.payThroughIpg(PayModel(1_270_000, invoiceId)) } as DataResult.Error
        assertEquals("این فاکتور قبلا پرداخت شده است.", again.errorBody.errorMessage)
    }

    @Test
    fun refusesAZeroCharge() = runBlocking {
        val refused = source.apiRunner.invokeSuspended { source.payThroughIpg(PayModel(amount = 0)) } as DataResult.Error
        // A zero amount comes back as a field error listed under amount, read from errors rather
        // than errorCode.
        assertEquals(listOf("مبلغ پرداخت معتبر نیست."), refused.errorBody.errors!!["amount"])
    }
}
