/*
 * Runs one gift-code registration through the repository's remote data source, passing the API
 * call to that source's apiRunner.
 */
package ir.dorbenor.giftCode.data.repository

import ir.dorbenor.giftCode.data.datasource.GiftCodeRemoteDataSourceImpl
import ir.dorbenor.giftCode.domain.entity.RegisterGiftCodeBody

class RegisterGiftCodeAction(
    private val repository: GiftCodeRepositoryImpl,
    private val data: RegisterGiftCodeBody,
) {
    suspend operator fun invoke() =
        with(repository.giftCodeRemoteDataSource as GiftCodeRemoteDataSourceImpl) {
            apiRunner.invokeSuspended { giftCodeApi.registerGiftCode(data) }
        }
}
