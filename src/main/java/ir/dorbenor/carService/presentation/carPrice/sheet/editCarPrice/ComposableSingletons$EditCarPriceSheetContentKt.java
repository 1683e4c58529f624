/*
 * Holds one composable lambda for the edit car price sheet. It is created once when the class
 * loads, with a fixed integer key, so every use shares that single instance.
 */
package ir.dorbenor.carService.presentation.carPrice.sheet.editCarPrice;

import androidx.compose.runtime.ComposerKt$startRootGroup$1;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletons$EditCarPriceSheetContentKt {
    public static final ComposableLambdaImpl lambda_1 = ComposableLambdaKt.composableLambdaInstance(1956603408, ComposerKt$startRootGroup$1.INSTANCE$8, false);
}
