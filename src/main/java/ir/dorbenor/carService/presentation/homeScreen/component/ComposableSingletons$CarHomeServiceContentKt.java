/*
 * Holds one composable lambda for the home screen service content. It is created once at class
 * load with a fixed integer key, so all uses share it.
 */
package ir.dorbenor.carService.presentation.homeScreen.component;

import androidx.compose.runtime.ComposerKt$startRootGroup$1;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletons$CarHomeServiceContentKt {

    public static final ComposableLambdaImpl lambda_1 = ComposableLambdaKt.composableLambdaInstance(-637403016, ComposerKt$startRootGroup$1.INSTANCE$17, false);
}
