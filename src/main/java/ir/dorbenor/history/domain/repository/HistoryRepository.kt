package ir.dorbenor.history.domain.repository

import ir.dorbenor.history.presentation.model.HistoryTabItemUiModel
import kotlinx.collections.immutable.ImmutableList

/** The history tabs with their sub-items, mapped for the screen. */
interface HistoryRepository {
    suspend fun fetchHistoryStructure(): Result<ImmutableList<HistoryTabItemUiModel>>
}
