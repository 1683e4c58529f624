/*
 * Holds one restart callback per composable call site. Each is a class implementing (Composer,
 * Int) -> Unit that stores the call's arguments, plus its changed and default bit masks, in
 * private vals. When the runtime reruns a scope, it calls invoke with a composer. Invoke then
 * forwards the stored arguments and that composer to the target composable, with the force bit
 * added to changed and the change bits rewritten by updateChangedFlags. The default mask goes
 * through as stored. The three Item classes carry no default mask and call the provider's Item
 * with index and key.
 */
package ir.dorbenor.core.presentation.widget.box

import androidx.compose.foundation.lazy.LazyListItemProviderImpl
import androidx.compose.foundation.lazy.grid.LazyGridItemProviderImpl
import androidx.compose.foundation.pager.PagerLazyLayoutItemProvider
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import ir.dorbenor.carwash.presentation.component.Content
import ir.dorbenor.docBag.presentation.screen.docBag.DocBagScreen
import ir.dorbenor.carService.presentation.carPrice.screen.carPriceDetail.widget.CarPriceInfoRow
import ir.dorbenor.signup.presentation.screen.SignUpScreen
import ir.dorbenor.core.presentation.util.PermissionLifecycleCheckerEffect
import ir.dorbenor.core.presentation.util.PermissionsLifecycleCheckerEffect
import ir.dorbenor.payment.presentation.widget.Badge
import ir.dorbenor.missionOnboarding.presentation.screen.MissionOnBoardingScreen
import ir.dorbenor.onBoarding.license.presentation.screen.OnBoardingLicenseScreen
import ir.dorbenor.policePenalty.presentation.screen.PolicePenaltyScreen
import ir.dorbenor.ticketing.presentation.ticketList.screen.NewTicketButtonContent
import ir.dorbenor.introductionToFriends.presentation.IntroductionToFriendsSheetContent
import ir.dorbenor.magazine.presentation.screen.articledetails.ArticlesDetailsTopInfo
import ir.dorbenor.carProfile.presentation.screen.carProfile.component.mainContent.MaintenanceHistoryItem
import ir.dorbenor.contactUs.presentation.ContactUsSheet
import ir.dorbenor.gasstation.presentation.component.Content
import ir.dorbenor.gasstation.presentation.component.LiveReportsListContent
import ir.dorbenor.assist.presentation.component.CarPriceItem
import ir.dorbenor.assist.presentation.component.MileageItem
import ir.dorbenor.carInfoSection.presentation.CarSectionContent
import ir.dorbenor.carService.presentation.road.component.ServiceTypeIconComponent
import ir.dorbenor.clearance.presenetation.screen.ClearanceScreen
import ir.dorbenor.core.presentation.widget.AlphabetItem
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavController
import com.google.accompanist.permissions.MutablePermissionState
import ir.dorbenor.assist.presentation.model.CarPriceData
import ir.dorbenor.assist.presentation.model.MileageData
import ir.dorbenor.carInfoSection.domain.model.CarSectionUiModel
import ir.dorbenor.carProfile.presentation.model.carProfile.MaintenanceHistoryItemUiModel
import ir.dorbenor.carService.domain.entities.carRoad.CarRoadIcon
import ir.dorbenor.carService.presentation.carPrice.screen.carPriceDetail.widget.CarAppearanceItem
import ir.dorbenor.carwash.presentation.model.CarWashUiModel
import ir.dorbenor.clearance.presenetation.viewModel.ClearanceViewModel
import ir.dorbenor.contactUs.presentation.ContactUsSheetViewModel
import ir.dorbenor.core.presentation.model.LicenseSize
import ir.dorbenor.core.presentation.model.car.CarUiModel
import ir.dorbenor.docBag.presentation.viewModel.DocumentBagViewModel
import ir.dorbenor.gasstation.presentation.model.GasStationUiModel
import ir.dorbenor.introductionToFriends.presentation.IntroductionToFriendsViewModel
import ir.dorbenor.magazine.presentation.model.ArticleDetailsUiModel
import ir.dorbenor.magazine.presentation.screen.articledetails.ArticleDetailsScreenKt
import ir.dorbenor.magazine.presentation.screen.selectcategories.SelectCategoriesContentKt
import ir.dorbenor.magazine.presentation.viewmodel.articledetails.ArticleDetailsViewModel
import ir.dorbenor.magazine.presentation.viewmodel.selectcategories.SelectCategoriesViewModel
import ir.dorbenor.missionOnboarding.presentation.viewmodel.MissionViewModel
import ir.dorbenor.onBoarding.license.presentation.viewModel.OnBoardingLicenseViewModel
import ir.dorbenor.onBoarding.signup.presentation.viewModel.SignUpViewModel
import ir.dorbenor.policePenalty.presentation.viewModel.PolicePenaltyViewModel
import kotlinx.collections.immutable.ImmutableList

