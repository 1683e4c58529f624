/*
 * Snapshot of the city-selection screen: the full category list, the subset matching the current
 * search text, that text itself, and whether the info dialog is shown.
 */
package ir.dorbenor.citySelection.presentation.viewmodel

import ir.dorbenor.citySelection.presentation.model.CityCategoryUIModel
import kotlinx.collections.immutable.ImmutableList

data class CitySelectionUiState(
    val cityCategoriesList: ImmutableList<CityCategoryUIModel>,
    val filteredCityCategoriesList: ImmutableList<CityCategoryUIModel>,
    val isInfoDialogVisible: Boolean,
    val searchText: String,
)
