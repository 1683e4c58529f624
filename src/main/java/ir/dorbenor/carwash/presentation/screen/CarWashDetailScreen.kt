/*
 * Shows a loading indicator until the car wash for carWashId is loaded, then its details above a
 * full-width button titled from the car wash's navigation button. The load runs in a
 * LaunchedEffect keyed on the id, so a new id loads again. Effects from the view model go to
 * CarWashDetailEffectHandler, which holds the context and onBackPressed. The page is laid out
 * right to left, and the top bar's back arrow is sent to the view model as an event rather than
 * calling onBackPressed directly.
 */
package ir.dorbenor.carwash.presentation.screen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import ir.dorbenor.carwash.presentation.component.CarWashDetailBottomBar
import ir.dorbenor.carwash.presentation.component.CarWashDetailContent
import ir.dorbenor.carwash.presentation.model.CarWashUiModel
import ir.dorbenor.carwash.presentation.viewmodel.CarWashDetailContract
import ir.dorbenor.carwash.presentation.viewmodel.CarWashDetailViewModel
import ir.dorbenor.core.presentation.util.collectInLaunchedEffect
import ir.dorbenor.core.presentation.widget.CustomLoading
import ir.dorbenor.core.presentation.widget.SimpleTopBar
import ir.dorbenor.core.presentation.widget.button.CustomFillButton

/** Route CarWashDetailScreen/{id}: one car wash, and a button that opens the navigation apps there. */
@Composable
fun CarWashDetailScreen(
    carWashId: String,
    viewModel: CarWashDetailViewModel = hiltViewModel(),
    onBackPressed: () -> Unit,
) {
    val state by viewModel.state.collectAsState()
    val context = LocalContext.current
    // CarWashDetailLoader is built with the view model and the id, then run in the effect's
    // coroutine scope.
    LaunchedEffect(carWashId) { CarWashDetailLoader(viewModel, carWashId)(this) }
    // The handler is remembered per context, so the onBackPressed captured when it was first built
    // is kept even if a new lambda is passed later.
    viewModel.effect.collectInLaunchedEffect(remember(context) { CarWashDetailEffectHandler(context, onBackPressed) })
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        Column(Modifier.fillMaxSize()) {
            SimpleTopBar(showBackButton = true, onBackClick = { viewModel.event(CarWashDetailContract.Event.OnBackPressed) })
            if (state.isLoading) {
                CustomLoading(Modifier.fillMaxSize())
            } else {
                // The content takes the remaining height, which keeps the button at the bottom.
                CarWashDetailContent(Modifier.weight(1f), state.carWash)
                CustomFillButton(
                    text = state.carWash.navigationButton.title,
                    onClick = CarWashDetailBottomBar({ item ->
                        item as CarWashUiModel
                        viewModel.event(CarWashDetailContract.Event.OnNavigationClicked(item.latitude, item.longitude))
                    }, state.carWash, 0),
                    modifier = Modifier.fillMaxWidth().padding(16.dp)
                )
            }
        }
    }
}
