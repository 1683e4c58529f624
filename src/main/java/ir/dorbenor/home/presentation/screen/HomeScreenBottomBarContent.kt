/*
 * Renders the home bottom bar for whichever car is selected, taking its buttons and visibility
 * from the UI state and the two visibility flags.
 */
package ir.dorbenor.home.presentation.screen

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import ir.dorbenor.home.domain.entity.carBox.CarData
import ir.dorbenor.home.domain.entity.homeStructure.HomeTileUiModel
import ir.dorbenor.home.presentation.viewmodel.HomeContract
import ir.dorbenor.home.presentation.widget.HomeBottomBar

internal class HomeScreenBottomBarContent(
    private val onItemClicked: (HomeTileUiModel) -> Unit,
    private val uiState: State<HomeContract.State>,
    private val scrollState: ScrollState,
    private val checkBottomBarRemoteConstraintsForVisibility: Boolean,
    private val checkBottomBarLocalConstraintsForVisibility: State<Boolean>
) {
    @Composable
    operator fun invoke() {
        HomeBottomBar(
            onItemClicked = onItemClicked,
            mainMenuButtonItems = uiState.value.homeContentData.homeContentItems[
                uiState.value.homeContentData.currentCar?.carBoxData?.id ?: CarData.AddNewItemId
            ]?.bottomBarItems,
            scrollState = scrollState,
            checkBottomBarConstraintsForVisibility = checkBottomBarLocalConstraintsForVisibility.value && checkBottomBarRemoteConstraintsForVisibility
        )
    }

}
