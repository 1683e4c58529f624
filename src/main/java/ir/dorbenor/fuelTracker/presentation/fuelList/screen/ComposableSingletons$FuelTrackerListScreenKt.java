/*
 * Keeps a single composable lambda instance, created once at class load and shared by all callers,
 * so recomposition reuses it instead of allocating a new lambda.
 */
package ir.dorbenor.fuelTracker.presentation.fuelList.screen;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import ir.dorbenor.core.presentation.util.ExtensionKt$recomposeModifier$2;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletons$FuelTrackerListScreenKt {
    public static final ComposableLambdaImpl lambda_1 = ComposableLambdaKt.composableLambdaInstance(957952689, ExtensionKt$recomposeModifier$2.INSTANCE$11, false);
}
