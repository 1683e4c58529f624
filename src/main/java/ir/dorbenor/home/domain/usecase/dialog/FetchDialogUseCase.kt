/*
 * Fetches the home dialog from HomeRepository and maps it into a DialogUiModel.
 */
package ir.dorbenor.home.domain.usecase.dialog

import ir.dorbenor.home.domain.repository.HomeRepository
import ir.dorbenor.home.presentation.model.dialog.DialogUiModel

class FetchDialogUseCase(
    private val homeRepository: HomeRepository,
) {
    suspend operator fun invoke(): Result<DialogUiModel> {
        // A failure passes through map unchanged, and a null title, description or action stays
        // null rather than being converted.
        return homeRepository.fetchDialog().map { dialog ->
            DialogUiModel(
                dialog.id,
                dialog.title?.asDomain(),
                dialog.description?.asDomain(),
                dialog.imageUrl,
                dialog.action?.asDomain()
            )
        }
    }
}
