/*
 * Fills a LazyColumn for one of three sheet layouts, picked by classId. Each branch registers a
 * sticky header from the $1$1$1 lambda and an indexed row block from the $1$1$2 lambda. Both get
 * the same variant number (0, 3 or 4), so the header and the rows belong to the same sheet. Apart
 * from items.size, the captured items, onDismiss, onClick and dirty are not read here; they are
 * passed on to those lambdas, which do the rendering.
 */
package ir.dorbenor.home.presentation.widget.sheet

import androidx.compose.foundation.lazy.`LazyItemScope$_CC`
import androidx.compose.foundation.lazy.LazyListScope

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

import androidx.compose.runtime.internal.composableLambdaInstance

// Content of the sheet's LazyColumn: a sticky header followed by one entry per item.
class `CarAssistantSheetKt$CarAssistantSheet$1$1`(
    val items: List<*>,
    val onDismiss: Function0<*>,
    val dirty: Int,
    val onClick: Function1<*, *>,
    val classId: Int
) : Lambda<Unit>(1), Function1<Any?, Unit> {

    /**
     * Entries are added in call order, which is their order on screen. classId 1 uses variant 3,
     * and every value other than 0 and 1 falls through to variant 4.
     */
    fun invoke(scope: LazyListScope) {
        when (classId) {
            0 -> {
                `LazyItemScope$_CC`.`stickyHeader$default`(
                    scope,
                    null,
                    composableLambdaInstance(
                        -85536539,
                        `CarAssistantSheetKt$CarAssistantSheet$1$1$1`(onDismiss, dirty, 0),
                        true
                    ),
                    3
                )
                // Only the classId 0 layout has these fixed items: one between the header and the
                // rows, and one after the last row.
                `LazyItemScope$_CC`.`item$default`(scope, `ComposableSingletons$CarAssistantSheetKt`.lambda_1)
                // items.size sets the row count. Each row gets only its index and looks up
                // items[index] itself, so an empty list leaves just the header and the fixed
                // items.
                `LazyItemScope$_CC`.`items$default`(
                    scope,
                    items.size,
                    null,
                    composableLambdaInstance(
                        797240299,
                        `CarAssistantSheetKt$CarAssistantSheet$1$1$2`(dirty, 0, items, onClick),
                        true
                    ),
                    6
                )
                `LazyItemScope$_CC`.`item$default`(scope, `ComposableSingletons$CarAssistantSheetKt`.lambda_2)
            }

            1 -> {
                `LazyItemScope$_CC`.`stickyHeader$default`(
                    scope,
                    null,
                    composableLambdaInstance(
                        -1052298691,
                        `CarAssistantSheetKt$CarAssistantSheet$1$1$1`(onDismiss, dirty, 3),
                        true
                    ),
                    3
                )
                `LazyItemScope$_CC`.`items$default`(
                    scope,
                    items.size,
                    null,
                    composableLambdaInstance(
                        543979511,
                        `CarAssistantSheetKt$CarAssistantSheet$1$1$2`(dirty, 3, items, onClick),
                        true
                    ),
                    6
                )
            }

            else -> {
                `LazyItemScope$_CC`.`stickyHeader$default`(
                    scope,
                    null,
                    composableLambdaInstance(
                        491208643,
                        `CarAssistantSheetKt$CarAssistantSheet$1$1$1`(onDismiss, dirty, 4),
                        true
                    ),
                    3
                )
                `LazyItemScope$_CC`.`items$default`(
                    scope,
                    items.size,
                    null,
                    composableLambdaInstance(
                        -970566019,
                        `CarAssistantSheetKt$CarAssistantSheet$1$1$2`(dirty, 4, items, onClick),
                        true
                    ),
                    6
                )
            }
        }
    }

    /**
     * Untyped entry point; an argument that is not a LazyListScope fails the cast with
     * ClassCastException.
     */
    override fun invoke(p1: Any?) {
        invoke(p1 as LazyListScope)
    }
}
