/*
 * Packs the arguments of one composable call into a (Composer, Int) -> Unit object that can be
 * invoked later to rerun that call. A private classId picks the target, and only the two public
 * constructors set it. One stores HomeContentData and zero-argument callbacks with classId 0. The
 * other stores NotificationsContract.State and one-argument callbacks with classId 1. The untyped
 * fields hold either shape, and invoke casts them back to the shape its branch needs.
 */
package ir.dorbenor.home.presentation.screen.widget.carbox

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import ir.dorbenor.home.presentation.viewmodel.model.HomeContentData
import ir.dorbenor.notifications.presentation.NotificationsContent
import ir.dorbenor.notifications.presentation.NotificationsContract

// Shared recomposition lambda: classId 0 restarts HomeCarBox, any other value restarts NotificationsContent.
class HomeCarBoxLambda private constructor(
    private val classId: Int,
    private val homeContentData: Any?,
    private val onEditLicensePress: (Int, String) -> Unit,
    private val onDeleteLicensePress: (Int) -> Unit,
    private val onOpenAddNewLicensePress: () -> Unit,
    private val onCompleteCarPriceInfoPress: () -> Unit,
    // A () -> Unit for the car box, a one-argument callback for notifications.
    private val onActivateAutoPayPress: Function<Unit>,
    private val onCarBoxPageChanged: (Int) -> Unit,
    // A () -> Unit for the car box, a one-argument callback for notifications.
    private val onTryAgainClicked: Function<Unit>,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * This is the car box form. It sets classId to 0, so both Function<Unit> fields hold () ->
     * Unit callbacks.
     */
    constructor(
        homeContentData: HomeContentData?,
        onEditLicensePress: (Int, String) -> Unit,
        onDeleteLicensePress: (Int) -> Unit,
        onOpenAddNewLicensePress: () -> Unit,
        onCompleteCarPriceInfoPress: () -> Unit,
        onActivateAutoPayPress: () -> Unit,
        onCarBoxPageChanged: (Int) -> Unit,
        onTryAgainClicked: () -> Unit,
        changed: Int,
    ) : this(
        0,
        homeContentData,
        onEditLicensePress,
        onDeleteLicensePress,
        onOpenAddNewLicensePress,
        onCompleteCarPriceInfoPress,
        onActivateAutoPayPress,
        onCarBoxPageChanged,
        onTryAgainClicked,
        changed,
    )

    /**
     * This is the notifications form. It sets classId to 1 and reorders its parameters into the
     * shared field order, so each callback reaches NotificationsContent under the same name it was
     * given here.
     */
    constructor(
        homeState: NotificationsContract.State?,
        onDeleteLicensePress: (Int) -> Unit,
        onCarBoxPageChanged: (Int) -> Unit,
        onActivateAutoPayPress: (Int) -> Unit,
        onTryAgainClicked: (Int) -> Unit,
        onOpenAddNewLicensePress: () -> Unit,
        onCompleteCarPriceInfoPress: () -> Unit,
        onEditLicensePress: (Int, String) -> Unit,
        changed: Int,
    ) : this(
        1,
        homeState,
        onEditLicensePress,
        onDeleteLicensePress,
        onOpenAddNewLicensePress,
        onCompleteCarPriceInfoPress,
        onActivateAutoPayPress,
        onCarBoxPageChanged,
        onTryAgainClicked,
        changed,
    )

    /**
     * The function-type casts cannot be checked at runtime. They hold because each constructor
     * pairs its classId with matching callback types; a mismatched pairing would only fail when
     * that callback is called.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        composer: Composer,
        i: Int,
    ) {
        // Both branches forward the saved changed flags with bit 0 set, passed through
        // updateChangedFlags.
        when (this.classId) {
            0 -> HomeCarBox(
                homeContentData = this.homeContentData as HomeContentData?,
                onEditLicensePress = this.onEditLicensePress,
                onDeleteLicensePress = this.onDeleteLicensePress,
                onOpenAddNewLicensePress = this.onOpenAddNewLicensePress,
                onCompleteCarPriceInfoPress = this.onCompleteCarPriceInfoPress,
                onActivateAutoPayPress = this.onActivateAutoPayPress as () -> Unit,
                onCarBoxPageChanged = this.onCarBoxPageChanged,
                onTryAgainClicked = this.onTryAgainClicked as () -> Unit,
                composer = composer,
                changed = updateChangedFlags(this.changed or 1),
            )

            else -> NotificationsContent(
                this.homeContentData as NotificationsContract.State?,
                this.onDeleteLicensePress,
                this.onCarBoxPageChanged,
                this.onActivateAutoPayPress as (Int) -> Unit,
                this.onTryAgainClicked as (Int) -> Unit,
                this.onOpenAddNewLicensePress,
                this.onCompleteCarPriceInfoPress,
                this.onEditLicensePress,
                composer,
                updateChangedFlags(this.changed or 1),
            )
        }
    }
}
