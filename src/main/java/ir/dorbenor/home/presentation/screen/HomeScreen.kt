/*
 * Builds the home screen as a right-to-left Compose Scaffold with a drawer, a bottom bar and the
 * main content, all reading one lifecycle-aware state from HomeViewModel. User input becomes
 * callbacks that either send events or actions to the view model or call the navigation lambdas
 * the caller passes in. Navigation effects from the view model go through the same route-target
 * dispatcher as local clicks. Opening the drawer reloads the profile and menu. A back press closes
 * the top-most open sheet or dialog in a fixed order before finishing the activity.
 */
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
import androidx.compose.runtime.collectAsState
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
import ir.dorbenor.core.data.repository.ProfileRepositoryImpl
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.UiState
import ir.dorbenor.core.domain.entity.car.CarMainMenuButtonItem
import ir.dorbenor.core.presentation.util.BackHandler
import ir.dorbenor.core.presentation.util.ConfigStatusBar
import ir.dorbenor.core.presentation.util.rememberStateWithLifecycle
import ir.dorbenor.core.presentation.widget.CustomDialog
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.home.domain.entity.DrawerData
import ir.dorbenor.home.domain.entity.carBox.CarData
import ir.dorbenor.home.presentation.model.HomeHeaderState
import ir.dorbenor.home.presentation.viewmodel.HomeAction
import ir.dorbenor.home.presentation.viewmodel.HomeContract
import ir.dorbenor.home.presentation.viewmodel.sendAction
import ir.dorbenor.home.presentation.viewmodel.handleFetchingMenu
import ir.dorbenor.home.presentation.viewmodel.fetchProfileData
import ir.dorbenor.home.presentation.viewmodel.onAutoPayItemSwitchPress
import ir.dorbenor.home.presentation.viewmodel.isWalletBalanceInsufficient
import ir.dorbenor.home.presentation.viewmodel.storeFirstSuccessfulPaymentPassed
import ir.dorbenor.home.presentation.viewmodel.model.HomeSheetType
import androidx.lifecycle.viewModelScope
import ir.dorbenor.home.presentation.viewmodel.HomeViewModel
import kotlinx.coroutines.launch

