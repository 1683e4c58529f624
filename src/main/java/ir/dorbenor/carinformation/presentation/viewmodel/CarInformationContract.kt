/*
 * Defines the contract for the car information screen: one-shot effects, user events and one
 * immutable state object. Events carry raw text input, picker sheet opening and selection, section
 * expand flags and the top visible section, while State holds the current car, the section and
 * dialog flags, the price form, the brand search text and the option lists shown in picker sheets.
 * State.EMPTY is the starting value.
 */
package ir.dorbenor.carinformation.presentation.viewmodel

import ir.dorbenor.carinformation.presentation.model.CarInfoSectionType
import ir.dorbenor.core.presentation.model.car.CarUiModel

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

interface CarInformationContract {

    /**
     * Kept apart from State; ClosePage has no data, so one shared object is enough.
     */
    sealed interface Effect {

        object ClosePage : Effect
    }

    sealed interface Event {

        /**
         * Text fields send the raw string as typed; nothing here parses or checks it.
         */
        data class OnKilometerNumberValueChange(
            val value: String
        ) : Event

        data class OnNationalCodeValueChange(
            val value: String
        ) : Event

        data class OnOpenCarPricePickerSheet(
            val carPricePickerSheetType: CarPricePickerSheetType
        ) : Event

        data class OnVinNumberValueChange(
            val value: String
        ) : Event

        /** A row of the open picker sheet was tapped. */
        data class OnPickerSheetItemPress(
            val item: CarPricePickerSheetItem
        ) : Event

        object UpdateCar : Event

        /**
         * Has no payload, so it can only flip the current flag, unlike the two expand events,
         * which carry the target value.
         */
        object ToggleVinHintDialogVisibility : Event

        data class UpdateCarPaymentInfoIsExpanded(
            val isExpanded: Boolean
        ) : Event

        data class UpdateCarPriceInfoIsExpanded(
            val isExpanded: Boolean
        ) : Event

        data class UpdateVisibleSection(
            val topSection: CarInfoSectionType
        ) : Event
    }

    /**
     * The option lists are typed ImmutableList<Any>, so their element types are not fixed by this
     * contract.
     */
    data class State(
        val currentCar: CarUiModel,
        val isPaymentInfoSectionExpanded: Boolean,
        val isPriceInfoSectionExpanded: Boolean,
        val isVinHintDialogVisible: Boolean,
        val carPriceForm: CarPriceFormData,
        val pickerSheetType: CarPricePickerSheetType,
        val brandSearchText: String,
        val searchModelResult: ImmutableList<Any>,
        val colorList: ImmutableList<Any>,
        val coloredPiecesList: ImmutableList<Any>,
        val changedPiecesList: ImmutableList<Any>,
        val carModelList: ImmutableList<Any>,
        val carBuildYearList: ImmutableList<Any>,
        val carTypeList: ImmutableList<Any>,
    ) {
        companion object {
            /**
             * Exposes EMPTY to Java as a static field instead of a getter on Companion.
             */
            @JvmField
            val EMPTY: State = State(
                currentCar = CarUiModel.EMPTY,
                isPaymentInfoSectionExpanded = false,
                isPriceInfoSectionExpanded = false,
                isVinHintDialogVisible = false,
                carPriceForm = CarPriceFormData("", "", false, "", false, null, null, ""),
                pickerSheetType = CarPricePickerSheetType.NONE,
                brandSearchText = "",
                searchModelResult = persistentListOf(),
                colorList = persistentListOf(),
                coloredPiecesList = persistentListOf(),
                changedPiecesList = persistentListOf(),
                carModelList = persistentListOf(),
                carBuildYearList = persistentListOf(),
                carTypeList = persistentListOf(),
            )
        }
    }
}