/** Restart lambdas of recompose scopes. Each class re-invokes its composable with the captured arguments; the flags passed to invoke are ignored. */
class CarInfoBoxLambda_0_CarInfoBox(private val modifier: Modifier, private val car: CarUiModel, private val changed: Int, private val default: Int) : (Composer, Int) -> Unit {
    /**
     * Bit 0 of changed is the force bit, and or-ing it in stops CarInfoBox from skipping on this
     * rerun. updateChangedFlags then turns each argument's Different state into Same, because the
     * stored arguments are the ones the scope last ran with. Example: modifier marked Different
     * gives changed 0b100, or 1 makes 0b101, and updateChangedFlags yields 0b011, which is force
     * set and modifier Same. Static and Uncertain states pass through unchanged.
     */
    override fun invoke(composer: Composer, flags: Int) = CarInfoBox(modifier, car, composer, updateChangedFlags(changed or 1), default)
}
/**
 * Index and key are fixed when the object is built. In changed, each argument owns a 3-bit group
 * after the force bit, so index sits in bits 1 to 3 and key in bits 4 to 6.
 */
class CarInfoBoxLambda_1_Item(private val provider: LazyListItemProviderImpl, private val index: Int, private val key: Any, private val changed: Int) : (Composer, Int) -> Unit {
    /**
     * Only index, key, composer and changed reach Item, so there is no default mask to keep.
     */
    override fun invoke(composer: Composer, flags: Int) = provider.Item(index, key, composer, updateChangedFlags(changed or 1))
}
/**
 * Same shape as the list restart, but the receiver is the grid provider, so the grid's item at
 * index is the one rerun.
 */
class CarInfoBoxLambda_2_Item(private val provider: LazyGridItemProviderImpl, private val index: Int, private val key: Any, private val changed: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) = provider.Item(index, key, composer, updateChangedFlags(changed or 1))
}
/**
 * Here index is resolved by a pager's item provider rather than a list or grid provider.
 */
class CarInfoBoxLambda_3_Item(private val provider: PagerLazyLayoutItemProvider, private val index: Int, private val key: Any, private val changed: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) = provider.Item(index, key, composer, updateChangedFlags(changed or 1))
}
/**
 * permissionState and event are the two leading arguments, so default bit 0 (value 1) stands for
 * permissionState and bit 1 (value 2) for event. A set bit makes the effect use its own default
 * for that argument instead of the stored value.
 */
class CarInfoBoxLambda_4_PermissionState(private val permissionState: MutablePermissionState, private val event: Lifecycle.Event, private val changed: Int, private val default: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) = PermissionLifecycleCheckerEffect(permissionState, event, composer, updateChangedFlags(changed or 1), default)
}
/**
 * permissionsStates is held by reference. If a mutable list was passed and later changed, the
 * rerun sees its current contents.
 */
class CarInfoBoxLambda_5_PermissionsLifecycleCheckerEffect(private val permissionsStates: List<MutablePermissionState>, private val event: Lifecycle.Event, private val changed: Int, private val default: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) = PermissionsLifecycleCheckerEffect(permissionsStates, event, composer, updateChangedFlags(changed or 1), default)
}
/**
 * onClick is kept as the same function instance, so the rerun hands CarPriceItem the callback it
 * had before and a comparison against the previous value finds no change.
 */
class CarInfoBoxLambda_6_CarPriceItem(private val carPriceData: CarPriceData, private val onClick: () -> Unit, private val changed: Int, private val default: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) = CarPriceItem(carPriceData, onClick, composer, updateChangedFlags(changed or 1), default)
}
/**
 * Argument order must match MileageItem's parameters exactly, data first and callback second,
 * because the changed groups and default bits are positional.
 */
