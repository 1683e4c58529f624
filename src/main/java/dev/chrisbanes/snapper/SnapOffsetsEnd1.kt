/*
 * Packs many unrelated two-argument callbacks into one class and chooses the behavior by the
 * integer classId given at construction. The untyped invoke(Any?, Any?) is the entry point: it
 * casts both arguments to the types its id expects, then either forwards to a typed helper or
 * handles the case inline. The cases cover snap offsets for a lazy list, setting owners and layout
 * direction on a layout node's view holder, failing a pending DataStore update, saving navigation
 * state to a Bundle, the current pager page, price labels and small pieces of Compose UI. Ids with
 * no inline branch are treated as composable content and run through invoke(Composer, Int). The
 * companion keeps one shared instance for most ids, so an instance holds no state beyond its id.
 */
package dev.chrisbanes.snapper

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Check
import androidx.compose.material.icons.rounded.Download
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.datastore.core.SingleProcessDataStore
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavBackStackEntryState
import androidx.navigation.NavHostController
import androidx.savedstate.SavedStateRegistryOwner
import com.google.accompanist.pager.PagerState
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalTypography
import ir.dorbenor.mycarapp.R
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda

/**
 * classId is fixed for the life of the instance and selects the branch in every invoke. Arity 2
 * matches the (Any?, Any?) entry point, and passing the wrong argument type for an id fails with a
 * ClassCastException at the cast.
 */
class `SnapOffsets$End$1`(@JvmField val classId: Int) : Lambda<Any?>(2), (Any?, Any?) -> Any? {

    /**
     * Computes the scroll offset at which an item snaps for ids 0 and 9. Any other id yields 0,
     * which is what id 10 gets when it is routed here.
     */
    fun invoke(layout: SnapperLayoutInfo, item: LazyListSnapperLayoutItemInfo): Int {
        return when (classId) {
            // Lines the item's end up with the end of the viewport: with endScrollOffset 1000 and
            // item size 300 the offset is 700.
            0 -> layout.endScrollOffset - item.lazyListItem.size
            9 -> {
                val start = 0
                val end = layout.endScrollOffset + start
                // Centers the item in the range from 0 to endScrollOffset: 1000 and 300 give (1000
                // - 300) / 2 = 350. Integer division truncates toward zero, so a size of 301 gives
                // 349, and an item larger than the range gives a negative offset, e.g. 1200 gives
                // -100.
                start + ((end - item.lazyListItem.size) / 2)
            }
            else -> 0
        }
    }

