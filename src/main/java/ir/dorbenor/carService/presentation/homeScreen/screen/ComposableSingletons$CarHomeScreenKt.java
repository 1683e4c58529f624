/*
 * Holds one composable lambda for the car home screen. It is created once at class load with a
 * fixed integer key and uses the INSTANCE$22 object as its body.
 */
package ir.dorbenor.carService.presentation.homeScreen.screen;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import dev.chrisbanes.snapper.SnapOffsets$End$1;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletons$CarHomeScreenKt {

    public static final ComposableLambdaImpl lambda_1 = ComposableLambdaKt.composableLambdaInstance(2105189097, SnapOffsets$End$1.INSTANCE$22, false);
}
