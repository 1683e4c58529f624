/*
 * Turns the document-bag slots of the current car in one category into screen items. It reads the
 * current car id, asks the document-bag repository for that car and category, and maps each
 * emitted result to a list of DocumentBagItemUiModel.
 */
package ir.dorbenor.docBag.domain.usecase

import ir.dorbenor.core.domain.repository.CarRepository
import ir.dorbenor.docBag.data.repository.DocumentBagRepositoryImpl
import ir.dorbenor.docBag.domain.repository.DocumentBagRepository
import ir.dorbenor.docBag.presentation.model.DocumentBagItemUiModel
import kotlinx.coroutines.flow.map

class FetchDocumentBagItemsUseCase(
    private val carRepository: CarRepository,
    documentBagRepository: DocumentBagRepositoryImpl,
) {

    /**
     * The constructor takes the concrete implementation, but the use case reaches it only through
     * the DocumentBagRepository interface.
     */
    private val documentBagRepository: DocumentBagRepository = documentBagRepository

    suspend operator fun invoke(category: String) = documentBagRepository.fetchDocumentBagItems(
        carId = carRepository.getCurrentCarId().toString(),
        category = category
    ).map { result ->
        // Each slot the server lists becomes one item of the screen; a failed fetch shows none.
        result.getOrDefault(emptyList()).map {
            // Every item starts with isUploading false. A missing title, key or title colour
            // becomes an empty string, and image is passed on as it is.
            DocumentBagItemUiModel(
                isUploading = false,
                id = it.id,
                title = it.title.orEmpty(),
                key = it.key.orEmpty(),
                titleColor = it.titleColor.orEmpty(),
                image = it.image
            )
        }
    }

}
