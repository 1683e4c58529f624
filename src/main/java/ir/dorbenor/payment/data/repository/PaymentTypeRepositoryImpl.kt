package ir.dorbenor.payment.data.repository

import ir.dorbenor.payment.data.dataSource.paymentType.PaymentTypeRemoteDataSource
import ir.dorbenor.payment.data.dataSource.paymentType.PaymentTypeRemoteDataSourceImpl
import ir.dorbenor.payment.domain.entity.payment.PaymentBody
import ir.dorbenor.payment.domain.repository.PaymentTypeRepository

/**
 * Each payment request runs through the data source's apiRunner and its result is passed on
 * unchanged (OnPayUsingIpgResponseLambda and OnPayUsingWalletResponseLambda are these calls in
 * compiled form).
 */
internal class PaymentTypeRepositoryImpl(
    private val remoteDataSource: PaymentTypeRemoteDataSourceImpl,
) : PaymentTypeRepository {
    val paymentTypeRemoteDataSource: PaymentTypeRemoteDataSource = remoteDataSource

    override suspend fun payUsingIpg(body: PaymentBody, gateway: String) =
        remoteDataSource.apiRunner.invokeSuspended { remoteDataSource.fetchIpgPayment(body, gateway) }

    override suspend fun payUsingWallet(body: PaymentBody, gateway: String) =
        remoteDataSource.apiRunner.invokeSuspended { remoteDataSource.fetchWalletPayment(gateway, body) }
}
