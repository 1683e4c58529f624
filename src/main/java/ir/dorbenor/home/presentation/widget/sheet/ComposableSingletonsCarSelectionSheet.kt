/*
 * Wraps the car selection sheet's capture-free composables from CarSelectionSheetLambda in
 * ComposableLambda instances, kept as JVM static fields so each instance is created once and
 * shared.
 */
package ir.dorbenor.home.presentation.widget.sheet

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Composable lambdas of the car selection sheet, shared as singletons.
 */
object ComposableSingletonsCarSelectionSheetKt {
    /**
     * Title item for the plate list; the integer is this lambda's key, and each of the three uses
     * a different key.
     */
    @JvmField
    val lambda_1: ComposableLambda =
        composableLambdaInstance(-1725704217, false, CarSelectionSheetLambda.plateTitleItem)

    /**
     * Plus icon for the outlined add button.
     */
    @JvmField
    val lambda_2: ComposableLambda =
        composableLambdaInstance(-1332463764, false, CarSelectionSheetLambda.addIcon)

    /**
     * Sixteen dp gap between list items.
     */
    @JvmField
    val lambda_3: ComposableLambda =
        composableLambdaInstance(-1706073313, false, CarSelectionSheetLambda.itemSpacer)
}
