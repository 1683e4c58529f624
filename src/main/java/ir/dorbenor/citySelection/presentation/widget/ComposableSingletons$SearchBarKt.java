/*
 * Holds one composable lambda instance, built once when the class loads, so every composition
 * reuses the same object.
 */
package ir.dorbenor.citySelection.presentation.widget;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import dev.chrisbanes.snapper.SnapOffsets$End$1;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletons$SearchBarKt {
    public static final ComposableLambdaImpl lambda_1 = ComposableLambdaKt.composableLambdaInstance(-1555063070, SnapOffsets$End$1.INSTANCE$24, false);
}
