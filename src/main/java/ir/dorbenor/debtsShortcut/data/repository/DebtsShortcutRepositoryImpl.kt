/*
 * Turns remote debt-shortcut data into presentation models. The single-shortcut fetch maps a
 * successful DTO into a HomeDebtShortcutUiModel, while the list fetch returns the data source's
 * Result as it is. Failures are never mapped and reach the caller unchanged.
 */
package ir.dorbenor.debtsShortcut.data.repository

import ir.dorbenor.debtsShortcut.data.remote.DebtsShortcutRemoteDataSource
import ir.dorbenor.debtsShortcut.domain.entity.DebtsShortcutResponse
import ir.dorbenor.debtsShortcut.domain.repository.DebtsShortcutRepository
import ir.dorbenor.debtsShortcut.presentation.model.HomeDebtShortcutButtonUiModel
import ir.dorbenor.debtsShortcut.presentation.model.HomeDebtShortcutDetailUiModel
import ir.dorbenor.debtsShortcut.presentation.model.HomeDebtShortcutStyleUiModel
import ir.dorbenor.debtsShortcut.presentation.model.HomeDebtShortcutUiModel

class DebtsShortcutRepositoryImpl(
    private val debtsShortcutRemoteDataSource: DebtsShortcutRemoteDataSource
) : DebtsShortcutRepository {

    override suspend fun fetchDebtShortcut(license: String, type: String): Result<HomeDebtShortcutUiModel> {
        // Result.map runs only on success. The license comes from the argument, not the DTO, so
        // the UI model keeps the value the caller asked for.
        return debtsShortcutRemoteDataSource.fetchDebtShortcut(license, type).map { dto ->
            HomeDebtShortcutUiModel(
                license,
                dto.type,
                dto.title,
                dto.logo,
                dto.mainDetail?.let {
                    // When a section is absent from the DTO, it stays null in the UI model. A
                    // detail without a style keeps its text and gets a null style.
                    HomeDebtShortcutDetailUiModel(
                        it.text,
                        it.style?.let { s -> HomeDebtShortcutStyleUiModel(s.color) }
                    )
                },
                dto.extraDetail?.let {
                    // The extra detail goes through the same mapping as the main detail.
                    HomeDebtShortcutDetailUiModel(
                        it.text,
                        it.style?.let { s -> HomeDebtShortcutStyleUiModel(s.color) }
                    )
                },
                dto.button?.let {
                    // The button fields are copied one to one, in constructor order.
                    HomeDebtShortcutButtonUiModel(
                        it.disabled,
                        it.title,
                        it.goesTo,
                        it.routeType
                    )
                }
            )
        }
    }

    override suspend fun fetchDebtsShortcutList(carUserId: Int): Result<DebtsShortcutResponse> {
        return debtsShortcutRemoteDataSource.fetchDebtsShortcutList(carUserId)
    }
}
