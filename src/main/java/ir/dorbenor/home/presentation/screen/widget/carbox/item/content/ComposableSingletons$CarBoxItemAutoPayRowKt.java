/*
 * Exposes one composable lambda for the car box auto-pay row as a public static final field,
 * created once in the static initializer and then reused.
 */
package ir.dorbenor.home.presentation.screen.widget.carbox.item.content;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import ir.dorbenor.core.presentation.util.ExtensionKt$recomposeModifier$2;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletons$CarBoxItemAutoPayRowKt {
    public static final ComposableLambdaImpl lambda_1;

    static {
        lambda_1 = ComposableLambdaKt.composableLambdaInstance(1920123582, ExtensionKt$recomposeModifier$2.INSTANCE$25, false);
    }
}
