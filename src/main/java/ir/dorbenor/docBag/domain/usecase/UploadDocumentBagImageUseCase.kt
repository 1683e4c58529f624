/*
 * Uploads one image from a Uri to the document bag, filed under a category and subCategory.
 */
package ir.dorbenor.docBag.domain.usecase

import android.net.Uri
import ir.dorbenor.core.domain.repository.CarRepository
import ir.dorbenor.docBag.data.repository.DocumentBagRepositoryImpl
import ir.dorbenor.docBag.domain.repository.DocumentBagRepository

class UploadDocumentBagImageUseCase(
    private val carRepository: CarRepository,
    documentBagRepository: DocumentBagRepositoryImpl,
) {

    private val documentBagRepository: DocumentBagRepository = documentBagRepository

    /**
     * The car id is read from the car repository each time this is invoked, so the upload goes to
     * whichever car is current then, and it is passed on as a string.
     */
    suspend operator fun invoke(
        imageUri: Uri,
        category: String,
        subCategory: String,
    ) = documentBagRepository.uploadDocumentBagImage(
        imageUri = imageUri,
        category = category,
        subCategory = subCategory,
        carId = carRepository.getCurrentCarId().toString()
    )
}
