package ir.dorbenor.gasstation.presentation.viewmodel.cityselection

import ir.dorbenor.gasstation.presentation.model.cityselection.GasStationCityUiModel
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * The gas station city choice: the cities, the picked one, and what the page is told to do.
 * The GasStationCitySelectionContract$*.java files are its decompiled form, without the confirm
 * event and effect that GasStationCitySelectionViewModel uses.
 */
interface GasStationCitySelectionContract {
    data class State(
        val cities: ImmutableList<GasStationCityUiModel>,
        val selectedCity: GasStationCityUiModel?,
    ) {
        companion object {
            val EMPTY = State(persistentListOf(), null)
        }
    }

    sealed interface Event {
        data object OnBackPressed : Event
        data object OnConfirmPressed : Event
        data class OnSelectCity(val selectedCity: GasStationCityUiModel) : Event
    }

    sealed interface Effect {
        data object NavigateUp : Effect
        data object CitySelectionConfirmed : Effect
    }
}
