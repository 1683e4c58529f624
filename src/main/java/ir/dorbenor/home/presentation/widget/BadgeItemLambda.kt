/*
 * Stores the arguments of one composable call so the call can be made again with a given Composer.
 * A constructor fills three untyped argument slots, the caller's changed flags, a defaults mask
 * and a classId. When invoked as a two-argument function with a Composer and a boxed int, the
 * object forwards to the typed invoke. That method picks the target composable by classId and
 * casts each slot to the parameter type the target expects. What each slot holds is fixed only by
 * the branch that reads it, so the stored values must match the classId. All fields are vals, so
 * repeated invocations repeat the same call.
 */
package ir.dorbenor.home.presentation.widget

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import ir.dorbenor.logout.presentation.widget.LogoutSheet
import ir.dorbenor.profile.presentation.screen.ProfileScreen
import ir.dorbenor.insurancecounseling.presentation.screen.InsuranceCounselingContent
import ir.dorbenor.marketView.presentation.component.widget.FormattedPriceText
import ir.dorbenor.missionOnboarding.presentation.component.MissionHeader
import ir.dorbenor.onBoarding.carInfo.presentation.screen.OnBoardingCarInfoScreen
import ir.dorbenor.docBag.presentation.screen.setPassword.SetPasswordContent
import ir.dorbenor.gasstation.presentation.component.LiveReportsListBox
import ir.dorbenor.home.presentation.screen.sheet.picker.CarPricePickerSheetContent
import ir.dorbenor.gasstation.presentation.component.GasStationDialog
import ir.dorbenor.gasstation.presentation.screen.intro.GasStationIntroPageScreen
import ir.dorbenor.history.presentation.screen.HistoryScreenSuccess
import ir.dorbenor.home.presentation.screen.widget.banner.BannerItem
import ir.dorbenor.insurancecounseling.presentation.screen.InsuranceCounselingScreen
import ir.dorbenor.payment.presentation.widget.DiscountRow
import androidx.compose.ui.Modifier
import androidx.navigation.NavController


import ir.dorbenor.carService.presentation.carPrice.viewModel.PickerSheetViewModel
import ir.dorbenor.core.presentation.model.ui.TextUiModel
import ir.dorbenor.docBag.presentation.viewModel.setPassword.SetPasswordContract
import ir.dorbenor.gasstation.presentation.model.GasStationMode
import ir.dorbenor.gasstation.presentation.model.GasStationUiModel
import ir.dorbenor.gasstation.presentation.viewmodel.intropage.GasStationIntroPageViewModel
import ir.dorbenor.gasstation.presentation.viewmodel.livereportbox.LiveReportsViewModel
import ir.dorbenor.gasstation.presentation.viewmodel.stationdetail.GasStationDetailViewModel
import ir.dorbenor.history.presentation.viewModel.HistoryContract
import ir.dorbenor.home.domain.entity.banner.BannerItemModel
import ir.dorbenor.home.domain.entity.carPrice.state.PickerType
import ir.dorbenor.home.domain.entity.homeStructure.UpgradeAppUiModel
import ir.dorbenor.insurancecounseling.presentation.component.InsuranceCounselingInfo
import ir.dorbenor.insurancecounseling.presentation.model.InsuranceCounselingInfoUiModel
import ir.dorbenor.insurancecounseling.presentation.viewmodel.InsuranceCounselingContract
import ir.dorbenor.insurancecounseling.presentation.viewmodel.InsuranceCounselingViewModel
import ir.dorbenor.logout.presentation.viewModel.LogoutViewModel
import ir.dorbenor.magazine.presentation.component.ArticleListItem
import ir.dorbenor.magazine.presentation.model.ArticleItemUiModel
import ir.dorbenor.magazine.presentation.screen.selectcategories.SelectCategoriesContent
import ir.dorbenor.magazine.presentation.viewmodel.MagazineContract
import ir.dorbenor.magazine.presentation.viewmodel.selectcategories.SelectCategoriesContract
import ir.dorbenor.missionOnboarding.presentation.viewmodel.MissionContract
import ir.dorbenor.onBoarding.carInfo.presentation.viewModel.OnBoardingCarInfoViewModel
import ir.dorbenor.profile.presentation.viewModel.ProfileViewModel
import ir.dorbenor.splash.presentation.viewModel.SplashViewModel

import kotlin.Function
import kotlin.Unit
import kotlin.jvm.internal.Lambda

