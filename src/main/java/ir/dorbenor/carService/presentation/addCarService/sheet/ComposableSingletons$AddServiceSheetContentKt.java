/*
 * Creates two composable lambda instances once, when the class loads, and keeps them in static
 * final fields so every use shares the same objects. Each instance wraps a SnapOffsets$End$1
 * singleton with its own integer key.
 */
package ir.dorbenor.carService.presentation.addCarService.sheet;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import dev.chrisbanes.snapper.SnapOffsets$End$1;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletons$AddServiceSheetContentKt {
    public static final ComposableLambdaImpl lambda_1 = ComposableLambdaKt.composableLambdaInstance(1355614979, SnapOffsets$End$1.INSTANCE$13, false);
    public static final ComposableLambdaImpl lambda_2 = ComposableLambdaKt.composableLambdaInstance(-1309386462, SnapOffsets$End$1.INSTANCE$14, false);
}
