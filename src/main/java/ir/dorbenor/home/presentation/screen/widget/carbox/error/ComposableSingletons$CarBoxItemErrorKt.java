/*
 * Creates a single composable lambda once, at class load, and keeps it in a public static final
 * field for shared reuse by the car box error widget.
 */
package ir.dorbenor.home.presentation.screen.widget.carbox.error;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import ir.dorbenor.core.presentation.util.ExtensionKt$recomposeModifier$2;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletons$CarBoxItemErrorKt {
    public static final ComposableLambdaImpl lambda_1 =
            ComposableLambdaKt.composableLambdaInstance(1475505033, ExtensionKt$recomposeModifier$2.INSTANCE$23, false);
}
