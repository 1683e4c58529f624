/*
 * Bundles the home content data and every car-box callback into one object with the shape of a
 * lazy list item's content function, so it can be handed over where the list expects item content.
 * Each invocation renders HomeCarBox and passes every stored value through unchanged. The item
 * scope, composer and trailing integer arguments are never read.
 */
package ir.dorbenor.home.presentation.screen.widget.homeStructure

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer

import ir.dorbenor.home.presentation.viewmodel.model.HomeContentData

internal class HomeCarBoxLambda(
    private val homeContentData: HomeContentData,
    private val onEditLicensePress: (licens: String, vin: String) -> Unit,
    private val onDeleteLicensePress: (licens: String) -> Unit,
    private val onOpenAddNewLicensePress: () -> Unit,
    private val onCompleteCarPriceInfoPress: () -> Unit,
    private val onActivateAutoPayPress: () -> Unit,
    private val onCarBoxPageChanged: (Int) -> Unit,
    private val onTryAgain: () -> Unit
) : (LazyItemScope, Composer, Int) -> Unit {

    override fun invoke(lazyItemScope: LazyItemScope, composer: Composer, int: Int) =
        HomeCarBox(
            homeContentData = homeContentData,
            onEditLicensePress = onEditLicensePress,
            onDeleteLicensePress = onDeleteLicensePress,
            onOpenAddNewLicensePress = onOpenAddNewLicensePress,
            onCompleteCarPriceInfoPress = onCompleteCarPriceInfoPress,
            onActivateAutoPayPress = onActivateAutoPayPress,
            onCarBoxPageChanged = onCarBoxPageChanged,
            onTryAgain = onTryAgain
        )
}
