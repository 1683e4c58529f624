/*
 * Asks the document-bag repository to request a one-time code and returns what that call returns.
 */
package ir.dorbenor.docBag.domain.usecase

import ir.dorbenor.docBag.data.repository.DocumentBagRepositoryImpl
import ir.dorbenor.docBag.domain.repository.DocumentBagRepository

class RequestDocBagOtpUseCase(repository: DocumentBagRepositoryImpl) {
    private val repository: DocumentBagRepository = repository

    suspend operator fun invoke() = repository.requestDocBagOtp()
}