import kotlinx.collections.immutable.ImmutableList


import app.components.GasStationDetailScreen
import app.components.GasStationHeader
import app.components.GasStationReportItem
import app.components.ArticlesListContent
import app.components.SplashScreen




// Restart lambda shared by several composables; classId selects which one is invoked again.
class BadgeItemLambda : Lambda<Any?>, Function2<Any?, Any?, Any?> {
    /**
     * Selects the branch in the typed invoke. Ids 0 through 23 each reach one composable, and
     * every other value, negative or larger, reaches the SplashScreen branch.
     */
    @JvmField val classId: Int
    /**
     * Holds a String for ids 0, 7, 19 and 22. It holds a callback for 6, 14, 15, 21 and the
     * fallback branch, and a NavController for 23. For the rest it holds a state, mode, model or
     * view model.
     */
    @JvmField val badgeColor: Any?
    @JvmField val badgeText: Any?
    @JvmField val modifier: Any?
    @JvmField val changed: Int
    /**
     * Passed through unchanged on every replay; only the target composable reads it.
     */
    @JvmField val defaults: Int

    /**
     * Variant for callers holding a typed Modifier. super(2) sets the Lambda arity to two,
     * matching the Function2 that the untyped invoke implements.
     */
    constructor(badgeColor: Any?, badgeText: Any?, modifier: Modifier, changed: Int, defaults: Int, classId: Int) : super(2) {
        // Each field is a val and must be set here. The three constructors differ only in
        // parameter order and declared types, and all end with the same six values stored.
        this.classId = classId
        this.badgeColor = badgeColor
        this.badgeText = badgeText
        this.modifier = modifier
        this.changed = changed
        this.defaults = defaults
    }

    /**
     * Fully untyped variant: the first parameter goes to modifier, so it can take the view models
     * or callbacks that ids such as 6, 9 or 22 read from that slot.
     */
    constructor(modifier: Any?, badgeColor: Any?, badgeText: Any?, changed: Int, defaults: Int, classId: Int) : super(2) {
        this.classId = classId
        this.modifier = modifier
        this.badgeColor = badgeColor
        this.badgeText = badgeText
        this.changed = changed
        this.defaults = defaults
    }

    /**
     * Typed for a String in badgeColor and a function in badgeText, the shape that ids 7 and 22
     * read, with modifier left untyped.
     */
    constructor(badgeColor: String, modifier: Any?, badgeText: Function<*>, changed: Int, defaults: Int, classId: Int) : super(2) {
        this.classId = classId
        this.badgeColor = badgeColor
        this.modifier = modifier
        this.badgeText = badgeText
        this.changed = changed
        this.defaults = defaults
    }

