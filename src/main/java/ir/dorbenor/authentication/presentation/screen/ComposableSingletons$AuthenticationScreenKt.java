/*
 * Keeps two Compose lambda instances in static fields, so each is created once when the class
 * loads and then shared by every use; each has its own fixed integer key.
 */
package ir.dorbenor.authentication.presentation.screen;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import dev.chrisbanes.snapper.SnapOffsets$End$1;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletons$AuthenticationScreenKt {
    public static final ComposableLambdaImpl lambda_1 = ComposableLambdaKt.composableLambdaInstance(-511841018, SnapOffsets$End$1.INSTANCE$13, false);
    public static final ComposableLambdaImpl lambda_2 = ComposableLambdaKt.composableLambdaInstance(12965093, SnapOffsets$End$1.INSTANCE$14, false);
}
