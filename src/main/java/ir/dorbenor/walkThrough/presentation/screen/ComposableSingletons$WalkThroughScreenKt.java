/*
 * Holds one composable lambda, created once in a static field with a fixed key, that reuses a
 * singleton lambda object from the debts screen package.
 */
package ir.dorbenor.walkThrough.presentation.screen;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import ir.dorbenor.debts.presentation.screen.ComposableSingletons$DebtsScreenKt$lambda_1$1;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletons$WalkThroughScreenKt {
    public static final ComposableLambdaImpl lambda_1 = ComposableLambdaKt.composableLambdaInstance(-1846241391,
            ComposableSingletons$DebtsScreenKt$lambda_1$1.INSTANCE$4, false);
}
