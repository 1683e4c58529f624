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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The wallet's calls (job 2): charging through the gateway and paying an invoice from the wallet. */
class WalletDataTest : BackendTest<AccountBackend>(AccountBackend(), null) {
    private val source = WalletRemoteDataSourceImpl(backend.retrofit.create(WalletApi::class.java), backend.apiRunner)

    @Test
    fun chargesThroughTheGatewayAndPaysNothingUntilTheBillingStandInSettles() = runBlocking {
        val charge = source.apiRunner.invokeSuspended { source.payThroughIpg(PayModel(amount = 50_000)) } as DataResult.Success
        assertTrue(charge.value.paymentUrl.startsWith(backend.stub.url() + "gateway/"))

        val invoiceId = backend.freewayInvoice()
        val unpaid = source.apiRunner.invokeSuspended { source.payThroughWallet(invoiceId) } as DataResult.Success
        assertFalse(unpaid.value.paid)
        assertEquals(1_270_000, unpaid.value.amountToCharge)

        backend.stub.markPaid(invoiceId)
        assertTrue((source.apiRunner.invokeSuspended { source.payThroughWallet(invoiceId) } as DataResult.Success).value.paid)
        val again = source.apiRunner.invokeSuspended { source.payThroughIpg(PayModel(1_270_000, invoiceId)) } as DataResult.Error
        assertEquals("این فاکتور قبلا پرداخت شده است.", again.errorBody.errorMessage)
    }

    @Test
    fun refusesAZeroCharge() = runBlocking {
        val refused = source.apiRunner.invokeSuspended { source.payThroughIpg(PayModel(amount = 0)) } as DataResult.Error
        assertEquals(listOf("مبلغ پرداخت معتبر نیست."), refused.errorBody.errors!!["amount"])
    }
}
