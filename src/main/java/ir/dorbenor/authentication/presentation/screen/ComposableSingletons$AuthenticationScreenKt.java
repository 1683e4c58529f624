package ir.dorbenor.authentication.presentation.screen;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import dev.chrisbanes.snapper.SnapOffsets$End$1;

import ir.dorravo.m0;

/**
 * Both lambdas are static, so every use shares one instance created when the class is initialized.
 */
public abstract class ComposableSingletons$AuthenticationScreenKt {
    public static final ComposableLambdaImpl lambda_1 = m0.composableLambdaInstance(-511841018, SnapOffsets$End$1.INSTANCE$13, false);
    public static final ComposableLambdaImpl lambda_2 = m0.composableLambdaInstance(12965093, SnapOffsets$End$1.INSTANCE$14, false);
}
