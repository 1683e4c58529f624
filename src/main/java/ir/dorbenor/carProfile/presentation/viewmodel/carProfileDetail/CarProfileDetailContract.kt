/*
 * Declares the contract for a car profile detail presentation layer: an immutable State snapshot,
 * the Event inputs that may change it, and Effect outputs for one-off actions such as navigating
 * up or showing a message. State fields use kotlinx immutable collections, so changes are made by
 * producing a new State, for example with the data class copy.
 */
package ir.dorbenor.carProfile.presentation.viewmodel.carProfileDetail

import ir.dorbenor.calendar.presentation.model.CalendarDay
import ir.dorbenor.carProfile.presentation.model.carProfileDetail.CarProfileDetailUiModel
import ir.dorbenor.carProfile.presentation.model.carProfileDetail.ServiceFormItemUiModel
import ir.dorbenor.carProfile.presentation.model.carProfileDetail.ServiceFormSheetItemUiModel
import ir.dorbenor.carProfile.presentation.model.carProfileDetail.ServiceTypeItemUiModel

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.persistentMapOf

object CarProfileDetailContract {

    /**
     * Being a data class, two States with equal fields compare equal; the lists and maps inside
     * are the immutable kotlinx types.
     */
    data class State(
        val loading: Boolean,
        val error: Boolean,
        val buttonLoading: Boolean,
        val isButtonEnable: Boolean,
        val carProfileDetail: CarProfileDetailUiModel,
        val selectedServiceType: ServiceTypeItemUiModel?,
        val serviceTypes: ImmutableList<ServiceTypeItemUiModel>,
        val selectedFormItem: ServiceFormItemUiModel?,
        val forms: ImmutableMap<String, ServiceFormState>
    ) {
        companion object {
            /**
             * The starting snapshot has loading set to true and no error. selectedServiceType is
             * ServiceTypeItemUiModel.EMPTY rather than null, while selectedFormItem is null and
             * forms is an empty map.
             */
            val EMPTY: State = State(
                loading = true,
                error = false,
                buttonLoading = false,
                isButtonEnable = false,
                carProfileDetail = CarProfileDetailUiModel.EMPTY,
                selectedServiceType = ServiceTypeItemUiModel.EMPTY,
                serviceTypes = persistentListOf(),
                selectedFormItem = null,
                forms = persistentMapOf()
            )
        }
    }

    sealed interface Event {
        data class OnServiceTypeItemPress(val item: ServiceTypeItemUiModel) : Event
        object OnNavigateUp : Event
        data class OnFormSheetItemPress(val item: ServiceFormSheetItemUiModel) : Event

        data class OnCalendarDaySelected(val date: CalendarDay) : Event
        data class OnFormItemPress(val item: ServiceFormItemUiModel) : Event
        /**
         * Carries the item together with its new value as raw text.
         */
        data class OnFormItemValueChanged(
            val item: ServiceFormItemUiModel,
            val value: String
        ) : Event

        object OnRegisterChangesPress : Event
        object FetchInitialData : Event
        object OnDeletePress : Event
    }

    /**
     * Effects are distinct from State, so a message or navigation is not kept in the snapshot.
     */
    sealed interface Effect {
        object NavigateUp : Effect
        data class ShowMessage(val message: String) : Effect
    }

}
