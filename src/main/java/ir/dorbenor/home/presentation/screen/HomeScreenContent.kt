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
import ir.dorbenor.core.domain.entity.ApiErrorBody
import ir.dorbenor.core.domain.UiState
import ir.dorbenor.core.domain.entity.car.CarMainMenu
import ir.dorbenor.core.domain.entity.car.CarMainMenuButtonItem
import ir.dorbenor.core.domain.entity.car.CarMainMenuFab
import ir.dorbenor.core.presentation.widget.CustomDialog
import ir.dorbenor.giftCode.presentation.GiftCodeSheet
import ir.dorbenor.home.presentation.model.HomeHeaderState
import ir.dorbenor.home.presentation.viewmodel.HomeAction
import ir.dorbenor.home.presentation.viewmodel.HomeUiState
import ir.dorbenor.home.presentation.viewmodel.HomeViewModel
import ir.dorbenor.home.presentation.widget.HomeBody
import ir.dorbenor.home.presentation.widget.HomeHeader
import ir.dorbenor.home.presentation.widget.sheet.AddUpdateCarSheet
import ir.dorbenor.home.presentation.widget.sheet.CarSelectionSheet
import ir.dorbenor.home.presentation.widget.sheet.DeleteCarSheet
import ir.dorbenor.home.presentation.widget.sheet.FeatureAvailabilityModificationSheet
import ir.dorbenor.home.presentation.widget.sheet.TurnOnAutoPayDialog
import ir.dorbenor.home.presentation.widget.sheet.VinHelperImageSheet
import ir.dorbenor.introductionToFriends.presentation.IntroductionToFriendsSheet
import ir.dorbenor.logout.presentation.widget.LogoutSheet
import ir.dorbenor.wallet.presentation.sheet.WalletSheet

/**
 * Renders the home screen from the given state holders. Every user action is either forwarded to
 * homeViewModel as a HomeAction or passed to one of the callbacks. The screen holds no state of
 * its own; visibility of every sheet and dialog comes from uiState.
 */
