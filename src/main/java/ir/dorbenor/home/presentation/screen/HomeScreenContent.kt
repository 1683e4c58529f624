/*
 * Builds the home screen's content as one composable: a header and body stacked in a column, with
 * every sheet and dialog the home screen can show layered over them in a bottom-centred box. Data
 * flows one way. Each element reads the current uiState, and each user action either becomes a
 * HomeAction sent to homeViewModel (through sendAction, sendActionPair or sendActionGroup) or goes
 * to a callback the caller supplies. The sheets whose visibility compares mainSheetType to
 * different HomeSheetType values can show at most one at a time. The add/update car sheet, the VIN
 * helper and the dialogs follow their own flags and can overlap. Several pieces are composed only
 * when their data is present (Success feature availability, a current car, Success auto-pay
 * information), and the casts and non-null assertions inside them rely on those guards.
 */
package ir.dorbenor.home.presentation.screen

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.Dialog
import androidx.navigation.NavController

import ir.dorbenor.aboutUs.presentation.AboutUsSheet
import ir.dorbenor.contactUs.presentation.ContactUsSheet
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.UiState
import ir.dorbenor.core.domain.entity.car.CarMainMenuButtonItem
import ir.dorbenor.core.presentation.widget.CustomDialog
import ir.dorbenor.core.presentation.widget.dialog.DorbenorDialog
import ir.dorbenor.giftCode.presentation.GiftCodeSheet
import ir.dorbenor.home.domain.entity.carBox.CarData
import ir.dorbenor.home.presentation.model.HomeHeaderState
import ir.dorbenor.home.presentation.viewmodel.HomeAction
import ir.dorbenor.home.presentation.viewmodel.HomeContract
import ir.dorbenor.home.presentation.viewmodel.HomeViewModel
import ir.dorbenor.home.presentation.viewmodel.model.HomeContentItem
import ir.dorbenor.home.presentation.viewmodel.model.HomeSheetType
import ir.dorbenor.home.presentation.viewmodel.onCarBoxPageChanged
import ir.dorbenor.home.presentation.viewmodel.sendAction
import ir.dorbenor.home.presentation.viewmodel.handleDeleteLicenseButtonPressed
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ir.dorbenor.home.presentation.viewmodel.sendActionGroup
import ir.dorbenor.home.presentation.viewmodel.sendActionPair
import ir.dorbenor.home.presentation.widget.RateStoreDialogContent
import ir.dorbenor.home.presentation.widget.HomeBody
import ir.dorbenor.home.presentation.widget.HomeHeader
import ir.dorbenor.home.presentation.widget.sheet.AddUpdateCarSheet
import ir.dorbenor.home.presentation.widget.sheet.CarSelectionSheet
import ir.dorbenor.home.presentation.widget.sheet.DeleteCarSheet
import ir.dorbenor.home.presentation.widget.sheet.FeatureAvailabilityModificationSheet
import ir.dorbenor.home.presentation.widget.tile.HomeTilesList
import ir.dorbenor.core.presentation.widget.bottomSheet.BottomSheetTemplate
import ir.dorbenor.core.presentation.widget.bottom_sheet.CustomBottomSheetHeader
import kotlinx.collections.immutable.persistentListOf
import ir.dorbenor.home.presentation.widget.sheet.TurnOnAutoPayDialog
import ir.dorbenor.home.presentation.widget.sheet.VinHelperImageSheet
import ir.dorbenor.introductionToFriends.presentation.IntroductionToFriendsSheet
import ir.dorbenor.logout.presentation.widget.LogoutSheet
import ir.dorbenor.wallet.presentation.sheet.WalletSheet

/**
 * Takes every input as a constructor argument. The state holders are State or MutableState
 * objects, not plain values, so each .value read happens inside invoke during composition, and a
 * change to uiState, menu or currentHeaderState recomposes this content. Navigation and the
 * auto-pay, rate-store, gift-code and web-view reactions come in as callbacks, so this class only
 * routes events and does not carry out those steps itself.
 */
