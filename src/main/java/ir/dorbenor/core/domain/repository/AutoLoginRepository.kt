/*
 * Creates the link that activates direct-debit payment from an AutoLoginBody, returned as a
 * DataResult.
 */
package ir.dorbenor.core.domain.repository

import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.entity.autoLogin.AutoLoginBody
import ir.dorbenor.core.domain.entity.autoLogin.AutoLoginResponse

interface AutoLoginRepository {
    suspend fun createAutoLoginActivateDirectDebitPaymentLink(autoLoginBody: AutoLoginBody): DataResult<AutoLoginResponse>
}