class CarInfoBoxLambda_7_MileageItem(private val mileageData: MileageData, private val onClick: () -> Unit, private val changed: Int, private val default: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) = MileageItem(mileageData, onClick, composer, updateChangedFlags(changed or 1), default)
}
/**
 * The modifier is the first argument here, so its default bit is bit 0 (value 1) and its change
 * bits are 1 to 3. section follows, with default bit 1 (value 2) and change bits 4 to 6.
 */
class CarInfoBoxLambda_8_CarSectionContent(private val modifier: Modifier, private val section: CarSectionUiModel, private val changed: Int, private val default: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) = CarSectionContent(modifier, section, composer, updateChangedFlags(changed or 1), default)
}
/**
 * Here the modifier comes second, so a call that left it to its default stores default = 2, while
 * in the car section restart the same omission stores 1.
 */
class CarInfoBoxLambda_9_MaintenanceHistoryItem(private val item: MaintenanceHistoryItemUiModel, private val modifier: Modifier, private val changed: Int, private val default: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) = MaintenanceHistoryItem(item, modifier, composer, updateChangedFlags(changed or 1), default)
}
class CarInfoBoxLambda_10_CarPriceInfoRow(private val carAppearanceItem: CarAppearanceItem, private val modifier: Modifier, private val changed: Int, private val default: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) = CarPriceInfoRow(carAppearanceItem, modifier, composer, updateChangedFlags(changed or 1), default)
}
class CarInfoBoxLambda_11_ServiceTypeIconComponent(private val type: CarRoadIcon, private val modifier: Modifier, private val changed: Int, private val default: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) = ServiceTypeIconComponent(type, modifier, composer, updateChangedFlags(changed or 1), default)
}
/**
 * Content is imported from both the car wash and the gas station packages. This call resolves to
 * the car wash one because item is typed CarWashUiModel.
 */
class CarInfoBoxLambda_12_access_Content(private val modifier: Modifier, private val item: CarWashUiModel, private val changed: Int, private val default: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) = Content(modifier, item, composer, updateChangedFlags(changed or 1), default)
}
/**
 * navController and clearanceViewModel are the instances given to the first call, so every rerun
 * reuses them. If default bit 1 (value 2) is set, ClearanceScreen evaluates its own default for
 * the view model and the stored one goes unused.
 */
class CarInfoBoxLambda_13_ClearanceScreen(private val navController: NavController, private val clearanceViewModel: ClearanceViewModel, private val changed: Int, private val default: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) = ClearanceScreen(navController, clearanceViewModel, composer, updateChangedFlags(changed or 1), default)
}
/**
 * The sheet receives the same onDismiss instance on every rerun, because the field is never
 * reassigned.
 */
class CarInfoBoxLambda_14_ContactUsSheet(private val viewModel: ContactUsSheetViewModel, private val onDismiss: () -> Unit, private val changed: Int, private val default: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) = ContactUsSheet(viewModel, onDismiss, composer, updateChangedFlags(changed or 1), default)
}
class CarInfoBoxLambda_15_DocBagScreen(private val viewModel: DocumentBagViewModel, private val onDismiss: () -> Unit, private val changed: Int, private val default: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) = DocBagScreen(viewModel, onDismiss, composer, updateChangedFlags(changed or 1), default)
}
/**
 * This is the second Content overload, chosen because item is typed GasStationUiModel. Swapping
 * the item types between this class and the car wash class would route each call to the other
 * package's Content.
 */
class CarInfoBoxLambda_16_access_Content(private val modifier: Modifier, private val item: GasStationUiModel, private val changed: Int, private val default: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) = Content(modifier, item, composer, updateChangedFlags(changed or 1), default)
}
/**
 * The list is star-projected, so its element type is not fixed here. This class never reads the
 * elements and passes the list to LiveReportsListContent untouched.
 */
class CarInfoBoxLambda_17_LiveReportsListContent(private val modifier: Modifier, private val liveReports: ImmutableList<*>, private val changed: Int, private val default: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) = LiveReportsListContent(modifier, liveReports, composer, updateChangedFlags(changed or 1), default)
}
class CarInfoBoxLambda_18_Badge(private val icon: String, private val modifier: Modifier, private val changed: Int, private val default: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) = Badge(icon, modifier, composer, updateChangedFlags(changed or 1), default)
}
class CarInfoBoxLambda_19_AlphabetItem(private val alphabet: String, private val size: LicenseSize, private val changed: Int, private val default: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) = AlphabetItem(alphabet, size, composer, updateChangedFlags(changed or 1), default)
}
/**
 * The view model comes first and onDismiss second. A default bit 0 (value 1) therefore refers to
 * the view model and bit 1 (value 2) to the callback.
 */
