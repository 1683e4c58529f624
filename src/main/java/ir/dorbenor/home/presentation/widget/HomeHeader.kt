/*
 * Draws the header from HomeContentData, using the map's values, in iteration order, as the
 * pager's pages. While there are no entries it shows a retry button if the car box failed, and a
 * loader otherwise. Once pages exist, two effects tie the pager to the caller: one scrolls to
 * carsInfo.forcedCurrentPage, and the other reports each new current page as a car id through
 * onCarBoxPageChanged. The auto-pay prompt and switches render only on the page whose car box id
 * equals selectedCar's.
 */
package ir.dorbenor.home.presentation.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import ir.dorbenor.core.domain.entity.FeatureAvailability
import ir.dorbenor.core.presentation.widget.CustomLoading
import ir.dorbenor.core.presentation.widget.LicenseComponent
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.presentation.widget.button.CustomFillButton
import ir.dorbenor.core.presentation.widget.button.CustomTextButton
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalDimensions
import ir.dorbenor.home.domain.entity.carBox.CarBoxItem
import ir.dorbenor.home.domain.entity.carBox.CarData
import ir.dorbenor.home.presentation.model.HomeHeaderState
import ir.dorbenor.home.presentation.viewmodel.model.HomeContentData
import kotlinx.coroutines.launch

/**
 * The top of Home: the drawer button with the unread-notification count, and the car box, a
 * pager of the user's cars (the add-new page last). A car's page shows its name and plate (a tap
 * on the plate opens the car switcher) and, while the header is expanded, the auto-pay switches
 * that the features allow; while none of them is on, a press offers to turn auto-pay on. Each page
 * that comes into view becomes the current car.
 */
@Composable
fun HomeHeader(
    state: HomeHeaderState,
    onDrawerButtonClicked: suspend () -> Unit,
    featureAvailability: FeatureAvailability,
    carsInfo: HomeContentData,
    selectedCar: CarBoxItem?,
    onCarBoxPageChanged: (Int) -> Unit,
    onAddCarButtonClicked: () -> Unit,
    onLicenseSelectorPressed: () -> Unit,
    onFreewayAutoPaySwitchToggled: (Boolean) -> Unit,
    onFreewayAutoPayHintButtonClicked: () -> Unit,
    onTehranAutoPaySwitchToggled: (Boolean) -> Unit,
    onTehranAutoPayHintButtonClicked: () -> Unit,
    onActivateAutoPayPress: () -> Unit,
    retryToFetchCars: () -> Unit,
) {
    // One padding value serves as the card's outer margin, its corner radius, its inner padding
    // and the gap between its rows.
    val padding = LocalDimensions.current.paddingLarge
    // Lets the suspend drawer callback be launched from the icon button's plain click.
    val scope = rememberCoroutineScope()
    // Page indices are positions in this list, and forcedCurrentPage is read as an index into it.
    val items = carsInfo.homeContentItems.values.toList()
    Column(modifier = Modifier.fillMaxWidth().background(LocalColors.current.iWhite)) {
        Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.fillMaxWidth()) {
            IconButton(onClick = { scope.launch { onDrawerButtonClicked() } }) {
                Icon(Icons.Filled.Menu, contentDescription = "menu")
            }
            // Without a count the label is empty but still takes up the row's remaining width.
            RTLText(text = carsInfo.notificationsCount?.let { "اعلان‌ها: $it" } ?: "", modifier = Modifier.weight(1f))
        }
        when {
            // The error shows the retry button only while no car is loaded; if cars are already
            // present, the pager stays.
            items.isEmpty() && carsInfo.carBoxError -> CustomFillButton(
                text = "تلاش مجدد", onClick = retryToFetchCars, modifier = Modifier.fillMaxWidth().padding(padding),
            )
            // An empty list without the error flag is treated as still loading.
            items.isEmpty() -> CustomLoading(isLoading = true)
            else -> {
                val pagerState = rememberPagerState { items.size }
                // A page forced with a new list is scrolled to before the pages are reported.
                LaunchedEffect(carsInfo.forcedCurrentPage, items.size) {
                    // Runs again when the forced page or the page count changes. items is
                    // non-empty here, so the clamp range is never empty, e.g. a forced 7 with 3
                    // pages scrolls to page 2. A null forced page leaves the pager where it is.
                    carsInfo.forcedCurrentPage?.let { pagerState.scrollToPage(it.coerceIn(0, items.size - 1)) }
                }
                // snapshotFlow emits the starting page and then each change, so the first visible
                // car is reported on entry and again whenever a new size restarts the effect.
                // getOrNull skips a page index that is out of range after the list shrinks.
                LaunchedEffect(pagerState, items.size) {
                    snapshotFlow { pagerState.currentPage }.collect { page ->
                        items.getOrNull(page)?.let { onCarBoxPageChanged(it.carData.carBoxData.id) }
                    }
                }
                // The pager composes pages lazily as they come into view, each from the entry at
                // that index.
                HorizontalPager(state = pagerState, modifier = Modifier.fillMaxWidth()) { page ->
                    val car = items[page].carData
                    Column(
                        modifier = Modifier.padding(padding).fillMaxWidth()
                            .background(LocalColors.current.iBackgroundColorDark, RoundedCornerShape(padding))
                            .padding(padding),
                        verticalArrangement = Arrangement.spacedBy(padding),
                    ) {
                        // The add-new page is recognised by the reserved CarData.AddNewItemId and
                        // shows only the add button.
                        if (car.carBoxData.id == CarData.AddNewItemId) {
                            CustomFillButton(text = "افزودن پلاک", onClick = onAddCarButtonClicked, modifier = Modifier.fillMaxWidth())
                        } else {
                            // The title falls back from the car's name to the car box title, then
                            // to an empty string.
                            RTLText(text = car.name ?: car.carBoxData.title ?: "", fontWeight = FontWeight.Bold)
                            LicenseComponent(
                                license = car.carBoxData.license,
                                modifier = Modifier.clickable(onClick = onLicenseSelectorPressed),
                            )
                            car.description?.let { RTLText(text = it) }
                            // The prompt needs all three conditions: this page is the selected
                            // car's, none of its settings is enabled (an empty settings list
                            // counts as none), and at least one auto-pay feature is available.
                            if (car.carBoxData.id == selectedCar?.carBoxData?.id && selectedCar.carSettings.none { it.enabled } &&
                                (featureAvailability.freewayAutoPay || featureAvailability.tehranAutoPay)) {
                                CustomTextButton(text = "فعال‌سازی پرداخت خودکار", onClick = onActivateAutoPayPress)
                            }
                            // Switches show only in the expanded state and only on the selected
                            // car's page; in the collapsed state the prompt above can still
                            // appear.
                            if (state == HomeHeaderState.Expanded && car.carBoxData.id == selectedCar?.carBoxData?.id) {
                                selectedCar.carSettings.forEach { setting ->
                                    when {
                                        // Settings are matched by their server key. A setting with
                                        // another key, or whose feature is off, draws nothing;
                                        // each switch reports to its own toggle and hint
                                        // callbacks.
                                        setting.key == "automatic_freeway_payment" && featureAvailability.freewayAutoPay -> AutoPaySwitch(
                                            setting.name, setting.enabled, onFreewayAutoPaySwitchToggled, onFreewayAutoPayHintButtonClicked,
                                        )
                                        setting.key == "automatic_tehran_payment" && featureAvailability.tehranAutoPay -> AutoPaySwitch(
                                            setting.name, setting.enabled, onTehranAutoPaySwitchToggled, onTehranAutoPayHintButtonClicked,
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