/**
 * The model defaults to the Hilt view model of the nearest ViewModelStoreOwner. The drawer, bottom
 * bar and content builders called below return composable lambdas, which are invoked on the spot.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun HomeScreen(
    model: HomeViewModel = hiltViewModel(),
    navController: NavController,
    paymentResult: String?,
    introductionFriends: String?,
    onNavigateToScreen: (route: String) -> Unit,
    onNavigateToWebView: (address: String, title: String) -> Unit,
    onLaunchBrowser: (address: String) -> Unit,
    goToStoreAfterPaymentPressed: () -> Unit,
    ) {
    ConfigStatusBar()
    val focusManager = LocalFocusManager.current

    // The callbacks below read state.value when they run rather than when they are created, so
    // each press sees the latest flags.
    val state = rememberStateWithLifecycle(model.state)

    // Kept so that a back press with nothing open can finish the host activity.
    val context = LocalContext.current

    // Registers the back handler on every composition; handleBackButton fixes the order in which
    // open layers are closed.
    handleBackButton(
        state,
        model,
        context,
    )

    // This is recomputed only when one of these flags changes. Any open sheet hides the bottom
    // bar.
    val checkBottomBarLocalConstraintsForVisibility = remember(state) {
        derivedStateOf {
            state.value.let {
                !it.homeSheetsState.isLicenseCharacterSheetVisible &&
                        it.mainSheetType == null &&
                        !it.homeSheetsState.isAddUpdateCarSheetVisible
            }
        }
    }

    // This is the remote rule: the bottom bar shows only when the current car's content has more
    // than one bottom bar item. Example: two items give true and one gives false. A missing
    // current car, no content entry for its id, or null items all fall back to true, while an
    // empty list gives false.
    val checkBottomBarRemoteConstraintsForVisibility =
        state.value.homeContentData.currentCar?.let { car ->
            state.value.homeContentData.homeContentItems[car.carBoxData.id]?.bottomBarItems?.size?.let {
                return@let it > 1
            }
        } ?: true

    val scaffoldState = rememberScaffoldState()
    // One scroll state is shared by the bottom bar and the content, so both follow the same scroll
    // position.
    val carsListState = rememberScrollState()

    val coroutineScope = rememberCoroutineScope()

    // Starts expanded. The nested scroll connection below switches it, and the content receives it
    // to pick the header's size.
    val currentHeaderState = remember { mutableStateOf(HomeHeaderState.Expanded) }

    val onLicenseSelectorPressed: () -> Unit = {
        model.event(HomeContract.Event.OnOpenMainBottomSheet(HomeSheetType.CAR_SELECTION))
    }

    // While an earlier switch request is still pending, new toggles are ignored.
    // `currentCar!!` throws if no car is selected, so this switch must only be reachable with
    // a current car.
    val onFreewayAutoPaySwitchToggled: (Boolean) -> Unit = Freeway@{ freewaySwitchChecked ->
        if (model.state.value.homeContentData.generalLoading) {
            return@Freeway
        }

        // The toggle is logged before the request is sent, so it is recorded even if the request
        // later fails.
        model.analyticsService.logAutoPayToggling("freeway", freewaySwitchChecked)

        val currentCar = model.state.value.homeContentData.currentCar!!

        // The switch request and the wallet check run in order in the composition's scope. The
        // balance is checked only after the switch call returns, and only when the switch was
        // turned on.
        coroutineScope.launch {
            // The string key tells the view model which of the car's auto-pay options to switch;
            // the Tehran callback follows the same path with its own key.
            model.onAutoPayItemSwitchPress(
                currentCar.carBoxData.id,
                "automatic_freeway_payment",
                freewaySwitchChecked
            )
            // Auto-pay pays from the wallet: turned on with an empty wallet, it asks for a charge.
            if (freewaySwitchChecked && model.isWalletBalanceInsufficient()) InsufficientWalletBalanceDialogToggle(model)()
        }
    }

    val onFreewayHintButtonClicked: () -> Unit = {
        model.toggleFreewayAutoPayHintDialogVisibility()
    }

    // This mirrors the freeway switch, with its own analytics label and auto-pay key, the same
    // loading guard and the same need for a selected car.
    val onTehranAutoPaySwitchToggled: (Boolean) -> Unit = Tehran@{ tehranSwitchChecked ->
        if (model.state.value.homeContentData.generalLoading) {
            return@Tehran
        }

        model.analyticsService.logAutoPayToggling("tehran", tehranSwitchChecked)

        val currentCar = model.state.value.homeContentData.currentCar!!

        coroutineScope.launch {
            model.onAutoPayItemSwitchPress(currentCar.carBoxData.id, "automatic_tehran_payment", tehranSwitchChecked)
            if (tehranSwitchChecked && model.isWalletBalanceInsufficient()) InsufficientWalletBalanceDialogToggle(model)()
        }
    }

    val onTehranAutoPayHintButtonClicked: () -> Unit = {
        model.toggleTehranAutoPayHintDialogVisibility()
    }

    // Called with no arguments, so fetchCarBoxItems runs with its default loading behaviour. In
    // contrast, the auto-pay confirmation passes showLoading = false.
    val fetchCarsCallback: () -> Unit = {
        model.fetchCarBoxItems()
    }

    // A route type and target from the server: a page, a web view or the browser.
    val onNavigateToRouteTarget: (String, String?, String?) -> Unit = { routeType, routeTarget, title ->
        when (routeType) {
            "Page", "Activity" -> routeTarget?.let(onNavigateToScreen)
            "WebView" -> routeTarget?.let { onNavigateToWebView(it, title ?: "") }
            "Browser" -> routeTarget?.let(onLaunchBrowser)
        }
    }

    // Quick items pass the enum name of their route type. Only the names Page, Activity, WebView
    // and Browser lead anywhere, and a null target does nothing.
    val onQuickItemClicked: (CarMainMenuButtonItem) -> Unit = { carMainMenuButtonItem ->
        onNavigateToRouteTarget(
            carMainMenuButtonItem.routeType.name,
            carMainMenuButtonItem.goesTo,
            carMainMenuButtonItem.title,
        )
    }

    val onAddCarPressed: () -> Unit = {
        model.sendAction(HomeAction.OnAddCarPressed)
    }

    // Focus is cleared before the sheet hides, so a focused gift code field does not keep focus
    // after the sheet is gone.
    val onGiftCodeSheetOutSidePressed: () -> Unit = {
        focusManager.clearFocus()
        model.hideMainBottomSheet()
    }

    val onDismissRateStoreDialog: () -> Unit = {
        model.setRateStoreDialogVisibility(false)
    }

    // If the rate dialog is still visible, this opens the store, records the first successful
    // payment in a coroutine and hides the dialog. Otherwise it only hides the dialog.
    val onShowRateDialogAfterFirstPayment: () -> Unit = {
        if (state.value.homeSheetsState.isRateStoreDialogVisible) {
            goToStoreAfterPaymentPressed()
            coroutineScope.launch { model.storeFirstSuccessfulPaymentPassed() }
            model.setRateStoreDialogVisibility(false)
        } else {
            onDismissRateStoreDialog()
        }
    }

    // Confirming the turn-on dialog closes it and reloads the car box; an empty wallet is then
    // offered a charge.
    val onUpdateFreewayAndTehranAutoPayStatus: suspend () -> Unit = {
        model.sendAction(HomeAction.OnShowTurnOnAutoPayDialog(isVisible = false))
        model.fetchCarBoxItems(showLoading = false)
        if (model.isWalletBalanceInsufficient()) model.sendAction(HomeAction.ChargeWalletDialogVisibilityEvent(visibility = true))
    }

    // Remembered once, so the same connection object lives across recompositions and keeps writing
    // to the remembered header state.
    val nestedScrollConnection = remember {
        object : NestedScrollConnection {
            /**
             * All four callbacks return zero, so this connection only watches scrolling and never
             * takes scroll distance or fling velocity from the child.
             */
            override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
                return Velocity.Zero
            }

            /**
             * Uses the distance the child has already consumed. A movement of 10 pixels or less
             * leaves the header unchanged. Example: consumed.y = 25 expands, -25 collapses and 5
             * changes nothing.
             */
            override fun onPostScroll(
                consumed: Offset,
                available: Offset,
                source: NestedScrollSource
            ): Offset {

                // کاربر دارد به بالا اسکرول می‌کند -> نمایش هدر بزرگ
                if (consumed.y > 10f) { // 10f یک آستانه کوچک است
                    if (currentHeaderState.value != HomeHeaderState.Expanded) {
                        currentHeaderState.value = HomeHeaderState.Expanded
                    }
                }
                // کاربر دارد به پایین اسکرول می‌کند -> پنهان کردن هدر بزرگ
                else if (consumed.y < -10f) {
                    if (currentHeaderState.value != HomeHeaderState.Collapsed) {
                        currentHeaderState.value = HomeHeaderState.Collapsed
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

    // The home content of the current car. With no current car, this falls back to the content
    // stored under the add-new item's id (-1); it is null until the car box has loaded.
    val menu = remember(state) {
        derivedStateOf {
            state.value.homeContentData.homeContentItems.getOrDefault(
                state.value.homeContentData.currentCar?.carBoxData?.id ?: CarData.AddNewItemId,
                state.value.homeContentData.homeContentItems[CarData.AddNewItemId]
            )
        }
    }

    // The drawer's wallet box shows the balance of the profile that each drawer opening reloads.
    val profile = (model.profileRepository as ProfileRepositoryImpl).profileFlow.collectAsState()

    // Closing runs in its own coroutine, so a caller goes on at once instead of waiting for the
    // drawer animation.
    val closeDrawer: () -> Unit = {
        coroutineScope.launch { scaffoldState.drawerState.close() }
    }

    // Remembered against the scaffold state and the web view callback, so it is rebuilt only when
    // either changes. It waits for the drawer to finish closing, then opens the wallet top-up page
    // in a web view with a fixed title.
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

    // Maps a drawer target name to a main bottom sheet. FeatureAvailabilityModification instead
    // runs the lambda returned by its toggle, and unknown names are ignored.
    val onDisplaySheet: (String) -> Unit = {
        when (it) {
            "IntroductionToFriends" -> model.event(HomeContract.Event.OnOpenMainBottomSheet(HomeSheetType.INTRODUCTION_TO_FRIENDS))

            "GiftCode" -> model.event(HomeContract.Event.OnOpenMainBottomSheet(HomeSheetType.GIFT_CODE))

            "ContactUs" -> model.event(HomeContract.Event.OnOpenMainBottomSheet(HomeSheetType.CONTACT_US))

            "AboutUs" -> model.event(HomeContract.Event.OnOpenMainBottomSheet(HomeSheetType.ABOUT_US))

            "Logout" -> model.event(HomeContract.Event.OnOpenMainBottomSheet(HomeSheetType.LOGOUT))

            "FeatureAvailabilityModification" -> FeatureAvailabilityModificationSheetToggle(model)()

            else -> {}
        }
    }

    // The drawer item of a "Dialog" press, shown as a dialog of its title and description.
    var drawerDialog by remember { mutableStateOf<DrawerData?>(null) }

    // `closeDrawer` launches a separate coroutine, so navigation starts without waiting for the
    // drawer to finish closing. Unknown target types do nothing. A toast with null text shows
    // nothing.
    val onDrawerItemPressed: suspend (DrawerData) -> Unit = { drawerData ->
        closeDrawer()

        with(drawerData) {
            // targetName serves as a route for Page, a sheet name for Sheet, and an address for
            // WebView and Browser. A Dialog press keeps the whole item so its title and
            // description can be shown.
            when (targetType) {
                "Page" -> onNavigateToScreen(targetName)
                "Sheet" -> onDisplaySheet(targetName)
                "Dialog" -> drawerDialog = drawerData
                "WebView" -> onNavigateToWebView(targetName, title)
                "Browser" -> onLaunchBrowser(targetName)
                "Toast" -> drawerData.toastText?.let {
                    model.showAlertUseCase.customAlert(
                        AlertModel(message = it)
                    )
                }
            }
        }
    }

    // Keyed on the open flag, so the effect restarts on each opening and closing but fetches only
    // when the drawer is open. The menu fetch is handed the view model's scope rather than this
    // effect's.
    LaunchedEffect(scaffoldState.drawerState.isOpen) {
        if (scaffoldState.drawerState.isOpen) {
            model.fetchProfileData()
            model.handleFetchingMenu(model.viewModelScope, showLoading = false)
        }
    }

    // Navigation that the view model asks for (a tile or a server route) goes through the
    // screen's callbacks.
    LaunchedEffect(model) {
        // Collection lasts while the screen stays composed with the same model, and effects other
        // than NavigateToRouteTarget are ignored here.
        model.effect.collect { effect ->
            if (effect is HomeContract.Effect.NavigateToRouteTarget) {
                onNavigateToRouteTarget(effect.routeType, effect.routeTarget, effect.title)
            }
        }
    }

    // The Scaffold and the drawer dialog are both laid out right to left, whatever the device's
    // own direction is.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        // The drawer builder runs in the drawer's column scope and gets the profile only when its
        // result is a Success, otherwise null. The content builder gets the Scaffold padding. Its
        // web view callback takes the title first, so the arguments are swapped before calling
        // onNavigateToWebView.
        Scaffold(
            scaffoldState = scaffoldState,
            drawerContent = {
                HomeScreenDrawerContent(state, (profile.value as? DataResult.Success)?.value, onDrawerItemPressed, onIncreaseBalancePressed)(this)
            },
            drawerGesturesEnabled = true,
            drawerElevation = 24.dp,
            bottomBar = {
                HomeScreenBottomBarContent(
                    { model.event(HomeContract.Event.OnHomeTileClicked(it)) },
                    state,
                    carsListState,
                    checkBottomBarRemoteConstraintsForVisibility,
                    checkBottomBarLocalConstraintsForVisibility,
                )()
            },
            backgroundColor = LocalColors.current.iBackgroundColorDark,
            content = {
                HomeScreenContent(
                    navController = navController,
                    uiState = state,
                    homeViewModel = model,
                    fetchCarsCallback = fetchCarsCallback,
                    menu = menu,
                    currentHeaderState = currentHeaderState,
                    focusManager = focusManager,
                    nestedScrollConnection = nestedScrollConnection,
                    scrollState = carsListState,
                    onQuickItemClicked = onQuickItemClicked,
                    scaffoldState = scaffoldState,
                    onAddCarPressed = onAddCarPressed,
                    onLicenseSelectorPressed = onLicenseSelectorPressed,
                    onFreewayAutoPaySwitchToggled = onFreewayAutoPaySwitchToggled,
                    onFreewayHintButtonClicked = onFreewayHintButtonClicked,
                    onTehranAutoPaySwitchToggled = onTehranAutoPaySwitchToggled,
                    onTehranAutoPayHintButtonClicked = onTehranAutoPayHintButtonClicked,
                    onUpdateFreewayAndTehranAutoPayStatus = onUpdateFreewayAndTehranAutoPayStatus,
                    onDismissRateStoreDialog = onDismissRateStoreDialog,
                    onGiftCodeSheetOutSidePressed = onGiftCodeSheetOutSidePressed,
                    onShowRateDialogAfterFirstPayment = onShowRateDialogAfterFirstPayment,
                    onNavigateToWebView = { title, url -> onNavigateToWebView(url, title) },
                    dirty = 0,
                )(it)
            }
        )
        // Shown over the Scaffold after a Dialog drawer item is pressed. Dismissing it clears the
        // stored item, which removes the dialog on the next composition.
        drawerDialog?.let { CustomDialog(title = it.title, description = it.description, onDismiss = { drawerDialog = null }) }
    }
}

/**
 * Installs a back handler that closes one layer per press. It checks, in this order, the license
 * character sheet, the add or update car sheet, the freeway and Tehran hint dialogs, the
 * insufficient balance dialog, the delete-last-car warning and the main sheet. With none of them
 * open, it finishes the host when the context is an Activity and otherwise does nothing.
 */
@Composable
fun handleBackButton(
    state: State<HomeContract.State>,
    model: HomeViewModel,
    context: Context,
) {
    val focusManager = LocalFocusManager.current

    /** Back handler **/
    BackHandler {
        // Runs on every back press before any layer is closed, so a focused text field loses focus
        // even when a sheet is then closed.
        focusManager.clearFocus()

        // Only the first matching layer closes. Example: with both the license sheet and a main
        // sheet open, the first press closes the license sheet and the second hides the main
        // sheet.
        if (state.value.homeSheetsState.isLicenseCharacterSheetVisible) {
            model.setCharacterLicenseSheetVisibility(false)
        } else if (state.value.homeSheetsState.isAddUpdateCarSheetVisible)
            model.setAddUpdateCarSheetVisibilityTo(false)
        else if (state.value.homeSheetsState.isFreewayAutoPayHintDialogVisible) {
            model.toggleFreewayAutoPayHintDialogVisibility()
        } else if (state.value.homeSheetsState.isTehranAutoPayHintDialogVisible) {
            model.toggleTehranAutoPayHintDialogVisibility()
        } else if (state.value.homeSheetsState.isInsufficientWalletBalanceForAutoPayDialogVisible) {
            model.toggleInsufficientWalletBalanceForAutoPayDialogVisibility()
        } else if (state.value.homeSheetsState.isDeleteLastCarWarningDialogVisible) {
            model.toggleDeleteLastCarWarningDialogVisibility()
        } else if (state.value.mainSheetType != null) {
            // The main bottom sheet (car selection, delete car, logout, wallet, gift code, ...)
            model.hideMainBottomSheet()
        } else {
            (context as? Activity)?.finish()
        }
    }
}