class CarInfoBoxLambda_20_IntroductionToFriendsSheetContent(private val viewModel: IntroductionToFriendsViewModel, private val onDismiss: () -> Unit, private val changed: Int, private val default: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) = IntroductionToFriendsSheetContent(viewModel, onDismiss, composer, updateChangedFlags(changed or 1), default)
}
class CarInfoBoxLambda_21_ArticlesDetailsTopInfo(private val modifier: Modifier, private val uiArticleData: ArticleDetailsUiModel, private val changed: Int, private val default: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) = ArticlesDetailsTopInfo(modifier, uiArticleData, composer, updateChangedFlags(changed or 1), default)
}
class CarInfoBoxLambda_22_ArticlesDetailsScreen(private val viewModel: ArticleDetailsViewModel, private val navigateBack: () -> Unit, private val changed: Int, private val default: Int) : (Composer, Int) -> Unit {
    /**
     * The function is reached through the class ArticleDetailsScreenKt, the holder of top-level
     * functions for its file, rather than by a direct import.
     */
    override fun invoke(composer: Composer, flags: Int) = ArticleDetailsScreenKt.ArticlesDetailsScreen(viewModel, navigateBack, composer, updateChangedFlags(changed or 1), default)
}
class CarInfoBoxLambda_23_SelectCategoriesScreen(private val viewModel: SelectCategoriesViewModel, private val onDismiss: () -> Unit, private val changed: Int, private val default: Int) : (Composer, Int) -> Unit {
    /**
     * The same qualified form applies here: SelectCategoriesScreen is called on
     * SelectCategoriesContentKt.
     */
    override fun invoke(composer: Composer, flags: Int) = SelectCategoriesContentKt.SelectCategoriesScreen(viewModel, onDismiss, composer, updateChangedFlags(changed or 1), default)
}
/**
 * navigateBack is replayed as the stored instance, and the view model reference does not change
 * across reruns.
 */
class CarInfoBoxLambda_24_MissionOnBoardingScreen(private val viewModel: MissionViewModel, private val navigateBack: () -> Unit, private val changed: Int, private val default: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) = MissionOnBoardingScreen(viewModel, navigateBack, composer, updateChangedFlags(changed or 1), default)
}
/**
 * footerContent already has the raw (Composer, Int) -> Unit shape of a composable slot and is
 * passed through as is. This class never invokes it, so its flags are set wherever
 * OnBoardingLicenseScreen calls it.
 */
class CarInfoBoxLambda_25_OnBoardingLicenseScreen(private val viewModel: OnBoardingLicenseViewModel, private val footerContent: (Composer, Int) -> Unit, private val changed: Int, private val default: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) = OnBoardingLicenseScreen(viewModel, footerContent, composer, updateChangedFlags(changed or 1), default)
}
/**
 * The view model is first and the NavController second, so default bit 0 (value 1) covers the view
 * model. The police penalty restart below uses the same layout.
 */
class CarInfoBoxLambda_26_SignUpScreen(private val viewModel: SignUpViewModel, private val navController: NavController, private val changed: Int, private val default: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) = SignUpScreen(viewModel, navController, composer, updateChangedFlags(changed or 1), default)
}
class CarInfoBoxLambda_27_PolicePenaltyScreen(private val viewModel: PolicePenaltyViewModel, private val navController: NavController, private val changed: Int, private val default: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) = PolicePenaltyScreen(viewModel, navController, composer, updateChangedFlags(changed or 1), default)
}
/**
 * onCloseClick comes before the modifier here, unlike the classes that take the modifier first.
 * That puts the modifier's change bits at 4 to 6 and its default bit at bit 1 (value 2).
 */
class CarInfoBoxLambda_28_NewTicketButtonContent(private val onCloseClick: () -> Unit, private val modifier: Modifier, private val changed: Int, private val default: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) = NewTicketButtonContent(onCloseClick, modifier, composer, updateChangedFlags(changed or 1), default)
}
