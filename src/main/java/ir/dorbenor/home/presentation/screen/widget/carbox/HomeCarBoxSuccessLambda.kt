/*
 * Holds the arguments of one HomeCarBoxSuccess call and replays them each time it is invoked with
 * a Composer, so it can stand where a (Composer, Int) -> Unit block is expected. Nothing is
 * computed here: the list, the callbacks and forcedCurrentPage pass through unchanged, and only
 * the changed flags are adjusted.
 */
package ir.dorbenor.home.presentation.screen.widget.carbox

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import ir.dorbenor.home.presentation.viewmodel.model.HomeContentItem
import kotlinx.collections.immutable.ImmutableList

/**
 * classId is taken as given by the caller; unlike HomeCarBoxLambda, this class has no constructor
 * that fixes it.
 */
class HomeCarBoxSuccessLambda(
    private val homeContentItems: ImmutableList<HomeContentItem>,
    private val onEditLicensePress: (Int, String) -> Unit,
    private val onDeleteLicensePress: (Int) -> Unit,
    private val onOpenAddNewLicensePress: () -> Unit,
    private val onCompleteCarPriceInfoPress: () -> Unit,
    private val onActivateAutoPayPress: () -> Unit,
    private val onCarBoxPageChanged: (Int) -> Unit,
    private val forcedCurrentPage: Int?,
    private val changed: Int,
    private val classId: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(
        composer: Composer,
        i: Int,
    ) {
        // Every classId value leads to the same HomeCarBoxSuccess call with the same arguments.
        when (this.classId) {
            // changed has bit 0 set before updateChangedFlags, so a stored 0b110, for example, is
            // passed on as 0b111.
            0 -> HomeCarBoxSuccess(
                homeContentItems = this.homeContentItems,
                onEditLicensePress = this.onEditLicensePress,
                onDeleteLicensePress = this.onDeleteLicensePress,
                onOpenAddNewLicensePress = this.onOpenAddNewLicensePress,
                onCompleteCarPriceInfoPress = this.onCompleteCarPriceInfoPress,
                onActivateAutoPayPress = this.onActivateAutoPayPress,
                onCarBoxPageChanged = this.onCarBoxPageChanged,
                forcedCurrentPage = this.forcedCurrentPage,
                composer = composer,
                changed = updateChangedFlags(this.changed or 1),
            )

            else -> HomeCarBoxSuccess(
                homeContentItems = this.homeContentItems,
                onEditLicensePress = this.onEditLicensePress,
                onDeleteLicensePress = this.onDeleteLicensePress,
                onOpenAddNewLicensePress = this.onOpenAddNewLicensePress,
                onCompleteCarPriceInfoPress = this.onCompleteCarPriceInfoPress,
                onActivateAutoPayPress = this.onActivateAutoPayPress,
                onCarBoxPageChanged = this.onCarBoxPageChanged,
                forcedCurrentPage = this.forcedCurrentPage,
                composer = composer,
                changed = updateChangedFlags(this.changed or 1),
            )
        }
    }
}
