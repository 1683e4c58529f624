/*
 * Builds two Compose lambdas once, in the static initializer, each from a fixed integer key and a
 * shared lambda instance held by another class, so every use reuses the same two objects.
 */
package ir.dorbenor.fuelTracker.presentation.sheet.addFuel;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import ir.dorbenor.payment.presentation.resources.PaymentStrings$paymentButtonText$1;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletons$AddFuelSheetContentKt {
    public static final ComposableLambdaImpl lambda_1;
    public static final ComposableLambdaImpl lambda_2;

    static {
        // Class initialization runs once, before either field is first read.
        lambda_1 = ComposableLambdaKt.composableLambdaInstance(-1988381804,  PaymentStrings$paymentButtonText$1.INSTANCE$9, false);
        lambda_2 = ComposableLambdaKt.composableLambdaInstance(-1575475597,  PaymentStrings$paymentButtonText$1.INSTANCE$10, false);

    }
}
