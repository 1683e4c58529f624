/*
 * Holds the city-selection screen state in one StateFlow. When the view model is created, it loads
 * the cities once, maps them into category models and applies any search text already typed.
 * Search changes always refilter from the stored full list, so that list is the single source the
 * filtered view is rebuilt from. Load errors are shown through the alert use case and leave the
 * state unchanged.
 */
package ir.dorbenor.citySelection.presentation.viewmodel

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import dagger.Lazy

import ir.dorbenor.citySelection.domain.repository.CitySelectionRepository
import ir.dorbenor.citySelection.presentation.mapper.CitySelectionMapper
import ir.dorbenor.citySelection.presentation.model.CityCategoryUIModel
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.entity.CityUiModel
import ir.dorbenor.core.domain.usecase.ShowAlertUseCase

import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class CitySelectionViewModel @Inject constructor(
    private val citySelectionRepository: CitySelectionRepository,
    private val citySelectionMapper: dagger.Lazy<CitySelectionMapper>,
    private val showAlertUseCase: ShowAlertUseCase,
) : ViewModel() {
    /**
     * Starts with empty lists, an empty search and the dialog hidden, so the screen can render
     * before the load finishes.
     */
    private val _uiState = MutableStateFlow(
        CitySelectionUiState(
            cityCategoriesList = persistentListOf(),
            filteredCityCategoriesList = persistentListOf(),
            isInfoDialogVisible = false,
            searchText = "",
        ),
    )
    val uiState: StateFlow<CitySelectionUiState> = _uiState

    init {
        // The load runs in viewModelScope, so it is cancelled when the view model is cleared.
        viewModelScope.launch {
            fetchCities()
        }
    }

    private suspend fun fetchCities() {
        citySelectionRepository.fetchCities()
            .run {
                when (this) {
                    is DataResult.Success -> {
                        // The mapper is obtained through dagger.Lazy, so it is only created when a
                        // successful result first needs mapping.
                        this.value.map(citySelectionMapper.get()::map).toImmutableList()
                            .also { cities ->
                                _uiState.update {
                                    it.copy(
                                        cityCategoriesList = cities,
                                        filteredCityCategoriesList = if (it.searchText.isEmpty()) cities else cities.map { category ->
                                            CityCategoryUIModel(category.name, category.items.filter { city -> (city as CityUiModel).name.contains(it.searchText.trim()) }.toImmutableList())
                                        }.filter { category -> category.items.isNotEmpty() }.toImmutableList(),
                                    )
                                }
                            }
                    }

                    is DataResult.Error -> {
                        // The state is left untouched on failure, so the lists stay empty.
                        showAlertUseCase.apiErrorAlert(this.errorBody)
                    }
                }
            }
    }

    /** Keeps, under each category, the cities whose names hold the text; a category left empty is dropped. */
    fun setSearchText(text: String) {
        // The stored text keeps its spaces, but matching uses the trimmed text and is
        // case-sensitive. For example, " Teh " keeps "Tehran"; whitespace-only text matches every
        // city.
        _uiState.update { state ->
            state.copy(
                searchText = text,
                filteredCityCategoriesList = state.cityCategoriesList.map { category ->
                    CityCategoryUIModel(category.name, category.items.filter { (it as CityUiModel).name.contains(text.trim()) }.toImmutableList())
                }.filter { it.items.isNotEmpty() }.toImmutableList(),
            )
        }
    }

    /**
     * This only toggles the flag and does not touch the lists or the search.
     */
    fun setInfoDialogVisibility(isVisible: Boolean) {
        _uiState.update { it.copy(isInfoDialogVisible = isVisible) }
    }
}
