/*
 * Replays a HomeScreenContent call with every argument it was first given, callbacks included, so
 * the Composer can restart that call alone. Two flag words are carried because the call has more
 * parameters than one Int of change flags covers. The default value is the bitmask that tells
 * HomeScreenContent which parameters to fill with their defaults.
 */
package ir.dorbenor.home.presentation.screen

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

import ir.dorbenor.home.presentation.viewmodel.model.HomeContentData

// Recomposes HomeScreenContent with the arguments it was first called with.
class HomeScreenContentBody(
    private val modifier: Modifier,
    private val homeContentData: HomeContentData,
    private val visibleDialog: String,
    private val onCarBoxPageChanged: Function1<Int, Unit>,
    private val onEditLicensePress: Function2<Int, String, Unit>,
    private val onDeleteLicensePress: Function1<Int, Unit>,
    private val onOpenAddNewLicensePress: Function0<Unit>,
    private val onCompleteCarPriceInfoPress: Function0<Unit>,
    private val onActivateAutoPayPress: Function0<Unit>,
    private val onTryAgain: Function0<Unit>,
    private val onHomeTileClicked: Function1<Int, Unit>,
    private val onNavigateToRouteTarget: Function3<Int, Int, String, Unit>,
    private val onNavigateToScreen: Function1<Int, Unit>,
    private val onNavigateToWebView: Function2<String, String, Unit>,
    private val carAssistantIsScrolled: Function0<Unit>,
    private val carDebtsShortcutIsScrolled: Function0<Unit>,
    private val changed: Int,
    private val changed1: Int,
    private val default: Int
) : Function2<Composer, Int, Unit> {
    /**
     * num is not used; the flags are rebuilt from the captured values.
     */
    override fun invoke(composer: Composer, num: Int) {
        // Only the first flag word gets or 1, because the force bit lives in that word. changed1
        // only goes through updateChangedFlags. default is passed unchanged because it marks
        // defaulted parameters, not change state.
        HomeScreenContent(
            this.modifier,
            this.homeContentData,
            this.visibleDialog,
            this.onCarBoxPageChanged,
            this.onEditLicensePress,
            this.onDeleteLicensePress,
            this.onOpenAddNewLicensePress,
            this.onCompleteCarPriceInfoPress,
            this.onActivateAutoPayPress,
            this.onTryAgain,
            this.onHomeTileClicked,
            this.onNavigateToRouteTarget,
            this.onNavigateToScreen,
            this.onNavigateToWebView,
            this.carAssistantIsScrolled,
            this.carDebtsShortcutIsScrolled,
            composer,
            updateChangedFlags(this.changed or 1),
            updateChangedFlags(this.changed1),
            this.default
        )
    }
}
