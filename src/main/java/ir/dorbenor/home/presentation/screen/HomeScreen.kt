package ir.dorbenor.home.presentation.screen

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import ir.dorbenor.app.presentation.AlertModel
import ir.dorbenor.core.domain.UiState
import ir.dorbenor.core.domain.entity.car.CarMainMenuButtonItem
import ir.dorbenor.core.presentation.util.BackHandler
import ir.dorbenor.core.presentation.util.ConfigStatusBar
import ir.dorbenor.core.presentation.util.rememberStateWithLifecycle
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.home.domain.entity.DrawerData
import ir.dorbenor.home.presentation.model.HomeHeaderState
import ir.dorbenor.home.presentation.viewmodel.HomeUiState
import ir.dorbenor.home.presentation.viewmodel.HomeViewModel
import kotlinx.coroutines.launch

@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun HomeScreen(
    model: HomeViewModel = hiltViewModel(),
    navController: NavController,
    paymentResult: String?,
    introductionFriends: String?,
    onNavigateToScreen: (route: String) -> Unit,
    onNavigateToWebView: (address: String, title: String) -> Unit,
    onNavigateToBrowser: (address: String) -> Unit,
    goToStoreAfterPaymentPressed: () -> Unit,
    ) {
    ConfigStatusBar()
    val focusManager = LocalFocusManager.current

    val state = rememberStateWithLifecycle(model.uiState)

    val context = LocalContext.current

    handleBackButton(
        state,
        model,
        context,
    )

    // This is recomputed only when one of these flags changes. Any open sheet hides the bottom
    // bar. `isAddUpdateCarSheetVisible` is a pair whose second value is the visibility.
    val checkBottomBarLocalConstraintsForVisibility by remember(state) {
        derivedStateOf {
            state.value.let {
                !it.isLicenseCharacterSheetVisible &&
                        !it.isAboutUsSheetVisible &&
                        !it.isLogoutSheetVisible &&
                        !it.isCarSelectionSheetVisible &&
                        !it.isContactUsSheetVisible &&
                        !it.isProfileSheetVisible &&
                        !it.isWalletSheetVisible &&
                        !it.isGiftCodeSheetVisible &&
                        !it.isLicenseCharacterSheetVisible &&
                        !it.isVinHelperImageSheetVisible &&
                        !it.isIntroductionToFriendsSheetVisible &&
                        !it.isAddUpdateCarSheetVisible.second &&
                        !it.isFeatureAvailabilityModificationSheetVisible
            }
        }
    }

    // The bottom bar is hidden only when the remote items loaded successfully and there are at
    // most one. For example, 0 or 1 items give false and 3 give true. Loading, error or null data
    // keep it visible.
    val checkBottomBarRemoteConstraintsForVisibility =
        if (state.value.bottomNavItems is UiState.Success) {
            state.value.bottomNavItems.value?.data?.size?.let {
                return@let it > 1
            } ?: true
        } else true

    val scaffoldState = rememberScaffoldState()
    val carsListState = rememberScrollState()

    val coroutineScope = rememberCoroutineScope()

    // The plain remember keeps this across recompositions but not across configuration changes.
    var currentHeaderState by remember { mutableStateOf(HomeHeaderState.Expanded) }

    val onLicenseSelectorPressed: () -> Unit = {
        model.toggleCarSelectionSheetVisibility()
        model.resetCarExpandedItems()
    }

    // While an earlier freeway switch request is still pending, new toggles are ignored.
    // `carsInfo.first!!` throws if no car is selected, so this switch must only be reachable with
    // a current car.
    val onFreewayAutoPaySwitchToggled: (Boolean) -> Unit = Freeway@{ freewaySwitchChecked ->
        if (model.uiState.value.isWaitingFreewaySwitchStatus) {
            return@Freeway
        }

        model.setCurrentCarFreewayAutoPaySwitchValue()

        if (freewaySwitchChecked)
            model.analyticsService.logAutoPayToggling("freeway", true)
        else
            model.analyticsService.logAutoPayToggling("freeway", false)

        val currentCar = model.uiState.value.carsInfo.first!!
        val updateCar =
            currentCar.copy(isFreewayAutoPayEnabled = freewaySwitchChecked)

        model.setCurrentCarFreewayAutoPaySwitchValue(
            currentCar,
            updateCar,
            freewaySwitchChecked
        )
    }

    val onFreewayHintButtonClicked: () -> Unit = {
        model.toggleFreewayAutoPayHintDialogVisibility()
    }

    // This mirrors the freeway handler. It ignores toggles while waiting and also needs a selected
    // car.
    val onTehranAutoPaySwitchToggled: (Boolean) -> Unit = Tehran@{ tehranSwitchChecked ->
        if (model.uiState.value.isWaitingTehranSwitchStatus) {
            return@Tehran
        }

        model.setCurrentCarTehranAutoPaySwitchValue()

        if (tehranSwitchChecked)
            model.analyticsService.logAutoPayToggling("tehran", true)
        else
            model.analyticsService.logAutoPayToggling("tehran", false)

        val currentCar = model.uiState.value.carsInfo.first!!
        val updatedCar = currentCar.copy(isTehranAutoPayEnabled = tehranSwitchChecked)

        model.setCurrentCarTehranAutoPaySwitchValue(updatedCar, tehranSwitchChecked)
    }

    val onTehranAutoPayHintButtonClicked: () -> Unit = {
        model.toggleTehranAutoPayHintDialogVisibility()
    }

    val fetchCarsCallback: () -> Unit = {
        model.fetchCars()
    }

    val onQuickItemClicked: (CarMainMenuButtonItem) -> Unit = { carMainMenuButtonItem ->
        model.onMenuItemClicked(
            "quick_item",
            carMainMenuButtonItem.routeType,
            carMainMenuButtonItem.goesTo,
            navController,
            carMainMenuButtonItem.title,
            carMainMenuButtonItem.attributionTracker,
        )
    }

    val onAddCarPressed: () -> Unit = {
        model.setAddUpdateCarSheetVisibilityTo(true)
    }

    // Focus is cleared before the sheet hides, so its text field does not keep focus.
    val onGiftCodeSheetOutSidePressed: () -> Unit = {
        focusManager.clearFocus()
        model.toggleGiftCodeSheetVisibility()
    }

    val onDismissRateStoreDialog: () -> Unit = {
        model.setRateStoreDialogVisibility(false)
    }

    // When the rate dialog is open, the order is: open the store, record that the first payment
    // passed, then hide the dialog. Otherwise it only hides the dialog.
    val onShowRateDialogAfterFirstPayment: () -> Unit = {
        if (state.value.isRateStoreDialogVisible) {
            goToStoreAfterPaymentPressed()
            model.storeFirstSuccessfulPaymentPassed()
            model.setRateStoreDialogVisibility(false)
        } else {
            onDismissRateStoreDialog()
        }
    }

    val onUpdateFreewayAndTehranAutoPayStatus: suspend () -> Unit = {
        model.onUpdateFreewayAndTehranAutoPayStatus()
    }

    // This is created once, and its callbacks write into the remembered header state.
    val nestedScrollConnection = remember {
        object : NestedScrollConnection {
            override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
                return Velocity.Zero
            }

            /**
             * Only scrolls that the child actually consumed count. Movement within 10 px either
             * way leaves the header as it is, so small jitter does not make it flicker. Returning
             * Offset.Zero gives the whole remaining delta back to the parent.
             */
            override fun onPostScroll(
                consumed: Offset,
                available: Offset,
                source: NestedScrollSource
            ): Offset {

                // کاربر دارد به بالا اسکرول می‌کند -> نمایش هدر بزرگ
                if (consumed.y > 10f) { // 10f یک آستانه کوچک است
                    if (currentHeaderState != HomeHeaderState.Expanded) {
                        currentHeaderState = HomeHeaderState.Expanded
                    }
                }
                // کاربر دارد به پایین اسکرول می‌کند -> پنهان کردن هدر بزرگ
                else if (consumed.y < -10f) {
                    if (currentHeaderState != HomeHeaderState.Collapsed) {
                        currentHeaderState = HomeHeaderState.Collapsed
                    }
                }
                return Offset.Zero
            }

            override suspend fun onPreFling(available: Velocity): Velocity {
                return Velocity.Zero
            }

            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                return Offset.Zero
            }

        }
    }

    // This is null until a menu with a fab exists for the current car.
    val fabState by remember(state) {
        derivedStateOf {
            state.value.mainMenus.getOrDefault(
                state.value.carsInfo.first?.id,
                null
            )?.value?.fab
        }
    }

    // With no entry for the current car id, or with no current car, this falls back to the menu
    // stored under key 1001. If that is missing too, it falls back to UiState.Empty.
    val menu by remember(state) {
        derivedStateOf {
            state.value.mainMenus.getOrDefault(
                state.value.carsInfo.first?.id,
                state.value.mainMenus.get(1001) ?: UiState.Empty
            )
        }
    }


    // `fabState!!` throws when there is no fab, so this must only run when the fab is shown.
    val onFabClick: () -> Unit = {
        model.onMenuItemClicked(
            "fab",
            fabState!!.routeType,
            fabState!!.goesTo,
            navController,
            fabState!!.title
        )
    }

    val closeDrawer: () -> Unit = {
        coroutineScope.launch { scaffoldState.drawerState.close() }
    }

    // The lambda is kept while the scaffold state and callback stay the same. `close()` suspends
    // until the drawer has closed, and only then does the web view open.
    val onIncreaseBalancePressed: suspend () -> Unit =
        remember<suspend () -> Unit>(scaffoldState, onNavigateToWebView) {
            {
                scaffoldState.drawerState.close()
                onNavigateToWebView(
                    "https://wallet.example/user/topup?app=true",
                    "شارژ کیف پول"
                )
            }
        }

    val onDisplaySheet: (String) -> Unit = {
        when (it) {
            "IntroductionToFriends" -> model.toggleIntroductionToFriendsSheetVisibility()

            "GiftCode" -> model.toggleGiftCodeSheetVisibility()

            "ContactUs" -> model.toggleContactUsSheetVisibility()

            "AboutUs" -> model.toggleAboutUsSheetVisibility()

            "Logout" -> model.toggleLogoutSheetVisibility()

            else -> {}
        }
    }

    // `closeDrawer` launches a separate coroutine, so navigation starts without waiting for the
    // drawer to finish closing. "Dialog" and unknown target types do nothing. A toast with null
    // text shows nothing.
    val onDrawerItemPressed: suspend (DrawerData) -> Unit = { drawerData ->
        closeDrawer()

        with(drawerData) {
            when (targetType) {
                "Page" -> onNavigateToScreen(targetName)
                "Sheet" -> onDisplaySheet(targetName)
                "Dialog" -> {}
                "WebView" -> onNavigateToWebView(targetName, title)
                "Browser" -> onNavigateToBrowser(targetName)
                "Toast" -> drawerData.toastText?.let {
                    model.showAlertUseCase.alertHandler.showAlertWithDuration(
                        AlertModel(message = it),
                        duration = 3500L
                    )
                }
            }
        }
    }

    // The effect restarts on every drawer open or close, but it fetches only on open. So each
    // opening reloads the profile and the drawer items.
    LaunchedEffect(scaffoldState.drawerState.isOpen) {
        if (scaffoldState.drawerState.isOpen) {
            model.fetchProfileData()
            model.fetchDrawerItems(false)
        }
    }

    // Layout is forced right-to-left whatever the device locale is, so start-anchored parts such
    // as the drawer sit on the right.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        Scaffold(
            scaffoldState = scaffoldState,
            drawerContent = {},
            drawerGesturesEnabled = true,
            drawerElevation = 24.dp,
            bottomBar = {},
            backgroundColor = LocalColors.current.iBackgroundColorDark,
            content = {}
        )
    }
}