internal class HomeScreenContent(
    private val navController: NavController,
    private val fabState: State<CarMainMenuFab>,
    private val uiState: State<HomeUiState>,
    private val homeViewModel: HomeViewModel,
    private val fetchCarsCallback: () -> Unit,
    private val menu: State<UiState<CarMainMenu, ApiErrorBody>>,
    private val currentHeaderState: MutableState<HomeHeaderState>,
    private val onFabClick: () -> Unit,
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
    @Suppress("KotlinConstantConditions")
    @Composable
    operator fun invoke(it: PaddingValues) {
        // The home content is laid out left-to-right regardless of the locale.
        CompositionLocalProvider(
            LocalLayoutDirection provides LayoutDirection.Ltr
        ) {
        // Children are drawn in declaration order, so the FAB, sheets and dialogs declared after
        // the column are drawn over the header and body. Any child without its own alignment sits
        // at the bottom center.
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
            Column(
                modifier = Modifier.fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The header is composed only once featureAvailability is Success; the cast to
                // UiState.Success below relies on this check. With no selected car, the lookup key
                // is null and the car menu falls back to UiState.Empty.
                if (uiState.value.featureAvailability is UiState.Success) HomeHeader(
                    state = currentHeaderState.value,
                    headerImageUrlAndTheme = uiState.value.headerImageUrlAndTheme,
                    onDrawerButtonClicked = remember(scaffoldState) {
                        // Keyed on scaffoldState, so the suspend lambda is kept across
                        // recompositions and only rebuilt when a different scaffold state is
                        // passed in.
                        suspend { scaffoldState.drawerState.open() }
                    },
                    featureAvailability = (uiState.value.featureAvailability as UiState.Success).value,
                    userCityName = uiState.value.profile?.city?.name,
                    carsInfo = uiState.value.carsInfo.second,
                    selectedCar = uiState.value.carsInfo.first,
                    selectedCarMenu = uiState.value.mainMenus.getOrDefault(
                        uiState.value.carsInfo.first?.id, UiState.Empty
                    ),
                    onAddCarButtonClicked = onAddCarPressed,
                    onLicenseSelectorPressed = onLicenseSelectorPressed,
                    onFreewayAutoPaySwitchToggled = onFreewayAutoPaySwitchToggled,
                    onFreewayAutoPayHintButtonClicked = onFreewayHintButtonClicked,
                    onTehranAutoPaySwitchToggled = onTehranAutoPaySwitchToggled,
                    onTehranAutoPayHintButtonClicked = onTehranAutoPayHintButtonClicked,
                    retryToFetchCars = fetchCarsCallback,
                    onQuickItemClicked = onQuickItemClicked,
                )

                @Suppress("DEPRECATION") HomeBody(
                    nestedScrollConnection = nestedScrollConnection,
                    scrollState = scrollState,
                    menu = menu.value,
                    onNavigateToDriverBehaviorScoreMenuInfoSheet = {
                        homeViewModel.sendAction(
                            HomeAction.OnShowDriverBehaviorScoreInfoSheetIfUserIsFirstTime(navController = navController)
                        )
                    },
                    onNavigateToMenuItem = { item, _ ->
                        homeViewModel.sendAction(
                            HomeAction.HomeNavigationAction(item = item, navController = navController)
                        )
                    }
                )
            }

            // Declared after the column so it is drawn over the body at the bottom center.
            HomeFab(
                state = fabState.value,
                onFabKtxClick = onFabClick
            )

            // The sheet is composed only when featureAvailability holds a value; the !! below
            // relies on that check.
            if (uiState.value.featureAvailability.value != null) FeatureAvailabilityModificationSheet(
                isVisible = uiState.value.isFeatureAvailabilityModificationSheetVisible,
                onDismissed = {
                    homeViewModel.sendAction(
                        HomeAction.ShowHideFeatureAvailabilityModificationSheetEvent(
                            visibility = false
                        )
                    )
                },
                featureAvailability = uiState.value.featureAvailability.value!!,
                onReportBugOrProvideSuggestionsClicked = {
                    homeViewModel.sendAction(HomeAction.ShowReportBugBottomSheet)
                })

            // Composed only when the car list has loaded and a car is selected; the cast of
            // carsInfo.second relies on the first condition.
            if (uiState.value.carsInfo.second is UiState.Success && uiState.value.carsInfo.first != null) CarSelectionSheet(
                selectedCar = uiState.value.carsInfo.first,
                visible = uiState.value.isCarSelectionSheetVisible,
                cars = (uiState.value.carsInfo.second as UiState.Success).value,
                onAddCarClicked = {
                    homeViewModel.sendAction(HomeAction.OnAddCarPressed)
                },
                onEditCarPressed = {
                    homeViewModel.sendActionPair(HomeAction.ShowHideAddUpdateCarSheetEvent(visibility = true),
                        HomeAction.SetCarDataForUpdating(it)
                    )
                },
                onDeleteCarClicked = {
                    homeViewModel.sendActionPair(HomeAction.ShowHideDeleteCarSheetEvent(visibility = true),
                        HomeAction.SetCarDataForUpdating(it)
                    )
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

            // Composed only while visible, so the sheet leaves composition and drops its local
            // state when hidden; visible is therefore always true inside this branch. Dismissing
            // clears focus first, so no text field keeps focus once the sheet goes, then switches
            // back to the car selection sheet.
            if (uiState.value.isAddUpdateCarSheetVisible.second) AddUpdateCarSheet(
                carForAddingOrUpdating = uiState.value.isAddUpdateCarSheetVisible.first,
                visible = uiState.value.isAddUpdateCarSheetVisible.second,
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
                featureAvailability = uiState.value.featureAvailability.value,
                isLicenseCharacterSheetVisible = uiState.value.isLicenseCharacterSheetVisible,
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

            VinHelperImageSheet(
                visible = uiState.value.isVinHelperImageSheetVisible,
                dismissSheet = {
                    homeViewModel.sendAction(HomeAction.ShowVinHelperImageSheet)
                })

            // Confirming sends the hide and the delete as one group. When that group completes,
            // the selection sheet is hidden, the car list is requested again and the temporary car
            // is reset. After that second group completes, the car now in carsInfo.first is
            // selected again.
            DeleteCarSheet(visible = uiState.value.isDeleteCarSheetVisible.second,
                carLicensePlate = uiState.value.isDeleteCarSheetVisible.first?.license,
                onCancelClicked = {
                    homeViewModel.sendActionPair(HomeAction.ShowHideDeleteCarSheetEvent(visibility = false),
                        HomeAction.ShowHideCarSelectionSheetEvent(
                            visibility = uiState.value.carsInfo.second is UiState.Success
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
                                    uiState.value.carsInfo.first?.let {
                                        // uiState.value is read when the completion runs, not when
                                        // the sheet was composed. This picks up the selection as
                                        // it stands after the new car list is in place. If no car
                                        // is selected by then, nothing is sent.
                                        homeViewModel.sendAction(HomeAction.OnCarSelectedFromSheetEvent(it))
                                    }
                                }
                            )
                        }
                    )
                }
            )

            LogoutSheet(
                navController = navController,
                isLogoutSheetVisible = uiState.value.isLogoutSheetVisible,
                onHideLogoutSheet = {
                    homeViewModel.sendAction(HomeAction.OnShowHideLogoutSheet(visibility = false))
                })

            WalletSheet(isVisible = uiState.value.isWalletSheetVisible,
                onVisibityChange = {
                    homeViewModel.sendAction(HomeAction.OnShowHideWalletSheet(visibility = it))
                },
                navController = navController,
                onNavigateToWebView = onNavigateToWebView
            )

            IntroductionToFriendsSheet(
                isVisible = uiState.value.isIntroductionToFriendsSheetVisible,
                onVisibilityChange = {
                    homeViewModel.sendAction(HomeAction.OnShowHideIntroductionToFriendsSheet(visibility = it))
                })

            GiftCodeSheet(
                visible = uiState.value.isGiftCodeSheetVisible,
                onOutSidePressed = onGiftCodeSheetOutSidePressed
            )

            ContactUsSheet(
                isVisible = uiState.value.isContactUsSheetVisible,
                onVisibilityChange = {
                    homeViewModel.sendAction(HomeAction.OnShowHideContactUsSheet)
                }
            )

            // Unlike the other sheets above, which stay composed and take a visibility flag, this
            // one is composed only while it is visible.
            if (uiState.value.isAboutUsSheetVisible) {
                AboutUsSheet(
                    isVisible = uiState.value.isAboutUsSheetVisible,
                    onVisibilityChange = {
                        homeViewModel.sendAction(HomeAction.OnShowHideAboutUsSheet)
                    },
                    navController = navController,
                )
            }

            // Every dialog in this block needs both the car list and the auto-pay information in
            // Success. Until both have loaded, none of them appear, even if its visibility flag is
            // already true.
            if (uiState.value.carsInfo.second is UiState.Success && uiState.value.autoPayInformation is UiState.Success) {
                if (uiState.value.isFreewayAutoPayHintDialogVisible) Dialog(
                    onDismissRequest = {
                        homeViewModel.sendAction(
                            option1 = HomeAction.OnShowFreewayAutoPayHintDialog(isVisible = false)
                        )
                    }
                ) { FreewayAutoPayHintContent(uiState = uiState, homeViewModel = homeViewModel) }

                if (uiState.value.isTehranAutoPayHintDialogVisible) Dialog(
                    onDismissRequest = {
                        homeViewModel.sendAction(
                            option1 = HomeAction.OnShowTehranAutoPayHintDialog(isVisible = false)
                        )
                    }
                ) { TehranAutoPayHintContent(uiState = uiState, homeViewModel = homeViewModel) }

                if (uiState.value.isInsufficientWalletBalanceForAutoPayDialogVisible) Dialog(
                    onDismissRequest = {
                        homeViewModel.sendAction(
                            HomeAction.OnShowInsufficientWalletBalanceForAutoPayDialog(
                                isVisible = false
                            )
                        )
                    }
                ) {
                    InsufficientWalletContent(
                        uiState = uiState,
                        homeViewModel = homeViewModel
                    )
                }

                if (uiState.value.isRateStoreDialogVisible) Dialog(
                    onDismissRequest = onDismissRateStoreDialog
                ) {
                    RateStoreDialogContent(
                        onDismissRateStoreDialog = { onDismissRateStoreDialog() },
                        onRateToStore = { onShowRateDialogAfterFirstPayment() }
                    )
                }

                if (uiState.value.isTurnOnAutoPayDialogVisible) TurnOnAutoPayDialog(
                    isFreewayChecked = uiState.value.freewayAutoPaySwitchStatus,
                    isTehranChecked = uiState.value.tehranAutoPaySwitchStatus,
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
                // On confirm, nextUrl is read from homeViewModel.uiState at click time rather than
                // from the uiState passed in. The same literal is used both as the web view title
                // and as the confirm button title.
                if (uiState.value.isChargeWalletDialogAfterEnablingAutoPayVisible && !uiState.value.isWalletDialogShownOnce) CustomDialog(
                    onDismiss = {
                        homeViewModel.sendAction(
                            option1 = HomeAction.ChargeWalletDialogVisibilityEvent(visibility = false)
                        )
                    },
                    onConfirm = {
                        homeViewModel.sendAction(
                            option1 = HomeAction.ChargeWalletDialogVisibilityEvent(visibility = false)
                        )
                        onNavigateToWebView(
                            "شارژ کیف پول",
                            homeViewModel.uiState.value.insufficientWalletBalanceDialogInformation.nextUrl
                        )
                    },
                    dontShowAgain = true,
                    dontShowAgainVisibility = false,
                    confirmTitle = "شارژ کیف پول",
                    dismissible = true,
                    isCancellable = false,
                    dialogComposable = {
                        dialogContent()
                    }
                )
            }
        }
    }
    }
}
