/*
 * Builds six composable lambdas once, in the static initializer, and exposes them as public static
 * final fields so the edit-price sheet code can reuse the same instances. lambda_1 through
 * lambda_6 take their bodies from INSTANCE$14 through INSTANCE$19, in that order.
 */
package ir.dorbenor.home.presentation.screen.sheet.editCarPrice;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import ir.dorbenor.core.presentation.util.ExtensionKt$recomposeModifier$2;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletons$EditCarPriceSheetContentKt {
    public static final ComposableLambdaImpl lambda_1;
    public static final ComposableLambdaImpl lambda_2;
    public static final ComposableLambdaImpl lambda_3;
    public static final ComposableLambdaImpl lambda_4;
    public static final ComposableLambdaImpl lambda_5;
    public static final ComposableLambdaImpl lambda_6;

    static {

        // Each call's first argument is a distinct fixed integer key. Keep the keys unchanged and
        // unique across these fields, because composableLambdaInstance uses the key to identify
        // the lambda.
        lambda_1 = ComposableLambdaKt.composableLambdaInstance(-1679139537, ExtensionKt$recomposeModifier$2.INSTANCE$14, false);
        lambda_2 = ComposableLambdaKt.composableLambdaInstance(-853327123, ExtensionKt$recomposeModifier$2.INSTANCE$15, false);
        lambda_3 = ComposableLambdaKt.composableLambdaInstance(2126352358, ExtensionKt$recomposeModifier$2.INSTANCE$16, false);
        lambda_4 = ComposableLambdaKt.composableLambdaInstance(1163132452, ExtensionKt$recomposeModifier$2.INSTANCE$17, false);
        lambda_5 = ComposableLambdaKt.composableLambdaInstance(979002566, ExtensionKt$recomposeModifier$2.INSTANCE$18, false);
        lambda_6 = ComposableLambdaKt.composableLambdaInstance(1668129284, ExtensionKt$recomposeModifier$2.INSTANCE$19, false);
    }
}
