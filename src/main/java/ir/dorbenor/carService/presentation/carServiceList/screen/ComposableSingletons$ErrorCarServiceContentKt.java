/*
 * Holds one composable lambda for the car service error content. It is created once when the class
 * loads, with a fixed integer key, so all uses share it.
 */
package ir.dorbenor.carService.presentation.carServiceList.screen;

import androidx.compose.runtime.ComposerKt$startRootGroup$1;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletons$ErrorCarServiceContentKt {

    public static final ComposableLambdaImpl lambda_1 = ComposableLambdaKt.composableLambdaInstance(598966430, ComposerKt$startRootGroup$1.INSTANCE$15, false);
}
