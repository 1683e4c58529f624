package ir.dorbenor.citySelection.presentation.viewmodel

import kotlinx.collections.immutable.ImmutableList

/**
 * After a successful fetch, both lists hold the same mapped cities.
 */
data class CitySelectionUiState(
    val cityCategoriesList: ImmutableList<CityCategoryUiModel>,
    val filteredCityCategoriesList: ImmutableList<CityCategoryUiModel>,
    val isInfoDialogVisible: Boolean,
    val searchText: String,
)
