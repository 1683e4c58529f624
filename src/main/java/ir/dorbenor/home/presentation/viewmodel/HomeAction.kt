/*
 * Defines the actions raised by the home screen content and the HomeViewModel extensions that run
 * them. sendAction, sendActionPair and sendActionGroup each launch one coroutine on viewModelScope
 * and call handleAction for one action after another. A second action therefore sees the state the
 * first one left. handleAction snapshots the sheets state and the current car id, then dispatches
 * on the action type. Depending on the case, it updates _mutableState, opens or hides the main
 * bottom sheet, or calls the view model's car, dialog and auto-pay methods.
 */
package ir.dorbenor.home.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import ir.dorbenor.core.data.repository.CarRepositoryImpl
import ir.dorbenor.home.domain.entity.carBox.CarBoxItem
import ir.dorbenor.home.domain.entity.carBox.CarData
import ir.dorbenor.home.domain.entity.homeStructure.HomeTileUiModel
import ir.dorbenor.home.presentation.viewmodel.model.HomeSheetType
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The user actions that HomeScreenContent sends to HomeViewModel. Each one runs through the view
 * model's own members (see [handleAction]); the sheets and dialogs read their visibility from
 * HomeContract.State.
 */
sealed interface HomeAction {
    data class HomeNavigationAction(val item: HomeTileUiModel, val navController: NavController) : HomeAction
    data class ShowHideFeatureAvailabilityModificationSheetEvent(val visibility: Boolean) : HomeAction
    data object ShowReportBugBottomSheet : HomeAction
    data object OnAddCarPressed : HomeAction
    data class ShowHideAddUpdateCarSheetEvent(val visibility: Boolean) : HomeAction
    data class SetCarDataForUpdating(val car: CarData) : HomeAction
    data class ShowHideDeleteCarSheetEvent(val visibility: Boolean) : HomeAction
    /**
     * Defaults to false, so ShowHideCarSelectionSheetEvent() with no argument asks to close the
     * car selection sheet.
     */
    data class ShowHideCarSelectionSheetEvent(val visibility: Boolean = false) : HomeAction
    data object ApplyCarChanges : HomeAction
    data object ChangeCarTypeInSelectionSheetMode : HomeAction
    data class UpdateCarsList(val cars: List<CarData>) : HomeAction
    data class OnCarSelectedFromSheetEvent(val car: CarData) : HomeAction
    data class OnLicensePlateValueChanged(val license: String) : HomeAction
    data class OnCarTypeSelected(val carTypeId: String) : HomeAction
    data object ApplyOrAddCarChangesClicked : HomeAction
    data class ShowHideLicenseCharacterSheet(val isVisible: Boolean) : HomeAction
    data class OnLicensePlateCharacterTextFieldFocusChanged(val isFocused: Boolean) : HomeAction
    data object ShowVinHelperImageSheet : HomeAction
    data object OnDeleteCarPressed : HomeAction
    data object RequestNewCarList : HomeAction
    data object ResetSelectedTemporaryCar : HomeAction
    data class OnShowHideLogoutSheet(val visibility: Boolean) : HomeAction
    data class OnShowHideWalletSheet(val visibility: Boolean) : HomeAction
    data class OnShowHideIntroductionToFriendsSheet(val visibility: Boolean) : HomeAction
    data object OnShowHideContactUsSheet : HomeAction
    data object OnShowHideAboutUsSheet : HomeAction
    data class OnShowFreewayAutoPayHintDialog(val isVisible: Boolean) : HomeAction
    data class OnShowTehranAutoPayHintDialog(val isVisible: Boolean) : HomeAction
    data class OnShowInsufficientWalletBalanceForAutoPayDialog(val isVisible: Boolean) : HomeAction
    data class OnFreewayAutoPaySwitchToggled(val isChecked: Boolean) : HomeAction
    data class OnTehranAutoPaySwitchToggled(val isChecked: Boolean) : HomeAction
    data class OnShowTurnOnAutoPayDialog(val isVisible: Boolean) : HomeAction
    data class ChargeWalletDialogVisibilityEvent(val visibility: Boolean) : HomeAction
}

/** Runs option1, then option2, in order. */
fun HomeViewModel.sendAction(option1: HomeAction, option2: HomeAction? = null) {
    // Both actions run in the same coroutine, so option2 starts only after handleAction for
    // option1 has returned.
    viewModelScope.launch {
        handleAction(option1)
        option2?.let { handleAction(it) }
    }
}

/**
 * Same as sendAction, except that the second action is required.
 */
fun HomeViewModel.sendActionPair(first: HomeAction, second: HomeAction) = sendAction(first, second)

/** Runs both actions in order, then onCompletion once they have finished. */
fun HomeViewModel.sendActionGroup(first: HomeAction, second: HomeAction, onCompletion: () -> Unit) {
    viewModelScope.launch {
        handleAction(first)
        handleAction(second)
        // onCompletion runs inside the coroutine after both actions. It is skipped if the
        // coroutine is cancelled before then.
        onCompletion()
    }
}