internal class HomeScreenContent(
    private val navController: NavController,
    private val uiState: State<HomeContract.State>,
    private val homeViewModel: HomeViewModel,
    private val fetchCarsCallback: () -> Unit,
    private val menu: State<HomeContentItem?>,
    private val currentHeaderState: MutableState<HomeHeaderState>,
    private val focusManager: FocusManager,
    private val nestedScrollConnection: NestedScrollConnection,
    private val scrollState: ScrollState,
    private val onQuickItemClicked: (CarMainMenuButtonItem) -> Unit,
    private val scaffoldState: ScaffoldState,
    private val onAddCarPressed: () -> Unit,
    private val onLicenseSelectorPressed: () -> Unit,
    private val onFreewayAutoPaySwitchToggled: (status: Boolean) -> Unit,
    private val onFreewayHintButtonClicked: () -> Unit,
    private val onTehranAutoPaySwitchToggled: (status: Boolean) -> Unit,
    private val onTehranAutoPayHintButtonClicked: () -> Unit,
    private val onUpdateFreewayAndTehranAutoPayStatus: suspend () -> Unit,
    private val onDismissRateStoreDialog: () -> Unit,
    private val onGiftCodeSheetOutSidePressed: () -> Unit,
    private val onShowRateDialogAfterFirstPayment: () -> Unit,
    private val onNavigateToWebView: (title: String, url: String) -> Unit,
    private val dirty: Int,
) {
    /**
     * Declared as an operator invoke, so an instance is called like a composable function, for
     * example content(paddingValues). Nothing is cached between calls: every recomposition reads
     * uiState.value again and rebuilds the lambdas below.
     */
    @Suppress("KotlinConstantConditions")
    @Composable
    operator fun invoke(it: PaddingValues) {
        // The home content is laid out left-to-right regardless of the locale.
        CompositionLocalProvider(
            LocalLayoutDirection provides LayoutDirection.Ltr
        ) {
        // Children later in this Box are drawn above earlier ones, so every sheet composed after
        // the Column overlays the header and body. BottomCenter places any child that does not
        // fill the box against the bottom edge.
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
            // Stacks the header above the body. While featureAvailability is not Success the
            // header is skipped, and the body starts at the top of the column.
            Column(
                modifier = Modifier.fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The header is composed only once featureAvailability is Success; the cast to
                // DataResult.Success below relies on this check.
                if (uiState.value.featureAvailability is DataResult.Success) HomeHeader(
                    state = currentHeaderState.value,
                    onDrawerButtonClicked = remember(scaffoldState) {
                        // remember keyed on scaffoldState keeps one suspend lambda across
                        // recompositions, so HomeHeader gets the same instance each time; a new
                        // scaffoldState creates a new lambda. Calling it suspends in
                        // DrawerState.open() until the drawer's open animation ends, so the caller
                        // must run it from a coroutine.
                        suspend { scaffoldState.drawerState.open() }
                    },
                    featureAvailability = (uiState.value.featureAvailability as DataResult.Success).value,
                    carsInfo = uiState.value.homeContentData,
                    selectedCar = uiState.value.homeContentData.currentCar,
                    onCarBoxPageChanged = { homeViewModel.onCarBoxPageChanged(it) },
                    onAddCarButtonClicked = onAddCarPressed,
                    onLicenseSelectorPressed = onLicenseSelectorPressed,
                    onFreewayAutoPaySwitchToggled = onFreewayAutoPaySwitchToggled,
                    onFreewayAutoPayHintButtonClicked = onFreewayHintButtonClicked,
                    onTehranAutoPaySwitchToggled = onTehranAutoPaySwitchToggled,
                    onTehranAutoPayHintButtonClicked = onTehranAutoPayHintButtonClicked,
                    onActivateAutoPayPress = HomeScreenToggleTurnOnAutoPayDialog(homeViewModel),
                    retryToFetchCars = fetchCarsCallback,
                )

                // The menu item handler ignores its second argument and sends a navigation action
                // that carries navController, so the view model performs the navigation. Plain
                // screen routes call navController.navigate directly. The web-view callback swaps
                // its arguments: HomeBody passes (url, title), and the caller's
                // onNavigateToWebView takes (title, url).
                @Suppress("DEPRECATION") HomeBody(
                    nestedScrollConnection = nestedScrollConnection,
                    scrollState = scrollState,
                    menu = menu.value,
                    onNavigateToMenuItem = { item, _ ->
                        homeViewModel.sendAction(
                            HomeAction.HomeNavigationAction(item = item, navController = navController)
                        )
                    },
                    onNavigateToScreen = { navController.navigate(it) },
                    onNavigateToWebView = { url, title -> onNavigateToWebView(title, url) },
                )
            }

            // Uses the same Success guard as the header, which the cast in featureAvailability
            // relies on. The sheet is composed whenever that data exists, but it is visible only
            // while mainSheetType is FEATURE_AVAILABILITY. Dismissing it sends an explicit
            // visibility = false, and the report-bug link sends ShowReportBugBottomSheet.
            if (uiState.value.featureAvailability is DataResult.Success) FeatureAvailabilityModificationSheet(
                isVisible = uiState.value.mainSheetType == HomeSheetType.FEATURE_AVAILABILITY,
                onDismissed = {
                    homeViewModel.sendAction(
                        HomeAction.ShowHideFeatureAvailabilityModificationSheetEvent(
                            visibility = false
                        )
                    )
                },
                featureAvailability = (uiState.value.featureAvailability as DataResult.Success).value,
                onFeatureAvailabilityChanged = FeatureAvailabilityUpdate(homeViewModel),
                onReportBugOrProvideSuggestionsClicked = {
                    homeViewModel.sendAction(HomeAction.ShowReportBugBottomSheet)
                })

            // Composed only when a car is selected; the !! below relies on this check.
            if (uiState.value.homeContentData.currentCar != null) CarSelectionSheet(
                selectedCar = uiState.value.homeContentData.currentCar!!.carBoxData,
                visible = uiState.value.mainSheetType == HomeSheetType.CAR_SELECTION,
                cars = uiState.value.homeContentData.homeContentItems.values.map { it.carData.carBoxData }.filter { it.id != CarData.AddNewItemId },
                onAddCarClicked = {
                    homeViewModel.sendAction(HomeAction.OnAddCarPressed)
                },
                onEditCarPressed = {
                    homeViewModel.sendActionPair(HomeAction.ShowHideAddUpdateCarSheetEvent(visibility = true),
                        HomeAction.SetCarDataForUpdating(it)
                    )
                },
                // The last car is not deleted: its press shows the last-car warning instead.
                onDeleteCarClicked = {
                    homeViewModel.sendAction(HomeAction.SetCarDataForUpdating(it))
                    homeViewModel.viewModelScope.launch { homeViewModel.handleDeleteLicenseButtonPressed(it) }
                },
                onDismissSheet = {
                    homeViewModel.sendAction(HomeAction.ShowHideCarSelectionSheetEvent())
                },
                onApplyClicked = {
                    homeViewModel.sendAction(HomeAction.ApplyCarChanges)
                },
                onCarTypeChanged = {
                    homeViewModel.sendAction(HomeAction.ChangeCarTypeInSelectionSheetMode)
                },
                updateCarList = {
                    homeViewModel.sendAction(HomeAction.UpdateCarsList(it))
                },
                onCarSelected = { selectedCar ->
                    homeViewModel.sendAction(
                        HomeAction.OnCarSelectedFromSheetEvent(
                            selectedCar
                        )
                    )
                })

            // The sheet is composed only while its flag is true, so visible is always true here.
            // featureAvailability uses a safe cast and becomes null when not Success, so this
            // sheet does not need the header's guard. Dismissing clears text-field focus first,
            // then sends a pair that hides this sheet and shows the car selection sheet again. One
            // isVisible value drives both the license character sheet and the character field's
            // focus flag, so the two always change together.
            if (uiState.value.homeSheetsState.isAddUpdateCarSheetVisible) AddUpdateCarSheet(
                carForAddingOrUpdating = uiState.value.carForUpdating,
                visible = uiState.value.homeSheetsState.isAddUpdateCarSheetVisible,
                onLicensePlateChanged = { homeViewModel.sendAction(HomeAction.OnLicensePlateValueChanged(it)) },
                onCarTypeSelected = { homeViewModel.sendAction(HomeAction.OnCarTypeSelected(it)) },
                dismissSheet = {
                    focusManager.clearFocus()
                    homeViewModel.sendActionPair(
                        HomeAction.ShowHideAddUpdateCarSheetEvent(visibility = false),
                        HomeAction.ShowHideCarSelectionSheetEvent(visibility = true)
                    )
                },
                onApplyClicked = { homeViewModel.sendAction(HomeAction.ApplyOrAddCarChangesClicked) },
                featureAvailability = (uiState.value.featureAvailability as? DataResult.Success)?.value,
                isLicenseCharacterSheetVisible = uiState.value.homeSheetsState.isLicenseCharacterSheetVisible,
                onLicensePlateCharacterSelectorVisibility = { isVisible ->
                    homeViewModel.sendAction(
                        option1 = HomeAction.ShowHideLicenseCharacterSheet(isVisible = isVisible),
                        option2 = HomeAction.OnLicensePlateCharacterTextFieldFocusChanged(isFocused = isVisible)
                    )
                },
                onVinHelperIconClicked = {
                    homeViewModel.sendAction(HomeAction.ShowVinHelperImageSheet)
                }
            )

            // Always composed, with visibility taken from isVinHelperImageSheetVisible. Dismissing
            // sends the same HomeAction.ShowVinHelperImageSheet that the VIN helper icon sends
            // from the add/update sheet.
            VinHelperImageSheet(
                visible = uiState.value.isVinHelperImageSheetVisible,
                dismissSheet = {
                    homeViewModel.sendAction(HomeAction.ShowVinHelperImageSheet)
                })

            // Confirming sends the hide and the delete as one group. When that group completes,
            // the selection sheet is hidden, the car list is requested again and the temporary car
            // is reset. After that second group completes, the current car is
            // selected again.
            DeleteCarSheet(visible = uiState.value.mainSheetType == HomeSheetType.DELETE_CAR,
                carLicensePlate = uiState.value.carForUpdating?.license,
                onCancelClicked = {
                    homeViewModel.sendActionPair(HomeAction.ShowHideDeleteCarSheetEvent(visibility = false),
                        HomeAction.ShowHideCarSelectionSheetEvent(
                            visibility = uiState.value.homeContentData.currentCar != null
                        )
                    )
                },
                onConfirmClicked = {
                    homeViewModel.sendActionGroup(HomeAction.ShowHideDeleteCarSheetEvent(visibility = false),
                        HomeAction.OnDeleteCarPressed,
                        onCompletion = {
                            homeViewModel.sendAction(HomeAction.ShowHideCarSelectionSheetEvent(visibility = false))
                            homeViewModel.sendActionGroup(HomeAction.RequestNewCarList,
                                HomeAction.ResetSelectedTemporaryCar,
                                onCompletion = {
                                    homeViewModel.state.value.homeContentData.currentCar?.carBoxData?.let {
                                        // The view model's state is read when the completion runs
                                        // (uiState is recomposed later). This picks up the car
                                        // that took a deleted car's place. If no car is selected by
                                        // then, nothing is sent.
                                        homeViewModel.sendAction(HomeAction.OnCarSelectedFromSheetEvent(it))
                                    }
                                }
                            )
                        }
                    )
                }
            )

            // Pressing delete on the only car shows this instead of the delete sheet.
            if (uiState.value.homeSheetsState.isDeleteLastCarWarningDialogVisible) CustomDialog(
                description = "حذف تنها پلاک ممکن نیست؛ ابتدا پلاک دیگری اضافه کنید.",
                onDismiss = { homeViewModel.toggleDeleteLastCarWarningDialogVisibility() },
            )

            // The server's dialog message: closing it (or its button, which then goes to the
            // button's target) marks it seen.
            uiState.value.dorbenorDialog?.takeIf { uiState.value.isDorbenorDialogVisible }?.let { dialog ->
                val onDismiss = { homeViewModel.event(HomeContract.Event.UpdateDorbenorDialogStatus(dialog.id)) }
                // Shown only when a dialog object exists and isDorbenorDialogVisible is true;
                // either one alone shows nothing. The window's dismiss request (back press or
                // outside tap) and the dialog's own dismiss share one lambda. It goes through
                // homeViewModel.event rather than sendAction and carries the dialog's id.
                Dialog(onDismissRequest = onDismiss) {
                    // A null button target leads to no navigation. A non-null target is passed as
                    // a route to navController.navigate.
                    DorbenorDialog(dialog, onDismiss) { target -> target?.let { navController.navigate(it) } }
                }
            }

            // The tile-list sheet of a "HomeTileList" tile: its own tiles, each pressed as a Home tile.
            BottomSheetTemplate(
                isVisible = uiState.value.mainSheetType == HomeSheetType.TILE_LIST,
                onOutsidePressed = { homeViewModel.hideMainBottomSheet() },
            ) {
                // Reads the parent tile stored in tilesListSheetParentTile. A missing title shows
                // an empty header instead of failing. The close button and an outside press both
                // call hideMainBottomSheet.
                CustomBottomSheetHeader(uiState.value.tilesListSheetParentTile.title?.text.orEmpty(), onClosePressed = { homeViewModel.hideMainBottomSheet() })
                // If the parent tile has no items, the sheet lists no tiles. Pressing a tile hides
                // the sheet first, then sends the same navigation action HomeBody uses for menu
                // items, with the pressed tile as the item.
                HomeTilesList(tiles = uiState.value.tilesListSheetParentTile.items ?: persistentListOf(), onHomeTileClicked = {
                    homeViewModel.hideMainBottomSheet()
                    homeViewModel.sendAction(HomeAction.HomeNavigationAction(item = it, navController = navController))
                })
            }

            // Like the next few sheets, this is composed only while mainSheetType matches, so its
            // visibility argument is the constant true. It leaves the screen only when
            // mainSheetType changes, which is what the hide action sent here asks the view model
            // to do.
            if (uiState.value.mainSheetType == HomeSheetType.LOGOUT) LogoutSheet(
                navController = navController,
                isLogoutSheetVisible = true,
                onHideLogoutSheet = {
                    homeViewModel.sendAction(HomeAction.OnShowHideLogoutSheet(visibility = false))
                })

            // The wallet's visibility callback forwards its value unchanged in
            // OnShowHideWalletSheet. onNavigateToWebView is passed through as is, with (title,
            // url) order kept; HomeBody's call above swaps the arguments.
            if (uiState.value.mainSheetType == HomeSheetType.WALLET) WalletSheet(isVisible = true,
                onVisibityChange = {
                    homeViewModel.sendAction(HomeAction.OnShowHideWalletSheet(visibility = it))
                },
                navController = navController,
                onNavigateToWebView = onNavigateToWebView
            )

            // The visibility value from the sheet is forwarded unchanged in
            // OnShowHideIntroductionToFriendsSheet.
            if (uiState.value.mainSheetType == HomeSheetType.INTRODUCTION_TO_FRIENDS) IntroductionToFriendsSheet(
                isVisible = true,
                onVisibilityChange = {
                    homeViewModel.sendAction(HomeAction.OnShowHideIntroductionToFriendsSheet(visibility = it))
                })

            // Pressing outside this sheet goes to the caller's callback, not to a view model
            // action. Closing it therefore depends on what the caller does.
            if (uiState.value.mainSheetType == HomeSheetType.GIFT_CODE) GiftCodeSheet(
                visible = true,
                onOutSidePressed = onGiftCodeSheetOutSidePressed
            )

            // The visibility value is ignored: any change sends the same OnShowHideContactUsSheet
            // action.
            if (uiState.value.mainSheetType == HomeSheetType.CONTACT_US) ContactUsSheet(
                isVisible = true,
                onVisibilityChange = {
                    homeViewModel.sendAction(HomeAction.OnShowHideContactUsSheet)
                }
            )

            // Like the other sheets above that get their view model with hiltViewModel(), this one
            // is composed only while it is visible.
            if (uiState.value.mainSheetType == HomeSheetType.ABOUT_US) {
                // As with Contact us, any visibility change, whatever its value, sends
                // OnShowHideAboutUsSheet.
                AboutUsSheet(
                    isVisible = true,
                    onVisibilityChange = {
                        homeViewModel.sendAction(HomeAction.OnShowHideAboutUsSheet)
                    },
                    navController = navController,
                )
            }

            // Every dialog in this block needs both a current car and the auto-pay information in
            // Success. Until both are there, none of them appear, even if its visibility flag is
            // already true.
            if (uiState.value.homeContentData.currentCar != null && uiState.value.autoPayInformation is UiState.Success) {
                // Dismissing sends isVisible = false for the freeway hint. The content gets the
                // uiState holder and the view model, not copied values, so it reads the current
                // state itself.
                if (uiState.value.homeSheetsState.isFreewayAutoPayHintDialogVisible) Dialog(
                    onDismissRequest = {
                        homeViewModel.sendAction(
                            option1 = HomeAction.OnShowFreewayAutoPayHintDialog(isVisible = false)
                        )
                    }
                ) { FreewayAutoPayHintContent(uiState = uiState, homeViewModel = homeViewModel) }

                // Works like the freeway hint above, but with the Tehran flag and
                // OnShowTehranAutoPayHintDialog(isVisible = false).
                if (uiState.value.homeSheetsState.isTehranAutoPayHintDialogVisible) Dialog(
                    onDismissRequest = {
                        homeViewModel.sendAction(
                            option1 = HomeAction.OnShowTehranAutoPayHintDialog(isVisible = false)
                        )
                    }
                ) { TehranAutoPayHintContent(uiState = uiState, homeViewModel = homeViewModel) }

                // Shown while isInsufficientWalletBalanceForAutoPayDialogVisible is true.
                // Dismissing sends the matching action with isVisible = false.
                if (uiState.value.homeSheetsState.isInsufficientWalletBalanceForAutoPayDialogVisible) Dialog(
                    onDismissRequest = {
                        homeViewModel.sendAction(
                            HomeAction.OnShowInsufficientWalletBalanceForAutoPayDialog(
                                isVisible = false
                            )
                        )
                    }
                ) {
                    // Gets the State holder rather than its value, so reads inside the content
                    // follow later state changes without this call being rebuilt.
                    InsufficientWalletContent(
                        uiState = uiState,
                        homeViewModel = homeViewModel
                    )
                }

                // Dismissing, whether from the window or from the content's own dismiss, goes to
                // the caller's onDismissRateStoreDialog. The rate action calls
                // onShowRateDialogAfterFirstPayment. Because of the enclosing guard, this dialog
                // also waits for a current car and Success auto-pay information.
                if (uiState.value.homeSheetsState.isRateStoreDialogVisible) Dialog(
                    onDismissRequest = onDismissRateStoreDialog
                ) {
                    // The content's two actions are wrapped in new lambdas that forward to the
                    // caller's callbacks.
                    RateStoreDialogContent(
                        onDismissRateStoreDialog = { onDismissRateStoreDialog() },
                        onRateToStore = { onShowRateDialogAfterFirstPayment() }
                    )
                }

                // The !! is covered by the enclosing currentCar != null check. A switch starts
                // checked when any car setting with its key has enabled set to true; if no setting
                // has the key, it starts off. For example, settings {automatic_freeway_payment,
                // enabled = true} and {automatic_tehran_payment, enabled = false} give freeway
                // checked and Tehran unchecked. Confirm calls the caller's suspend callback, and
                // cancel sends isVisible = false.
                if (uiState.value.homeSheetsState.isEnableAutoPayDialogVisible) TurnOnAutoPayDialog(
                    isFreewayChecked = uiState.value.homeContentData.currentCar!!.carSettings.any { it.key == "automatic_freeway_payment" && it.enabled },
                    isTehranChecked = uiState.value.homeContentData.currentCar!!.carSettings.any { it.key == "automatic_tehran_payment" && it.enabled },
                    onFreewaySwitchChange = {
                        homeViewModel.sendAction(
                            HomeAction.OnFreewayAutoPaySwitchToggled(
                                it
                            )
                        )
                    },
                    onTehranSwitchChange = { homeViewModel.sendAction(HomeAction.OnTehranAutoPaySwitchToggled(it)) },
                    onConfirmTurnOnPressed = onUpdateFreewayAndTehranAutoPayStatus,
                    onCancelPressed = {
                        homeViewModel.sendAction(HomeAction.OnShowTurnOnAutoPayDialog(isVisible = false))
                    })

                // Shown only while the flag is set and the dialog has not already been shown once.
                // On confirm, the wallet's top-up page opens. The same literal is used both as the
                // web view title and as the confirm button title.
                if (uiState.value.homeSheetsState.isChargeWalletDialogAfterEnablingAutoPayVisible && !uiState.value.homeSheetsState.isWalletDialogShownOnce) CustomDialog(
                    onDismiss = HomeScreenDismissChargeWalletDialog(homeViewModel),
                    onConfirm = HomeScreenChargeWalletTopUp(homeViewModel) { url, title -> onNavigateToWebView(title, url) },
                    showConfirmButton = true,
                    confirmButtonText = "شارژ کیف پول",
                    dismissible = true,
                    customContent = {
                        ChargeWalletDialog()
                    }
                )
            }
        }
    }
    }
}
