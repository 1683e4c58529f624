/*
 * Declares the one gift-code call: it sends a code body and gets back a DataResult holding the
 * server's message.
 */
package ir.dorbenor.giftCode.domain.repository

import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.giftCode.domain.entity.RegisterGiftCodeBody
import ir.dorbenor.giftCode.domain.entity.RegisterGiftCodeResponse

interface GiftCodeRepository {
    suspend fun registerGiftCode(body: RegisterGiftCodeBody): DataResult<RegisterGiftCodeResponse>
}
