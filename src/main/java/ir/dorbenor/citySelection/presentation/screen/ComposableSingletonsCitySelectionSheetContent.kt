package ir.dorbenor.citySelection.presentation.screen

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * A composable lambda holder for the city selection sheet content.
 */
internal object ComposableSingletonsCitySelectionSheetContent {
    /**
     * Lambda that provides the large-padding spacer item of the list.
     */
    val lambda1: ComposableLambda =
        composableLambdaInstance(
            key = -576130650,
            tracked = false,
            block = ComposableSingletonsLambda1,
        )
}
