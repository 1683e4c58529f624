/*
 * HomeViewModel keeps the home screen's state in one StateFlow and sends one-off screen commands,
 * such as showing or hiding the main bottom sheet, through an unlimited channel. Construction
 * starts several independent loads on viewModelScope: cars, feature availability, profile, car
 * box, drawer menu and dialog content. It also reads a payment result from saved state. Screen
 * events arrive through event() and go to handleEvent in their own coroutine. Visibility setters
 * and toggles each replace one nested flag through an atomic update. The older toggle* entry
 * points forward to toggleMainSheet, sendAction or handleAction, so both paths change the same
 * HomeContract.State.
 */
package ir.dorbenor.home.presentation.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import coil.size.Size
import ir.dorbenor.app.presentation.AlertModel
import ir.dorbenor.app.presentation.AlertType
import dagger.hilt.android.lifecycle.HiltViewModel
import ir.dorbenor.core.compose.UnidirectionalViewModel
import ir.dorbenor.core.data.repository.CarRepositoryImpl
import ir.dorbenor.core.data.repository.ProfileRepositoryImpl
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.UiState
import ir.dorbenor.core.domain.entity.ApiErrorBody
import ir.dorbenor.core.domain.entity.car.Car
import ir.dorbenor.core.domain.repository.AppRepository
import ir.dorbenor.core.domain.repository.CarRepository
import ir.dorbenor.core.domain.repository.ProfileRepository
import ir.dorbenor.core.domain.usecase.ShowAlertUseCase
import ir.dorbenor.framework.logging.data.EventLogRepositoryImpl
import ir.dorbenor.framework.logging.domain.EventLogRepository
import ir.dorbenor.home.data.repository.AutoPayRepositoryImpl
import ir.dorbenor.home.data.repository.RateAppRepositoryImpl
import ir.dorbenor.home.domain.entity.carBox.CarBoxItem
import ir.dorbenor.home.domain.entity.carBox.CarData
import ir.dorbenor.home.domain.entity.menu.MenuItemM
import ir.dorbenor.home.domain.entity.menu.MenuModel
import ir.dorbenor.home.domain.repository.AutoPayRepository
import ir.dorbenor.home.domain.repository.HomeRepository
import ir.dorbenor.home.domain.repository.RateAppRepository
import ir.dorbenor.home.domain.usecase.carbox.CarBoxUseCase
import ir.dorbenor.home.domain.usecase.dialog.FetchDialogUseCase
import ir.dorbenor.home.domain.usecase.dialog.UpdateDialogStatusUseCase
import ir.dorbenor.home.domain.usecase.homeStructure.HomeStructureUseCase
import ir.dorbenor.home.presentation.viewmodel.model.DrawerMenu
import ir.dorbenor.home.presentation.viewmodel.model.HomeSheetType
import ir.dorbenor.service.analytics.AnalyticsServiceWrapper
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import javax.inject.Inject
import kotlin.jvm.internal.Ref

/**
 * The auto-pay and rate-app repositories are injected as concrete implementations and kept only
 * through their interfaces in the fields below.
 */
