/*
 * Keeps two composable lambda instances, each created once when the class loads and then shared,
 * so recomposition reuses the same objects rather than allocating new lambdas.
 */
package ir.dorbenor.profile.presentation.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import ir.dorbenor.splash.presentation.screen.ComposableSingletons$SplashScreenKt$lambda_1$1;

import kotlin.coroutines.CoroutineContext$plus$1;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletons$ProfileScreenContentKt {
    public static final ComposableLambdaImpl lambda_1 = ComposableLambdaKt.composableLambdaInstance(-1383525616, CoroutineContext$plus$1.INSTANCE$14, false);
    /**
     * The first argument is the lambda's group key, and each instance here gets its own key.
     */
    public static final ComposableLambdaImpl lambda_2 = ComposableLambdaKt.composableLambdaInstance(272288183, ComposableSingletons$SplashScreenKt$lambda_1$1.INSTANCE$3, false);
}