/**
 * Opening launches openMainBottomSheet in a coroutine. Closing hides the main sheet only if it
 * currently shows this type, so closing one sheet cannot hide a different sheet that has replaced
 * it.
 */
private fun HomeViewModel.showMainSheet(type: HomeSheetType, visible: Boolean) {
    if (visible) viewModelScope.launch { openMainBottomSheet(type) }
    else if (state.value.mainSheetType == type) hideMainBottomSheet()
}

/**
 * Applies the transform through StateFlow.update, which retries until it sets a value computed
 * from the latest state.
 */
private fun HomeViewModel.setSheets(update: (HomeContract.State) -> HomeContract.State) = _mutableState.update(update)

/**
 * Suspends for the cases that call suspend view model methods, so it runs inside a coroutine, as
 * in the send functions above.
 */
internal suspend fun HomeViewModel.handleAction(action: HomeAction) {
    // Read once before the when, so later cases that change state still see these values from the
    // start of the call.
    val sheets = state.value.homeSheetsState
    // Null when there is no current car or it has no car box data. The value is passed as is to
    // the auto-pay switch handler.
    val currentCarId = state.value.homeContentData.currentCar?.carBoxData?.id
    // Tile navigation becomes an OnHomeTileClicked event for handleEvent, carrying the action's
    // tile.
    when (action) {
        is HomeAction.HomeNavigationAction -> handleEvent(HomeContract.Event.OnHomeTileClicked(action.item))
        is HomeAction.ShowHideFeatureAvailabilityModificationSheetEvent ->
            showMainSheet(HomeSheetType.FEATURE_AVAILABILITY, action.visibility)
        // A bug report or a suggestion goes through the contact-us sheet.
        HomeAction.ShowReportBugBottomSheet -> openMainBottomSheet(HomeSheetType.CONTACT_US)
        // Hides the main sheet and clears any car being edited before showing the add/update
        // sheet, so the sheet opens empty for a new car.
        HomeAction.OnAddCarPressed -> {
            hideMainBottomSheet()
            setSheets { it.copy(carForUpdating = null) }
            setAddUpdateCarSheetVisibilityTo(true)
        }
        is HomeAction.ShowHideAddUpdateCarSheetEvent -> {
            // Showing the add/update sheet first hides the main sheet. Hiding it leaves the main
            // sheet as it is.
            if (action.visibility) hideMainBottomSheet()
            setAddUpdateCarSheetVisibilityTo(action.visibility)
        }
        is HomeAction.SetCarDataForUpdating -> setSheets { it.copy(carForUpdating = action.car) }
        is HomeAction.ShowHideDeleteCarSheetEvent -> showMainSheet(HomeSheetType.DELETE_CAR, action.visibility)
        is HomeAction.ShowHideCarSelectionSheetEvent -> showMainSheet(HomeSheetType.CAR_SELECTION, action.visibility)
        HomeAction.ApplyCarChanges -> hideMainBottomSheet()
        is HomeAction.OnCarSelectedFromSheetEvent -> {
            // The forced page is the car's position among the content item keys: keys [4, 9, 12]
            // and car id 9 give page 1. An id not among the keys gives null, so no page is forced.
            // The page change is then handled and the id is stored as the current car.
            val ids = state.value.homeContentData.homeContentItems.keys.toList()
            setSheets {
                it.copy(homeContentData = it.homeContentData.copy(forcedCurrentPage = ids.indexOf(action.car.id).takeIf { i -> i >= 0 }))
            }
            onCarBoxPageChanged(action.car.id)
            storeCurrentCarId(action.car.id)
        }
        is HomeAction.OnLicensePlateValueChanged -> setSheets {
            // With no car under edit, a plate change starts a new CarData holding only the
            // license.
            it.copy(carForUpdating = it.carForUpdating?.copy(license = action.license) ?: CarData(license = action.license))
        }
        is HomeAction.OnCarTypeSelected -> setSheets {
            // A car type chosen while no car is under edit is dropped, because copy is applied
            // only to a non-null car.
            it.copy(carForUpdating = it.carForUpdating?.copy(carTypeId = action.carTypeId))
        }
        HomeAction.ApplyOrAddCarChangesClicked -> {
            // Does nothing without a car under edit. Otherwise it turns on the general loading
            // state before saving.
            val car = state.value.carForUpdating ?: return
            setGeneralLoading(true)
            // Id 0 means a car not yet saved, so it is added. Any other id is updated through the
            // repository. On success the sheet is hidden and the car box items are reloaded
            // without a spinner; on failure the error goes to onCarCrudOperationFailed.
            if (car.id == 0) addCar(car)
            else (carRepository as CarRepositoryImpl).updateCar(car.id, CarBoxItem.mapCar(car), onSucceed = {
                setAddUpdateCarSheetVisibilityTo(false)
                fetchCarBoxItems(showLoading = false)
            }, onFailed = { onCarCrudOperationFailed(it) })
        }
        is HomeAction.ShowHideLicenseCharacterSheet -> setCharacterLicenseSheetVisibility(action.isVisible)
        // This toggles rather than shows, so sending the action twice closes the VIN helper image
        // sheet again.
        HomeAction.ShowVinHelperImageSheet -> setSheets { it.copy(isVinHelperImageSheetVisible = !it.isVinHelperImageSheetVisible) }
        HomeAction.OnDeleteCarPressed -> {
            // Needs a car under edit. On success, the removal and its message run in a new
            // viewModelScope coroutine; on failure, the error goes to onCarCrudOperationFailed.
            val carId = state.value.carForUpdating?.id ?: return
            carRepository.deleteCar(carId, onSucceed = { message ->
                viewModelScope.launch { removeCarAndNotify(carId, message) }
            }, onFailed = onCarCrudOperationFailed)
        }
        // Reloads car box items without showing the loading indicator.
        HomeAction.RequestNewCarList -> fetchCarBoxItems(showLoading = false)
        HomeAction.ResetSelectedTemporaryCar -> setSheets { it.copy(carForUpdating = null) }
        is HomeAction.OnShowHideLogoutSheet -> showMainSheet(HomeSheetType.LOGOUT, action.visibility)
        is HomeAction.OnShowHideWalletSheet -> showMainSheet(HomeSheetType.WALLET, action.visibility)
        is HomeAction.OnShowHideIntroductionToFriendsSheet ->
            showMainSheet(HomeSheetType.INTRODUCTION_TO_FRIENDS, action.visibility)
        // These two actions carry no visibility and always pass false. They only close the
        // contact-us or about-us sheet, and only when that sheet is the one shown.
        HomeAction.OnShowHideContactUsSheet -> showMainSheet(HomeSheetType.CONTACT_US, false)
        HomeAction.OnShowHideAboutUsSheet -> showMainSheet(HomeSheetType.ABOUT_US, false)
        is HomeAction.OnShowFreewayAutoPayHintDialog ->
            if (sheets.isFreewayAutoPayHintDialogVisible != action.isVisible) toggleFreewayAutoPayHintDialogVisibility()
        is HomeAction.OnShowTehranAutoPayHintDialog ->
            if (sheets.isTehranAutoPayHintDialogVisible != action.isVisible) toggleTehranAutoPayHintDialogVisibility()
        is HomeAction.OnShowInsufficientWalletBalanceForAutoPayDialog ->
            if (sheets.isInsufficientWalletBalanceForAutoPayDialogVisible != action.isVisible) {
                // Like the two hint dialogs above, the view model offers only a toggle. So the
                // dialog is toggled only when its flag differs from the requested value, and
                // asking to hide an already hidden dialog does nothing.
                toggleInsufficientWalletBalanceForAutoPayDialogVisibility()
            }
        is HomeAction.OnFreewayAutoPaySwitchToggled -> {
            analyticsService.logAutoPayToggling("freeway", action.isChecked)
            // Logs the toggle under a short name. Then it passes the current car id, the freeway
            // auto-pay slug and the new switch value to the switch handler.
            onAutoPayItemSwitchPress(currentCarId, "automatic_freeway_payment", action.isChecked)
        }
        is HomeAction.OnTehranAutoPaySwitchToggled -> {
            analyticsService.logAutoPayToggling("tehran", action.isChecked)
            // Same steps as the freeway switch, with the Tehran log name and slug.
            onAutoPayItemSwitchPress(currentCarId, "automatic_tehran_payment", action.isChecked)
        }
        is HomeAction.OnShowTurnOnAutoPayDialog -> setSheets {
            // Sets the enable-auto-pay dialog flag straight from the action, with no toggle
            // involved.
            it.copy(homeSheetsState = it.homeSheetsState.copy(isEnableAutoPayDialogVisible = action.isVisible))
        }
        is HomeAction.ChargeWalletDialogVisibilityEvent -> if (!action.visibility) {
            // Closing calls two view model methods: one for the dialog's visibility and one
            // marking the dialog as shown. Opening sets the flag in state directly.
            setChargeWalletDialogVisibility()
            setIsShownChargeWalletDialog()
        } else setSheets {
            it.copy(homeSheetsState = it.homeSheetsState.copy(isChargeWalletDialogAfterEnablingAutoPayVisible = true))
        }
        // The selection sheet lists the car box's cars as they are, and the plate input keeps the
        // plate's own letter: these leave the state as it is.
        HomeAction.ChangeCarTypeInSelectionSheetMode, is HomeAction.UpdateCarsList,
        is HomeAction.OnLicensePlateCharacterTextFieldFocusChanged -> {}
    }
}
