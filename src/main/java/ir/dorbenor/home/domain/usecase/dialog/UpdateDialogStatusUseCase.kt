/*
 * Wraps a dialog id in UpdateDialogStatusParams and asks HomeRepository to update that dialog's
 * status, returning the repository's Result unchanged.
 */
package ir.dorbenor.home.domain.usecase.dialog

import ir.dorbenor.home.domain.repository.HomeRepository

class UpdateDialogStatusUseCase(
    private val homeRepository: HomeRepository,
) {
    suspend operator fun invoke(dialogId: Int): Result<Unit> {
        return homeRepository.updateDialogStatus(
            params = UpdateDialogStatusParams(dialogId = dialogId)
        )
    }
}
