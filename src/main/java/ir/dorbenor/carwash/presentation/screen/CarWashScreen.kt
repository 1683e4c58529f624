/*
 * Lists car washes from a paged flow, below a title, a search field and a map, all drawn from one
 * CarWashViewModel state. Every user action is sent as an event through a remembered dispatcher.
 * Location permission is tracked as a multiple-permissions state; once coarse and fine are both
 * granted, the current position goes to the view model. Effects go to CarWashScreenEffectHandler
 * together with the navigation callbacks, context, snackbar host, permission state, launcher and
 * dispatcher. A dialog asking the user to turn on location opens the system location settings on
 * confirm.
 */
package ir.dorbenor.carwash.presentation.screen

import android.content.Intent
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.compose.collectAsLazyPagingItems
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import ir.dorbenor.carwash.presentation.component.TitleBoxContent
import ir.dorbenor.carwash.presentation.model.CarWashUiModel
import ir.dorbenor.carwash.presentation.viewmodel.CarWashContract.Event
import ir.dorbenor.carwash.presentation.viewmodel.CarWashViewModel
import ir.dorbenor.core.presentation.util.collectInLaunchedEffect
import ir.dorbenor.core.presentation.widget.CustomDialog
import ir.dorbenor.core.presentation.widget.TextInput
import ir.dorbenor.core.presentation.widget.button.DorbenorButtonType
import ir.dorbenor.core.presentation.widget.button.ItollButton
import ir.dorbenor.core.presentation.widget.map.NeshanMap
import ir.dorbenor.core.presentation.widget.navbar.NavBar
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalTypography
import ir.dorbenor.core.theme.color
import ir.dorbenor.gasstation.presentation.screen.stationslist.getCurrentLocation

/** Car washes near the user: search, map with markers, and a list that opens a car wash or routes to it. */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun CarWashScreen(
    onBackPressed: () -> Unit,
    onNavigateToScreen: (String) -> Unit,
    viewModel: CarWashViewModel = hiltViewModel(),
) {
    val state by viewModel.state.collectAsState()
    // Collected into paging items, which the list below reads by count and index.
    val carWashes = state.carWashResponseFlow.collectAsLazyPagingItems()
    val context = LocalContext.current
    val snackBarHostState = remember { SnackbarHostState() }
    // Takes Any and is remembered per view model, so the same instance is passed to the handler
    // and to the list rows.
    val dispatcher: (Any) -> Unit = remember(viewModel) { { viewModel.event(it) } }
    // allPermissionsGranted is true only when both coarse and fine location are granted.
    val permissionState = rememberMultiplePermissionsState(
        listOf(android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION)
    )
    // Asks for several permissions at once and passes the result map to permissionsResultCallBack.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), permissionsResultCallBack)
    // Built anew on each recomposition, unlike the remembered dispatcher, so it always holds the
    // latest callbacks and states.
    val handler = CarWashScreenEffectHandler(onBackPressed, onNavigateToScreen, context, snackBarHostState, permissionState, launcher, dispatcher)
    // Once the permissions are granted, the list is searched again around the user's position.
    LaunchedEffect(permissionState.allPermissionsGranted) {
        // The effect also runs on first composition. The check skips it until the permissions are
        // granted, and a later grant changes the key and restarts it.
        if (permissionState.allPermissionsGranted) {
            getCurrentLocation(context) { dispatcher(Event.LocationReceived(it.latitude, it.longitude)) }
        }
    }
    viewModel.effect.collectInLaunchedEffect { handler.handle(it) }

    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        Scaffold(
            scaffoldState = rememberScaffoldState(snackbarHostState = snackBarHostState),
            snackbarHost = { SnackbarHost(it) },
            topBar = { NavBar(title = state.carWashPageDetail.title, onBack = { dispatcher(Event.OnBackPressed) }) },
        ) { padding ->
            LazyColumn(
                modifier = Modifier.padding(padding).fillMaxSize(),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                item {
                    Column(Modifier.padding(horizontal = 20.dp, vertical = 8.dp)) {
                        // TitleBoxContent is built with the page title and description, then
                        // invoked in place.
                        TitleBoxContent(state.carWashPageDetail.title, state.carWashPageDetail.description)()
                        TextInput(
                            value = state.query,
                            onValueChange = { dispatcher(Event.OnQueryChanged(it)) },
                            placeholder = { Text(state.carWashPageDetail.searchHintText) },
                            singleLine = true
                        )
                    }
                }
                item {
                    // The refresh flag, position and markers all come from state. A marker click
                    // sends that marker's gasStationId field.
                    NeshanMap(
                        modifier = Modifier.padding(horizontal = 20.dp),
                        refresh = state.refresh,
                        lat = state.latitude,
                        long = state.longitude,
                        markers = state.mapMarkers,
                        onPermissionClicked = { dispatcher(Event.OnPermissionClicked) },
                        onMarkerClicked = { dispatcher(Event.OnMarkerClicked(it.gasStationId)) }
                    )
                }
                // Reading carWashes[index] also tells the pager which item is in view. A slot that
                // is not loaded yet is null and draws nothing.
                items(carWashes.itemCount) { index ->
                    carWashes[index]?.let { CarWashListItem(it, dispatcher) }
                }
            }
        }
        // Confirm hides the dialog first and then opens the system location settings; dismiss only
        // hides it.
        if (state.isTurnOnLocationDialogVisible) {
            CustomDialog(
                description = "برای یافتن کارواش\u200cهای نزدیک، موقعیت مکانی را روشن کنید",
                onDismiss = { dispatcher(Event.SetTurnOnLocationDialogVisibility(false)) },
                onConfirm = {
                    dispatcher(Event.SetTurnOnLocationDialogVisibility(false))
                    context.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                },
                showConfirmButton = true
            )
        }
    }
}

/** One car wash: its name, distance and address, with the detail and routing buttons. */
@Composable
private fun CarWashListItem(item: CarWashUiModel, dispatcher: (Any) -> Unit) {
    // A bordered, rounded row. The texts take the remaining width and the two buttons keep their
    // own width at the end.
    Row(
        Modifier.padding(horizontal = 20.dp).fillMaxWidth().border(1.dp, LocalColors.current.iGrey04, RoundedCornerShape(12.dp)).padding(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(Modifier.weight(1f)) {
            // Each text's colour comes from the model and is converted through its color
            // extension.
            Text(item.titleText, color = item.titleColor.color, style = LocalTypography.current.contentSmallBold)
            Text(item.distanceText, color = item.distanceColor.color, style = LocalTypography.current.contentVerySmall)
            Text(item.address, color = item.addressColor.color, style = LocalTypography.current.contentVerySmall)
        }
        Column {
            // The detail button sends the car wash id, and the routing button sends its
            // coordinates, like the detail screen's button.
            ItollButton(text = item.detailButton.title, type = DorbenorButtonType.SECONDARY, fontSize = 12.sp, height = 32.dp,
                onClick = { dispatcher(Event.OnCarWashClicked(item.id)) })
            ItollButton(text = item.navigationButton.title, type = DorbenorButtonType.SECONDARY, fontSize = 12.sp, height = 32.dp,
                modifier = Modifier.padding(top = 8.dp), onClick = { dispatcher(Event.OnNavigationClicked(item.latitude, item.longitude)) })
        }
    }
}
