package ir.dorbenor.signup.presentation.screen;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import ir.dorravo.m0;

import kotlin.coroutines.CoroutineContext$plus$1;

public abstract class ComposableSingletons$SignUpScreenKt {
    /**
     * Built once at class load, so every use shares these lambda instances instead of allocating
     * new ones.
     */
    public static final ComposableLambdaImpl lambda_1 = m0.composableLambdaInstance(-476964475,
            CoroutineContext$plus$1.INSTANCE$2, false);
    public static final ComposableLambdaImpl lambda_2 = m0.composableLambdaInstance(171262982,
            CoroutineContext$plus$1.INSTANCE$3, false);
}