@HiltViewModel
class HomeViewModel @Inject constructor(
    internal val homeRepository: HomeRepository,
    internal val carRepository: CarRepository,
    internal val appRepository: AppRepository,
    autoPayRepository: AutoPayRepositoryImpl,
    internal val profileRepository: ProfileRepository,
    rateAppRepository: RateAppRepositoryImpl,
    internal val fetchDialogUseCase: FetchDialogUseCase,
    internal val updateDialogStatusUseCase: UpdateDialogStatusUseCase,
    sizeCompanion: Size.Companion,
    internal val showAlertUseCase: ShowAlertUseCase,
    internal val analyticsService: AnalyticsServiceWrapper,
    internal val savedStateHandle: SavedStateHandle,
    internal val eventLogRepository: EventLogRepository,
    internal val carBoxUseCase: CarBoxUseCase,
    internal val homeStructureUseCase: HomeStructureUseCase,
    internal val ioDispatcher: CoroutineDispatcher,
) : ViewModel(), UnidirectionalViewModel {

    /**
     * Holds the running menu fetch so that a new fetch can cancel the previous one before it
     * starts.
     */
    internal var menuJob: Job? = null

    internal val autoPayRepository: AutoPayRepository = autoPayRepository
    internal val rateAppRepository: RateAppRepository = rateAppRepository

    /**
     * Every writer goes through update {}, which retries its lambda on contention, so coroutines
     * changing different nested flags at the same time do not overwrite each other.
     */
    internal val _mutableState = MutableStateFlow(HomeContract.State.EMPTY)
    val state = _mutableState.asStateFlow()

    /**
     * With UNLIMITED capacity, send never suspends and trySend succeeds while the channel is open.
     * receiveAsFlow hands each effect to only one collector.
     */
    internal val effectChannel = Channel<HomeContract.Effect>(Channel.UNLIMITED)
    val effect = effectChannel.receiveAsFlow()


    /**
     * Each launch runs on its own, so these loads can finish in any order and each writes its part
     * of the state when done.
     */
    init {
        viewModelScope.launch { fetchCarsFromRepository() }
        viewModelScope.launch { fetchFeatureAvailabilityFromRepository() }
        viewModelScope.launch { fetchProfileData() }
        // This call launches its own coroutine, so it is not wrapped in launch.
        fetchCarBoxItems()
        viewModelScope.launch { observeFeatureAvailability() }
        (eventLogRepository as EventLogRepositoryImpl).runMethodOfServices { it.logUserAppOpening() }
        // A missing or empty "paymentResult" entry skips payment handling. The app navigates to
        // Home by its route pattern as it stands, whose placeholder is no value either.
        savedStateHandle.get<String>("paymentResult")
            ?.takeIf { it.isNotEmpty() && it != "{paymentResult}" }
            ?.let { data ->
                var isNewPayment = false
                // isNewPayment is never reassigned before this launch, so the first value of the
                // first-payment flow decides the rate dialog.
                viewModelScope.launch {
                    // The callee gets a mutable holder whose element starts false here. Changes it
                    // makes to element do not flow back into the local isNewPayment.
                    handlePaymentDeepLinkFlow(data, Ref.BooleanRef().apply { element = isNewPayment })
                }
            }
        viewModelScope.launch { handleIntroductionFriendsDeepLink() }

        // At init menuJob is still null, so cancel() does nothing. The inner launch is a child of
        // this coroutine and is stored so a later fetch can cancel it.
        viewModelScope.launch {
            menuJob?.cancel()
            menuJob = launch { fetchMenu(showLoading = true) }
        }

        // The flag is read once from the repository implementation at construction and is not
        // observed afterwards.
        val isPostNotificationPermissionShown =
            (profileRepository as ProfileRepositoryImpl)._isPostNotificationPermissionShown
        _mutableState.update {
            it.copy(
                homeSheetsState = it.homeSheetsState.copy(
                    isPostNotificationPermissionShown = isPostNotificationPermissionShown,
                )
            )
        }
        viewModelScope.launch { fetchDialogContent() }
    }

    /**
     * A failed car operation clears the general loading flag and shows the server's error (a
     * refused plate, say). The add/update sheet stays as it was.
     */
    internal val onCarCrudOperationFailed: (ApiErrorBody?) -> Unit = {
        setGeneralLoading(false)
        showAlertUseCase.apiErrorAlert(it)
    }

    /**
     * With showLoading false the current drawer items stay on screen while the refresh runs. On
     * success the bottom item is always passed explicitly, so a response without an "update"
     * section clears a previous bottom item. On error the default argument keeps the existing
     * bottom item.
     */
    internal suspend fun fetchMenu(showLoading: Boolean) {
        if (showLoading) updateDrawerItems(UiState.Loading)
        // fetchMenuResponse runs on the injected ioDispatcher, and the result is handled back on
        // the caller's context.
        when (val result = withContext(ioDispatcher) { fetchMenuResponse() }) {
            is DataResult.Success -> {
                // Sections named "update" are shown at the bottom of the drawer instead of in the list
                val (homeItems, bottomItems) = result.value.data.partition {
                    it.section != "update"
                }
                // Only the first item of the first "update" section is used. For sections [main,
                // update(A, B), update(C)], the drawer list is [main] and the bottom item is A.
                val updateBottomItem = bottomItems.firstOrNull()?.items?.firstOrNull()

                val homeData = UiState.Success(
                    MenuModel(data = homeItems.toImmutableList())
                )

                updateDrawerItems(homeData, updateBottomItem)
            }

            is DataResult.Error -> updateDrawerItems(
                UiState.Error(result.errorBody as ApiErrorBody)
            )
        }
    }

    /**
     * The sheet type is written before the effect is sent, so the screen already sees the new type
     * when it reacts to ShowMainBottomSheet.
     */
    internal suspend fun openMainBottomSheet(type: HomeSheetType) {
        _mutableState.update {
            it.copy(mainSheetType = type)
        }
        effectChannel.send(HomeContract.Effect.ShowMainBottomSheet)
    }

    /**
     * Clears the main sheet type; the effect tells the screen to hide the sheet.
     */
    fun hideMainBottomSheet() {
        _mutableState.update { it.copy(mainSheetType = null) }
        // trySend lets this non-suspending function emit, and with unlimited capacity it does not
        // drop the effect.
        effectChannel.trySend(HomeContract.Effect.HideMainBottomSheet)
    }

    internal fun setGeneralLoading(isLoading: Boolean) {
        _mutableState.update {
            it.copy(
                homeContentData = it.homeContentData.copy(generalLoading = isLoading)
            )
        }
    }

    /**
     * With showLoading false, no spinner appears, but the flag is still set to false at the end.
     * addCar uses this for a quiet refresh after a successful add.
     */
    fun fetchCarBoxItems(showLoading: Boolean = true) {
        viewModelScope.launch {
            // NonCancellable lets the car-box load finish and clear the loading flag even if
            // viewModelScope is cancelled midway.
            withContext<Unit>(NonCancellable) {
                if (showLoading) {
                    setGeneralLoading(true)
                }
                // A null newLicense asks applyCarBoxItems for a plain reload of the box.
                applyCarBoxItems(newLicense = null, withLoading = showLoading)
                // Every completed refresh turns off loading, whether or not showLoading was set.
                _mutableState.update {
                    it.copy(
                        homeContentData = it.homeContentData.copy(
                            generalLoading = false
                        )
                    )
                }
            }
        }
    }

    /**
     * Without a bottomItem argument, the current bottom item is kept and only the list state
     * changes.
     */
    fun updateDrawerItems(
        home: UiState<MenuModel>,
        bottomItem: MenuItemM? = _mutableState.value.drawerMenu.updateBottom
    ) {
        val drawerMenu = DrawerMenu(
            home,
            bottomItem
        )
        _mutableState.update {
            it.copy(
                drawerMenu = drawerMenu
            )
        }
    }

    /**
     * The argument is cast to HomeContract.Event. Each event runs in its own coroutine, so the
     * handling of two events can interleave at suspension points.
     */
    override fun event(event: Any?) {
        viewModelScope.launch {
            handleEvent(event as HomeContract.Event)
        }
    }

    /**
     * On success the add/update sheet closes and the car box reloads without the general spinner.
     * On failure the shared handler clears loading and shows the server error.
     */
    internal fun addCar(car: CarData) {
        viewModelScope.launch {
            (carRepository as CarRepositoryImpl).addCar(
                car = CarBoxItem.mapCar(car),
                onSucceed = {
                    setAddUpdateCarSheetVisibilityTo(isVisible = false)
                    fetchCarBoxItems(showLoading = false)
                },
                onFailed = onCarCrudOperationFailed,
            )
        }
    }

    /**
     * Unlike setRateStoreDialogVisibility, this only ever hides the dialog.
     */
    fun hideRateStoreDialog() {
        _mutableState.update {
            it.copy(
                homeSheetsState = it.homeSheetsState.copy(isRateStoreDialogVisible = false)
            )
        }
    }

    // The plate's letter list belongs to the sheet: it closes with it.
    fun setAddUpdateCarSheetVisibilityTo(isVisible: Boolean) {
        // With isVisible true the letter sheet keeps its current value. With false both sheets end
        // up hidden.
        _mutableState.update {
            it.copy(homeSheetsState = it.homeSheetsState.copy(isAddUpdateCarSheetVisible = isVisible,
                isLicenseCharacterSheetVisible = isVisible && it.homeSheetsState.isLicenseCharacterSheetVisible))
        }
    }

    fun setCharacterLicenseSheetVisibility(isVisible: Boolean) {
        _mutableState.update {
            it.copy(
                homeSheetsState = it.homeSheetsState.copy(
                    isLicenseCharacterSheetVisible = isVisible,
                )
            )
        }
    }

    /**
     * Whatever its name, this only ever sets the after-auto-pay charge-wallet dialog to hidden.
     */
    fun setChargeWalletDialogVisibility() {
        _mutableState.update {
            it.copy(
                homeSheetsState = it.homeSheetsState.copy(
                    isChargeWalletDialogAfterEnablingAutoPayVisible = false,
                )
            )
        }
    }

    /**
     * This sets the shown-once flag to true. Nothing in this class sets it back to false.
     */
    fun setIsShownChargeWalletDialog() {
        _mutableState.update {
            it.copy(
                homeSheetsState = it.homeSheetsState.copy(
                    isWalletDialogShownOnce = true,
                )
            )
        }
    }

    fun setRateStoreDialogVisibility(isVisible: Boolean) {
        _mutableState.update {
            it.copy(
                homeSheetsState = it.homeSheetsState.copy(
                    isRateStoreDialogVisible = isVisible,
                )
            )
        }
    }

    /**
     * The flip reads the flag inside update, so two quick toggles give two real flips and not the
     * same stale value twice.
     */
    fun toggleDeleteLastCarWarningDialogVisibility() {
        _mutableState.update {
            it.copy(
                homeSheetsState = it.homeSheetsState.copy(
                    isDeleteLastCarWarningDialogVisible = !it.homeSheetsState.isDeleteLastCarWarningDialogVisible,
                )
            )
        }
    }

    /**
     * This flips the freeway auto-pay hint against the latest state in the same way.
     */
    fun toggleFreewayAutoPayHintDialogVisibility() {
        _mutableState.update {
            it.copy(
                homeSheetsState = it.homeSheetsState.copy(
                    isFreewayAutoPayHintDialogVisible = !it.homeSheetsState.isFreewayAutoPayHintDialogVisible,
                )
            )
        }
    }

    /**
     * This flips the insufficient-balance dialog flag in the same read-inside-update way.
     */
    fun toggleInsufficientWalletBalanceForAutoPayDialogVisibility() {
        _mutableState.update {
            it.copy(
                homeSheetsState = it.homeSheetsState.copy(
                    isInsufficientWalletBalanceForAutoPayDialogVisible = !it.homeSheetsState.isInsufficientWalletBalanceForAutoPayDialogVisible,
                )
            )
        }
    }

    /**
     * This flips the Tehran auto-pay hint flag in the same way.
     */
    fun toggleTehranAutoPayHintDialogVisibility() {
        _mutableState.update {
            it.copy(
                homeSheetsState = it.homeSheetsState.copy(
                    isTehranAutoPayHintDialogVisible = !it.homeSheetsState.isTehranAutoPayHintDialogVisible,
                )
            )
        }
    }

    // The older screen pieces' calls (toggle*, showExceptionAlert), forwarded to the members and
    // HomeActions that do the same on HomeContract.State.
    internal fun toggleMainSheet(type: HomeSheetType) {
        // Asking for the sheet that is already open closes it. Any other type opens in its place:
        // with WALLET open, toggling LOGOUT switches the sheet to LOGOUT without a separate hide.
        if (state.value.mainSheetType == type) hideMainBottomSheet() else viewModelScope.launch { openMainBottomSheet(type) }
    }
    fun toggleWalletVisibility() = toggleMainSheet(HomeSheetType.WALLET)
    fun toggleLogoutSheetVisibility() = toggleMainSheet(HomeSheetType.LOGOUT)
    fun toggleIntroductionToFriendsSheetVisibility() = toggleMainSheet(HomeSheetType.INTRODUCTION_TO_FRIENDS)
    fun toggleCarSelectionSheetVisibility() = toggleMainSheet(HomeSheetType.CAR_SELECTION)
    /**
     * Unlike the toggles around it, this one suspends and calls handleAction directly, so it must
     * be called from a coroutine.
     */
    internal suspend fun toggleVinHelperSheetVisibility() = handleAction(HomeAction.ShowVinHelperImageSheet)
    /**
     * This asks for the reverse of the current auto-pay dialog flag, so each call opens or closes
     * it.
     */
    fun toggleTurnOnAutoPayDialog() =
        sendAction(HomeAction.OnShowTurnOnAutoPayDialog(!state.value.homeSheetsState.isEnableAutoPayDialogVisible))
    fun showExceptionAlert(errorMessage: String) =
        showAlertUseCase.customAlert(AlertModel(message = errorMessage, type = AlertType.Error))
    /**
     * A null car sends only the visibility action. A non-null car also sends its mapped data for
     * editing.
     */
    fun setAddUpdateCarSheetVisibilityTo(isVisible: Boolean, car: Car?) = sendAction(
        HomeAction.ShowHideAddUpdateCarSheetEvent(isVisible), car?.let { HomeAction.SetCarDataForUpdating(CarBoxItem.mapCarBoxData(it)) })
    /**
     * The delete sheet opens unless DELETE_CAR is already the main sheet type. The car's data is
     * sent for updating in both cases.
     */
    fun toggleDeleteCarSheetVisibility(car: Car) = sendAction(HomeAction.ShowHideDeleteCarSheetEvent(
        state.value.mainSheetType != HomeSheetType.DELETE_CAR), HomeAction.SetCarDataForUpdating(CarBoxItem.mapCarBoxData(car)))
}
