/*
 * Holds one reusable composable lambda in a static field, built once when the class loads, so
 * callers share a single instance rather than building a new one per use.
 */
package ir.dorbenor.home.presentation.screen.sheet.autoPay;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import ir.dorbenor.core.presentation.util.ExtensionKt$recomposeModifier$2;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletons$AutoPaySheetContentKt {
    public static final ComposableLambdaImpl lambda_1 =
            ComposableLambdaKt.composableLambdaInstance(1295562622, ExtensionKt$recomposeModifier$2.INSTANCE$13, false);
}
