/*
 * Builds the content of one pager page from its index. A page whose item id is -1 gets the
 * add-new-license card, and every other page gets a CarBoxItem. Either card is marked as swiped
 * when its index matches the pager's current scroll page. One shared MutableIntState decides which
 * license menu is shown, so only a page whose id matches it shows its menu.
 */
package ir.dorbenor.home.presentation.screen.widget.carbox

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableIntState
import ir.dorbenor.home.presentation.viewmodel.model.HomeContentItem
import kotlinx.collections.immutable.ImmutableList

internal class HomeCarBoxSuccessPagerItem(
    private val pagerState: PagerState,
    private val openMenuItemId: MutableIntState,
    private val onDismissLicenseMenu: () -> Unit,
    private val onCompleteCarPriceInfoPress: () -> Unit,
    private val onActivateAutoPayPress: () -> Unit,
    private val onOpenAddNewLicensePress: () -> Unit,
    private val onOpenLicenseMenu: (String) -> Unit,
    private val onDeleteLicensePress: (Int) -> Unit,
    private val onEditLicensePress: (Int, String) -> Unit,
    private val homeContentItems: ImmutableList<HomeContentItem>,
) : Function4<PagerScope, Int, Composer, Int, Unit> {
    override fun invoke(
        pagerScope: PagerScope,
        index: Int,
        composer: Composer,
        int: Int,
    ) {
        // An id of -1 marks the trailing "add new license" page.
        if (homeContentItems[index].carData.carBoxData.id != -1) {
            composer as ComposerImpl
            // Each branch opens its own replaceable group with a distinct key and closes it before
            // returning. This keeps the composer balanced, and a page that switches between the
            // two cards does not reuse the other card's slots.
            composer.startReplaceableGroup(161667638)
            // For example, with openMenuItemId at 12 and ids [7, 12, -1], page 1 shows its menu,
            // page 0 does not, and page 2 takes the add-new branch.
            CarBoxItem(
                isSwiped = (index == pagerState.scrollPosition.currentPage),
                carBoxData = homeContentItems[index].carData,
                onOpenLicenseMenu = onOpenLicenseMenu,
                isMenuVisible = openMenuItemId.intValue == homeContentItems[index].carData.carBoxData.id,
                onDismissLicenseMenu = onDismissLicenseMenu,
                onEditLicensePress = onEditLicensePress,
                onDeleteLicensePress = onDeleteLicensePress,
                onCompleteCarPriceInfoPress = onCompleteCarPriceInfoPress,
                onActivateAutoPayPress = onActivateAutoPayPress,
                composer = composer,
                changed = 0x6c00,
            )
            composer.end(false)
        } else {
            composer as ComposerImpl
            composer.startReplaceableGroup(161668396)
            CarBoxItemAddNewLicense(
                isSwiped = (index == pagerState.scrollPosition.currentPage),
                onOpenAddNewLicensePress = onOpenAddNewLicensePress,
                composer = composer,
                changed = 0,
            )
            composer.end(false)
        }
    }
}
