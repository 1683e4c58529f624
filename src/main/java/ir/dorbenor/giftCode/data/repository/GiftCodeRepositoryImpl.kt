/*
 * Registers gift codes by switching to the injected IO dispatcher and handing the work to
 * RegisterGiftCodeAction, which reads this repository's data source.
 */
package ir.dorbenor.giftCode.data.repository

import ir.dorbenor.giftCode.data.datasource.GiftCodeRemoteDataSource
import ir.dorbenor.giftCode.data.datasource.GiftCodeRemoteDataSourceImpl
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.giftCode.domain.entity.RegisterGiftCodeBody
import ir.dorbenor.giftCode.domain.entity.RegisterGiftCodeResponse
import ir.dorbenor.giftCode.domain.repository.GiftCodeRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class GiftCodeRepositoryImpl(
    giftCodeRemoteDataSource: GiftCodeRemoteDataSourceImpl,
    val ioDispatcher: CoroutineDispatcher
) : GiftCodeRepository {
    /**
     * This is public so the action can reach it; it is typed as the interface, but the value
     * always comes from the concrete constructor argument.
     */
    val giftCodeRemoteDataSource: GiftCodeRemoteDataSource = giftCodeRemoteDataSource

    /**
     * withContext takes the network call off the caller's dispatcher and returns the action's
     * result as is.
     */
    override suspend fun registerGiftCode(body: RegisterGiftCodeBody): DataResult<RegisterGiftCodeResponse> =
        withContext(ioDispatcher) { RegisterGiftCodeAction(this@GiftCodeRepositoryImpl, body)() }
}
