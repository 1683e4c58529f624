/*
 * Holds two composable lambdas for the car price picker sheet. Each is created once at class load
 * with its own fixed integer key and its own body object, so each instance is shared across all
 * uses.
 */
package ir.dorbenor.carService.presentation.carPrice.sheet.picker;

import androidx.compose.runtime.ComposerKt$startRootGroup$1;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletons$CarPricePickerSheetContentKt {
    public static final ComposableLambdaImpl lambda_1 = ComposableLambdaKt.composableLambdaInstance(1805342775, ComposerKt$startRootGroup$1.INSTANCE$9, false);
    public static final ComposableLambdaImpl lambda_2 = ComposableLambdaKt.composableLambdaInstance(200939808, ComposerKt$startRootGroup$1.INSTANCE$10, false);
}
