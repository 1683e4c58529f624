/*
 * Groups several document-bag repository calls behind one use case, with the overload chosen by
 * argument type: setting a password, checking a PIN, checking a one-time code, checking whether a
 * PIN exists, and deleting an image.
 */
package ir.dorbenor.docBag.domain.usecase

import ir.dorbenor.docBag.data.model.CheckDocBagOtpBody
import ir.dorbenor.docBag.data.model.CheckDocBagPinBody
import ir.dorbenor.docBag.data.model.SetPasswordBody
import ir.dorbenor.docBag.data.repository.DocumentBagRepositoryImpl
import ir.dorbenor.docBag.domain.repository.DocumentBagRepository

class SetPasswordUseCase(repository: DocumentBagRepositoryImpl) {

    private val repository: DocumentBagRepository = repository

    suspend operator fun invoke(body: SetPasswordBody) = repository.setPassword(body)

    suspend operator fun invoke(body: CheckDocBagPinBody) = repository.checkDocBagPin(body)

    suspend operator fun invoke(body: CheckDocBagOtpBody) = repository.checkDocBagOtp(body)

    suspend operator fun invoke() = repository.checkHasDocBagPin()

    /**
     * Removes one document's image, found by docId together with its subCategory.
     */
    suspend operator fun invoke(docId: Int, subCategory: String) =
        repository.deleteDocBagImage(docId, subCategory)

}