    /**
     * Entry point used through Function2. p1 must be the Composer, and p2 may be any boxed Number;
     * its int value becomes the flags argument, so a boxed 3 is passed as 3.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val unit = Unit
        when (classId) {
            // Every branch, the else included, makes the same typed call and returns Unit. classId
            // therefore changes nothing at this level, and the overload below does the choosing.
            0 -> {
                invoke(p1 as Composer, (p2 as Number).toInt())
                return unit
            }
            1 -> {
                invoke(p1 as Composer, (p2 as Number).toInt())
                return unit
            }
            2 -> {
                invoke(p1 as Composer, (p2 as Number).toInt())
                return unit
            }
            3 -> {
                invoke(p1 as Composer, (p2 as Number).toInt())
                return unit
            }
            4 -> {
                invoke(p1 as Composer, (p2 as Number).toInt())
                return unit
            }
            5 -> {
                invoke(p1 as Composer, (p2 as Number).toInt())
                return unit
            }
            6 -> {
                invoke(p1 as Composer, (p2 as Number).toInt())
                return unit
            }
            7 -> {
                invoke(p1 as Composer, (p2 as Number).toInt())
                return unit
            }
            8 -> {
                invoke(p1 as Composer, (p2 as Number).toInt())
                return unit
            }
            9 -> {
                invoke(p1 as Composer, (p2 as Number).toInt())
                return unit
            }
            10 -> {
                invoke(p1 as Composer, (p2 as Number).toInt())
                return unit
            }
            11 -> {
                invoke(p1 as Composer, (p2 as Number).toInt())
                return unit
            }
            12 -> {
                invoke(p1 as Composer, (p2 as Number).toInt())
                return unit
            }
            13 -> {
                invoke(p1 as Composer, (p2 as Number).toInt())
                return unit
            }
            14 -> {
                invoke(p1 as Composer, (p2 as Number).toInt())
                return unit
            }
            15 -> {
                invoke(p1 as Composer, (p2 as Number).toInt())
                return unit
            }
            16 -> {
                invoke(p1 as Composer, (p2 as Number).toInt())
                return unit
            }
            17 -> {
                invoke(p1 as Composer, (p2 as Number).toInt())
                return unit
            }
            18 -> {
                invoke(p1 as Composer, (p2 as Number).toInt())
                return unit
            }
            19 -> {
                invoke(p1 as Composer, (p2 as Number).toInt())
                return unit
            }
            20 -> {
                invoke(p1 as Composer, (p2 as Number).toInt())
                return unit
            }
            21 -> {
                invoke(p1 as Composer, (p2 as Number).toInt())
                return unit
            }
            22 -> {
                invoke(p1 as Composer, (p2 as Number).toInt())
                return unit
            }
            23 -> {
                invoke(p1 as Composer, (p2 as Number).toInt())
                return unit
            }
            else -> {
                invoke(p1 as Composer, (p2 as Number).toInt())
                return unit
            }
        }
    }

    // The captured changed flags are used rather than changedFlags.
    @Suppress("UNCHECKED_CAST")
    operator fun invoke(composer: Composer, changedFlags: Int): Unit {
        // Each branch calls one composable with the three slots cast to its parameter types,
        // followed by the composer, updateChangedFlags(changed or 1) and defaults. The or sets bit
        // 0 before updateChangedFlags adjusts the value: a stored 6 is passed on as 7, and a
        // stored 7 stays 7.
        when(this.classId) {
            0 -> {
                // If a slot holds a type other than the one this branch casts to, the cast throws
                // ClassCastException and the composable is never called. The constructor arguments
                // must therefore fit the id.
                BadgeItem(modifier as Modifier, badgeColor as String, badgeText as TextUiModel, composer, updateChangedFlags(changed or 1), defaults)
                return
            }
            1 -> {
                SetPasswordContent(modifier as Modifier, badgeColor as SetPasswordContract.State, badgeText as Function1<Any?, Unit>, composer, updateChangedFlags(changed or 1), defaults)
                return
            }
            2 -> {
                // Here modifier carries a Function0 callback rather than a Modifier; it still goes
                // in the first argument position.
                GasStationDialog(modifier as Function0<Unit>, badgeColor as GasStationUiModel, badgeText as Function2<Any?, Any?, Unit>, composer, updateChangedFlags(changed or 1), defaults)
                return
            }
            3 -> {
                GasStationReportItem(modifier as Modifier, badgeColor as GasStationUiModel, badgeText as Function1<Any?, Unit>, composer, updateChangedFlags(changed or 1), defaults)
                return
            }
            4 -> {
                // The only branch that passes a collection. Because the cast is star-projected,
                // only the ImmutableList interface is checked, not the element type.
                LiveReportsListBox(modifier as Modifier, badgeColor as LiveReportsViewModel, badgeText as ImmutableList<*>, composer, updateChangedFlags(changed or 1), defaults)
                return
            }
            5 -> {
                GasStationHeader(modifier as Modifier, badgeColor as GasStationMode, badgeText as Function1<Any?, Unit>, composer, updateChangedFlags(changed or 1), defaults)
                return
            }
            6 -> {
                // One of the branches that put a view model first, read from modifier; ids 9, 14,
                // 15, 21 and the fallback do the same.
                GasStationIntroPageScreen(modifier as GasStationIntroPageViewModel, badgeColor as Function0<Unit>, badgeText as Function2<Any?, Any?, Unit>, composer, updateChangedFlags(changed or 1), defaults)
                return
            }
            7 -> {
                // The order flips here: the String in badgeColor comes first and the view model in
                // modifier second.
                GasStationDetailScreen(badgeColor as String, modifier as GasStationDetailViewModel, badgeText as Function0<Unit>, composer, updateChangedFlags(changed or 1), defaults)
                return
            }
            8 -> {
                HistoryScreenSuccess(modifier as Modifier, badgeColor as HistoryContract.State, badgeText as Function1<Any?, Unit>, composer, updateChangedFlags(changed or 1), defaults)
                return
            }
            9 -> {
                // The second argument is the PickerType stored in badgeColor, and the third is a
                // no-argument callback.
                CarPricePickerSheetContent(modifier as PickerSheetViewModel, badgeColor as PickerType, badgeText as Function0<Unit>, composer, updateChangedFlags(changed or 1), defaults)
                return
            }
            10 -> {
                // badgeColor and badgeText come before modifier, so the Modifier is the third
                // argument; id 19 uses the same order.
                BannerItem(badgeColor as BannerItemModel, badgeText as Function1<Any?, Unit>, modifier as Modifier, composer, updateChangedFlags(changed or 1), defaults)
                return
            }
            11 -> {
                UpgradeAppBar(modifier as Modifier, badgeColor as UpgradeAppUiModel, badgeText as Function1<Any?, Unit>, composer, updateChangedFlags(changed or 1), defaults)
                return
            }
            12 -> {
                InsuranceCounselingInfo(modifier as Modifier, badgeColor as InsuranceCounselingInfoUiModel, badgeText as Function0<Unit>, composer, updateChangedFlags(changed or 1), defaults)
                return
            }
            13 -> {
                InsuranceCounselingContent(modifier as Modifier, badgeColor as InsuranceCounselingContract.State, badgeText as Function1<Any?, Unit>, composer, updateChangedFlags(changed or 1), defaults)
                return
            }
            14 -> {
                InsuranceCounselingScreen(modifier as InsuranceCounselingViewModel, badgeColor as Function0<Unit>, badgeText as Function1<Any?, Unit>, composer, updateChangedFlags(changed or 1), defaults)
                return
            }
            15 -> {
                // Both callback slots hold Function0 here, so only their position tells them
                // apart.
                LogoutSheet(modifier as LogoutViewModel, badgeColor as Function0<Unit>, badgeText as Function0<Unit>, composer, updateChangedFlags(changed or 1), defaults)
                return
            }
            16 -> {
                ArticleListItem(modifier as Modifier, badgeColor as ArticleItemUiModel, badgeText as Function1<Any?, Unit>, composer, updateChangedFlags(changed or 1), defaults)
                return
            }
            17 -> {
                ArticlesListContent(modifier as Modifier, badgeColor as MagazineContract.State, badgeText as Function1<Any?, Unit>, composer, updateChangedFlags(changed or 1), defaults)
                return
            }
            18 -> {
                SelectCategoriesContent(modifier as Modifier, badgeColor as SelectCategoriesContract.State, badgeText as Function1<Any?, Unit>, composer, updateChangedFlags(changed or 1), defaults)
                return
            }
            19 -> {
                // The only branch where badgeColor and badgeText are both Strings.
                FormattedPriceText(badgeColor as String, badgeText as String, modifier as Modifier, composer, updateChangedFlags(changed or 1), defaults)
                return
            }
            20 -> {
                MissionHeader(modifier as Modifier, badgeColor as MissionContract.MissionMode, badgeText as Function1<Any?, Unit>, composer, updateChangedFlags(changed or 1), defaults)
                return
            }
            21 -> {
                // The view model comes first, then a two-argument callback from badgeColor and a
                // no-argument one from badgeText.
                OnBoardingCarInfoScreen(modifier as OnBoardingCarInfoViewModel, badgeColor as Function2<Any?, Any?, Unit>, badgeText as Function0<Unit>, composer, updateChangedFlags(changed or 1), defaults)
                return
            }
            22 -> {
                // modifier holds a Function1 here and goes second, after the String from
                // badgeColor.
                DiscountRow(badgeColor as String, modifier as Function1<Any?, Unit>, badgeText as Function1<Any?, Unit>, composer, updateChangedFlags(changed or 1), defaults)
                return
            }
            23 -> {
                // badgeColor carries a NavController and badgeText the ProfileViewModel, so this
                // call passes no callback.
                ProfileScreen(modifier as Modifier, badgeColor as NavController, badgeText as ProfileViewModel, composer, updateChangedFlags(changed or 1), defaults)
                return
            }
            else -> {
                // Fallback for any classId outside 0..23; for example, 24 and -1 both land here.
                // modifier must then be a SplashViewModel, badgeColor a Function2 and badgeText a
                // Function1.
                SplashScreen(modifier as SplashViewModel, badgeColor as Function2<Any?, Any?, Unit>, badgeText as Function1<Any?, Unit>, composer, updateChangedFlags(changed or 1), defaults)
                return
            }
        }
    }
}