    /**
     * Joins price and currency with one space. Id 25 returns just that, e.g. "120" and "T" give
     * "120 T", while id 26, the other id that reaches this helper, wraps the same pair in
     * parentheses after a fixed prefix.
     */
    fun invoke(price: String, currency: String): String {
        return when (classId) {
            25 -> "$price $currency"
            else -> "پرداخت ($price $currency)"
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Branches that only cause effects return this Unit instead of null; branch 7 is the one
        // that can return null.
        val unit = Unit
        return when (classId) {
            0, 9, 10 -> invoke(p1 as SnapperLayoutInfo, p2 as LazyListSnapperLayoutItemInfo)
            1 -> {
                // p1 is the layout node whose view holder receives the value in p2; ids 1 to 3 all
                // follow this receiver-then-value shape.
                val receiver = p1 as LayoutNode
                val lifecycleOwner = p2 as LifecycleOwner
                receiver.requireViewFactoryHolder().setLifecycleOwner(lifecycleOwner)
                unit
            }
            2 -> {
                val receiver = p1 as LayoutNode
                val savedStateRegistryOwner = p2 as SavedStateRegistryOwner
                receiver.requireViewFactoryHolder().setSavedStateRegistryOwner(savedStateRegistryOwner)
                unit
            }
            3 -> {
                val receiver = p1 as LayoutNode
                val layoutDirection = p2 as LayoutDirection
                val v = receiver.requireViewFactoryHolder()
                // The when covers both directions, so the view always gets an explicit direction
                // instead of inheriting one.
                v.layoutDirection = when (layoutDirection) {
                    LayoutDirection.Ltr -> View.LAYOUT_DIRECTION_LTR
                    LayoutDirection.Rtl -> View.LAYOUT_DIRECTION_RTL
                }
                unit
            }
            6 -> {
                val msg = p1 as SingleProcessDataStore.Message<*>
                // p2 is the cause of the failure and may be null.
                val ex = p2 as Throwable?
                when (msg) {
                    is SingleProcessDataStore.Message.Update<*> -> {
                        // Only an Update message carries an ack to fail; any other message type
                        // falls through untouched. When no cause is given, a CancellationException
                        // is used, so whoever awaits the ack is released with an error.
                        msg.ack.completeExceptionally(
                            ex ?: CancellationException(
                                "DataStore scope was cancelled before updateData could complete"
                            )
                        )
                    }
                }
                unit
            }
            7 -> {
                // Saves the controller's state into a Bundle and ignores p1. Each section below
                // creates the Bundle only when it has something to write, so a controller with
                // nothing to save yields null. The key strings are what a restore reads back and
                // must stay unchanged.
                val controller = p2 as NavHostController
                var navState: Bundle? = null
                val navigatorState = Bundle()
                val navigatorNames = ArrayList<String>()
                for (navigator in controller._navigatorProvider._navigators.toMap().values) {
                    // the navigators keep no state of their own, so no name is added
                }
                // The names list and the nested bundle are written together, so a restore finds
                // them only as a pair.
                if (navigatorNames.isNotEmpty()) {
                    navState = Bundle()
                    navigatorState.putStringArrayList(
                        "android-support-nav:controller:navigatorState:names",
                        navigatorNames
                    )
                    navState.putBundle("android-support-nav:controller:navigatorState", navigatorState)
                }

                if (controller.backQueue.isNotEmpty()) {
                    if (navState == null) {
                        navState = Bundle()
                    }
                    // The array is sized exactly to the queue and filled in iteration order, so
                    // slot i holds the state of the i-th entry.
                    val backStack = arrayOfNulls<Parcelable>(controller.backQueue.size)
                    var index = 0
                    for (backStackEntry in controller.backQueue) {
                        backStack[index++] = NavBackStackEntryState(backStackEntry)
                    }
                    navState.putParcelableArray("android-support-nav:controller:backStack", backStack)
                }
                if (controller.backStackMap.isNotEmpty()) {
                    if (navState == null) {
                        navState = Bundle()
                    }
                    // Map pairs are split into two parallel lists where position i in one matches
                    // position i in the other, e.g. {5 -> "a", 9 -> "b"} becomes [5, 9] and ["a",
                    // "b"]. For that reason both lists are filled in the same loop.
                    val backStackDestIds = IntArray(controller.backStackMap.size)
                    val backStackIds = ArrayList<String>()
                    var index = 0
                    for ((destId, id) in controller.backStackMap) {
                        backStackDestIds[index++] = destId
                        backStackIds.add(id)
                    }
                    navState.putIntArray("android-support-nav:controller:backStackDestIds", backStackDestIds)
                    navState.putStringArrayList("android-support-nav:controller:backStackIds", backStackIds)
                }
                if (controller.backStackStates.isNotEmpty()) {
                    if (navState == null) {
                        navState = Bundle()
                    }
                    val backStackStateIds = ArrayList<String>()
                    // Each id gets its own array of saved states, copied in the order of its list.
                    for ((id, backStackStates) in controller.backStackStates) {
                        backStackStateIds.add(id)
                        val backStackStates1 = arrayOfNulls<Parcelable>(
                            backStackStates.size
                        )
                        backStackStates.forEachIndexed { index, backStackState ->
                            backStackStates1[index] = backStackState
                        }
                        // The key is the fixed string followed by the id, and the id list written
                        // below is what lets a restore rebuild each key.
                        navState.putParcelableArray(
                            "android-support-nav:controller:backStackStates:" + id,
                            backStackStates1
                        )
                    }
                    navState.putStringArrayList(
                        "android-support-nav:controller:backStackStates",
                        backStackStateIds
                    )
                }
                // Written only when true, so a missing key on restore means false.
                if (controller.deepLinkHandled) {
                    if (navState == null) {
                        navState = Bundle()
                    }
                    navState.putBoolean(
                        "android-support-nav:controller:deepLinkHandled",
                        controller.deepLinkHandled
                    )
                }
                navState
            }
            8 -> {
                // p1 is ignored. The result is a one-element list holding the current page index,
                // e.g. [2] while page 2 is shown.
                val pagerState = p2 as PagerState
                listOf(pagerState.currentPage)
            }
            25, 26 -> {
                // Both arguments must be strings, in the order price then currency.
                val price = p1 as String
                val currency = p2 as String
                invoke(price, currency)
            }
            else -> {
                // Any id without its own branch above lands here as composable content: p1 must be
                // the Composer and p2 the changed flags. An id that content also does not match
                // draws nothing.
                val composer = p1 as Composer
                val i = (p2 as Number).toInt()
                invoke(composer, i)
                unit
            }
        }
    }

    /**
     * Runs this instance's content inside the given composition and passes changed through as it
     * is.
     */
    fun invoke(composer: Composer, changed: Int) {
        // a composable lambda is compiled to a (Composer, Int) function
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }

    /**
     * Built once per instance, with the branch on classId taken each time it composes.
     */
    private val content: @Composable () -> Unit = {
        when (classId) {
            11 -> {
                // Ids 11 and 13 show the same kilometer suffix, while 14 uses the toman resource
                // with the same TrailingText.
                val unitText = stringResource(R.string.kilometer)
                TrailingText(unitText)
            }
            12 -> MileageDialog()
            13 -> {
                val unitText = stringResource(R.string.kilometer)
                TrailingText(unitText)
            }
            14 -> {
                val unitText = stringResource(R.string.toman)
                TrailingText(unitText)
            }
            17 -> {
                // ColorFilter.tint blends with SrcIn by default, so the drawable keeps its shape
                // and alpha but takes the iWhite color.
                Image(
                    painter = painterResource(R.drawable.ic_add_grey),
                    contentDescription = "ic_add",
                    colorFilter = ColorFilter.tint(LocalColors.current.iWhite)
                )
            }
            18 -> {
                val searchTitle = stringResource(R.string.city_selection_search_hint)
                // copy keeps the rest of the body2 style and changes only its color.
                Text(searchTitle, style = MaterialTheme.typography.body2.copy(color = LocalColors.current.iGrey))
            }
            19 -> RTLText("شماره ملی مالک خودرو")
            20 -> {
                // requiredSize comes before padding, so the 48dp box is kept even under smaller
                // parent constraints and the 12dp padding sits inside it, leaving 48 - 2 × 12 =
                // 24dp for the icon.
                Icon(
                    painterResource(R.drawable.ic_edit_profile),
                    contentDescription = "شماره ملی مالک خودرو",
                    modifier = Modifier
                        .requiredSize(48.dp)
                        .padding(12.dp)
                        .mirror(),
                    tint = LocalColors.current.iGreyLight
                )
            }
            21 -> RTLText("VIN خودرو")
            22 -> {
                // Uses the same 48dp box and 24dp icon area as id 20; only the drawable and the
                // description differ.
                Icon(
                    painterResource(R.drawable.ic_vin_code),
                    contentDescription = "VIN خودرو",
                    modifier = Modifier
                        .requiredSize(48.dp)
                        .padding(12.dp)
                        .mirror(),
                    tint = LocalColors.current.iGreyLight
                )
            }
            23 -> {
                // Text and icon are centered as a group across the full row width and aligned on
                // their vertical centers.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    RTLText("دریافت مفاصا حساب")
                    Icon(
                        imageVector = Icons.Rounded.Download,
                        contentDescription = "دریافت مفاصا حساب"
                    )
                }
            }
            24 -> {
                // The icon is stacked above the text, and both are centered horizontally across
                // the full width.
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Icon(
                        imageVector = Icons.Rounded.Download,
                        contentDescription = "download",
                        tint = LocalColors.current.iBlueDark
                    )
                    RTLText(
                        text = "دانلود مفاصا حساب",
                        color = LocalColors.current.iBlueDark.copy(1F),
                        style = LocalTypography.current.contentVerySmall
                    )
                }
            }
            27 -> {
                // Fills whatever size the parent gives minus 4dp on each side, so in a 24dp box
                // the check mark gets 16dp.
                Icon(
                    imageVector = Icons.Rounded.Check,
                    contentDescription = "checkbox",
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(4.dp),
                    tint = LocalColors.current.iWhite
                )
            }
        }
    }

    /**
     * Shared instances keyed by id. Ids 0 and 9 have no entry here, so code that needs those
     * behaviors builds its own instance.
     */
    companion object {
        @JvmField val `INSTANCE$1` = `SnapOffsets$End$1`(1)
        @JvmField val `INSTANCE$2` = `SnapOffsets$End$1`(2)
        @JvmField val `INSTANCE$3` = `SnapOffsets$End$1`(3)
        @JvmField val `INSTANCE$4` = `SnapOffsets$End$1`(4)
        @JvmField val `INSTANCE$5` = `SnapOffsets$End$1`(5)
        @JvmField val `INSTANCE$6` = `SnapOffsets$End$1`(6)
        @JvmField val `INSTANCE$7` = `SnapOffsets$End$1`(7)
        @JvmField val `INSTANCE$8` = `SnapOffsets$End$1`(8)
        @JvmField val `INSTANCE$10` = `SnapOffsets$End$1`(10)
        @JvmField val `INSTANCE$11` = `SnapOffsets$End$1`(11)
        @JvmField val `INSTANCE$12` = `SnapOffsets$End$1`(12)
        @JvmField val `INSTANCE$13` = `SnapOffsets$End$1`(13)
        @JvmField val `INSTANCE$14` = `SnapOffsets$End$1`(14)
        @JvmField val `INSTANCE$15` = `SnapOffsets$End$1`(15)
        @JvmField val `INSTANCE$16` = `SnapOffsets$End$1`(16)
        @JvmField val `INSTANCE$17` = `SnapOffsets$End$1`(17)
        @JvmField val `INSTANCE$18` = `SnapOffsets$End$1`(18)
        @JvmField val `INSTANCE$19` = `SnapOffsets$End$1`(19)
        @JvmField val `INSTANCE$20` = `SnapOffsets$End$1`(20)
        @JvmField val `INSTANCE$21` = `SnapOffsets$End$1`(21)
        @JvmField val `INSTANCE$22` = `SnapOffsets$End$1`(22)
        @JvmField val `INSTANCE$23` = `SnapOffsets$End$1`(23)
        @JvmField val `INSTANCE$24` = `SnapOffsets$End$1`(24)
        @JvmField val `INSTANCE$25` = `SnapOffsets$End$1`(25)
        @JvmField val `INSTANCE$26` = `SnapOffsets$End$1`(26)
        @JvmField val `INSTANCE$27` = `SnapOffsets$End$1`(27)
        @JvmField val `INSTANCE$28` = `SnapOffsets$End$1`(28)
        @JvmField val `INSTANCE$29` = `SnapOffsets$End$1`(29)
    }
}