/**
 * Each back press closes only the first open sheet or dialog in this priority order. The Activity
 * finishes only when nothing is open. A Context that is not an Activity makes the last press do
 * nothing.
 */
@Composable
fun handleBackButton(
    state: State<HomeUiState>,
    model: HomeViewModel,
    context: Context,
) {
    val focusManager = LocalFocusManager.current

    /** Back handler **/
    BackHandler {
        focusManager.clearFocus()

        if (state.value.isFeatureAvailabilityModificationSheetVisible) {
            model.toggleFeatureAvailabilityModificationSheet()
        } else if (state.value.isLicenseCharacterSheetVisible) {
            model.setCharacterLicenseSheetVisibility(false)
        } else if (state.value.isAddUpdateCarSheetVisible.second)
            model.setAddUpdateCarSheetVisibilityTo(false, null)
        else if (state.value.isDeleteCarSheetVisible.second)
            // The first value of the pair is passed back unchanged, so the toggle acts on the same
            // car.
            model.toggleDeleteCarSheetVisibility(state.value.isDeleteCarSheetVisible.first)
        else if (state.value.isCarSelectionSheetVisible) {
            model.toggleCarSelectionSheetVisibility()
        } else if (state.value.isFreewayAutoPayHintDialogVisible) {
            model.toggleFreewayAutoPayHintDialogVisibility()
        } else if (state.value.isTehranAutoPayHintDialogVisible) {
            model.toggleTehranAutoPayHintDialogVisibility()
        } else if (state.value.isInsufficientWalletBalanceForAutoPayDialogVisible) {
            model.toggleInsufficientWalletBalanceForAutoPayDialogVisibility()
        } else if (state.value.isLogoutSheetVisible) {
            model.toggleLogoutSheetVisibility()
        } else if (state.value.isProfileSheetVisible) {
            model.toggleProfileSheet()
        } else if (state.value.isWalletSheetVisible) {
            model.toggleWalletVisibility()
        } else if (state.value.isIntroductionToFriendsSheetVisible) {
            model.toggleIntroductionToFriendsSheetVisibility()
        } else if (state.value.isGiftCodeSheetVisible) {
            model.toggleGiftCodeSheetVisibility()
        } else {
            (context as? Activity)?.finish()
        }
    }
}
