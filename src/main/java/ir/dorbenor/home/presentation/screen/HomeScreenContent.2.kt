/*
 * Wraps the home screen's inner content in a class whose constructor captures every state holder,
 * callback, controller and scroll object it needs. The content can then be called like a function
 * that receives only PaddingValues. Each call forces a left-to-right layout direction and forwards
 * every captured value, unchanged and under the same parameter name, to HomeScreenInnerContent.
 * The class keeps no state of its own beyond these references. The suspend callback is handed on
 * as a value, not launched here.
 */
package ir.dorbenor.home.presentation.screen

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.navigation.NavController
import ir.dorbenor.core.domain.entity.ApiErrorBody
import ir.dorbenor.core.domain.UiState
import ir.dorbenor.core.domain.entity.car.CarMainMenu
import ir.dorbenor.core.domain.entity.car.CarMainMenuButtonItem
import ir.dorbenor.core.domain.entity.car.CarMainMenuFab
import ir.dorbenor.home.presentation.model.HomeHeaderState
import ir.dorbenor.home.presentation.viewmodel.HomeUiState
import ir.dorbenor.home.presentation.viewmodel.HomeViewModel

/**
 * Every constructor parameter is stored as a private read-only reference that is bound once at
 * construction. A caller that wants different callbacks, holders or a different dirty value must
 * build a new instance. Values inside the passed State and MutableState holders can still change
 * between invocations.
 */
internal class HomeScreenContent(
    private val onFabClick: () -> Unit,
    private val uiState: State<HomeUiState>,
    private val navController: NavController,
    private val onNavigateToWebView: (String?, String?) -> Unit,
    private val dirty: Int,
    private val onGiftCodeSheetOutSidePressed: () -> Unit,
    private val onDismissRateStoreDialog: () -> Unit,
    private val onUpdateFreewayAndTehranAutoPayStatus: suspend () -> Unit,
    private val scaffoldState: ScaffoldState,
    private val onAddCarPressed: () -> Unit,
    private val onLicenseSelectorPressed: () -> Unit,
    private val onFreewayAutoPaySwitchToggled: (Boolean) -> Unit,
    private val onFreewayHintButtonClicked: () -> Unit,
    private val onTehranAutoPaySwitchToggled: (Boolean) -> Unit,
    private val onTehranAutoPayHintButtonClicked: () -> Unit,
    private val fetchCarsCallback: () -> Unit,
    private val onQuickItemClicked: (CarMainMenuButtonItem) -> Unit,
    private val nestedScrollConnection: NestedScrollConnection,
    private val scrollState: ScrollState,
    private val currentHeaderState: MutableState<HomeHeaderState>,
    private val menu: State<UiState<CarMainMenu, ApiErrorBody>>,
    private val homeViewModel: HomeViewModel,
    private val fabState: State<CarMainMenuFab>,
    private val focusManager: FocusManager,
    private val onShowRateDialogAfterFirstPayment: () -> Unit,
) {
    /**
     * Declaring this as operator invoke lets an instance be used wherever a composable lambda of
     * shape (PaddingValues) -> Unit is expected.
     */
    @Composable
    operator fun invoke(it: PaddingValues) {
        // The home content is laid out left-to-right regardless of the locale.
        CompositionLocalProvider(
            LocalLayoutDirection provides LayoutDirection.Ltr
        ) {
            // Arguments are forwarded one-to-one by name. Because the provider wraps this call,
            // any descendant that reads LocalLayoutDirection sees Ltr unless it provides its own
            // direction.
            HomeScreenInnerContent(
                onFabClick = onFabClick,
                uiState = uiState,
                navController = navController,
                onNavigateToWebView = onNavigateToWebView,
                dirty = dirty,
                onGiftCodeSheetOutSidePressed = onGiftCodeSheetOutSidePressed,
                onDismissRateStoreDialog = onDismissRateStoreDialog,
                onUpdateFreewayAndTehranAutoPayStatus = onUpdateFreewayAndTehranAutoPayStatus,
                scaffoldState = scaffoldState,
                onAddCarPressed = onAddCarPressed,
                onLicenseSelectorPressed = onLicenseSelectorPressed,
                onFreewayAutoPaySwitchToggled = onFreewayAutoPaySwitchToggled,
                onFreewayHintButtonClicked = onFreewayHintButtonClicked,
                onTehranAutoPaySwitchToggled = onTehranAutoPaySwitchToggled,
                onTehranAutoPayHintButtonClicked = onTehranAutoPayHintButtonClicked,
                fetchCarsCallback = fetchCarsCallback,
                onQuickItemClicked = onQuickItemClicked,
                nestedScrollConnection = nestedScrollConnection,
                scrollState = scrollState,
                currentHeaderState = currentHeaderState,
                menu = menu,
                homeViewModel = homeViewModel,
                fabState = fabState,
                focusManager = focusManager,
                onShowRateDialogAfterFirstPayment = onShowRateDialogAfterFirstPayment,
            )
        }
    }
}
