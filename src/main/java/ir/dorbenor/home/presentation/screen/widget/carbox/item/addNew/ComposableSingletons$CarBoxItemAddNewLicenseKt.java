/*
 * Keeps one composable lambda for the add-new-license car box item in a static field, assigned a
 * single time in the static initializer and then shared.
 */
package ir.dorbenor.home.presentation.screen.widget.carbox.item.addNew;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import ir.dorbenor.core.presentation.util.ExtensionKt$recomposeModifier$2;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletons$CarBoxItemAddNewLicenseKt {
    public static final ComposableLambdaImpl lambda_1;

    static {
        lambda_1 = ComposableLambdaKt.composableLambdaInstance(-348990357, ExtensionKt$recomposeModifier$2.INSTANCE$24, false);
    }
}
