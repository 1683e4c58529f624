/*
 * Holds two composable lambdas, each created once in a static field from a fixed int key, a shared
 * singleton lambda object and a false flag, so every use reuses the same instance.
 */
package ir.dorbenor.signup.presentation.screen;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.coroutines.CoroutineContext$plus$1;

public abstract class ComposableSingletons$SignUpScreenKt {
    public static final ComposableLambdaImpl lambda_1 = ComposableLambdaKt.composableLambdaInstance(-476964475,
            CoroutineContext$plus$1.INSTANCE$2, false);
    public static final ComposableLambdaImpl lambda_2 = ComposableLambdaKt.composableLambdaInstance(171262982,
            CoroutineContext$plus$1.INSTANCE$3, false);
}
