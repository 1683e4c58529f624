/*
 * Builds two Compose lambdas once, in the static initializer, each from a fixed integer key and a
 * shared lambda instance held by another class, so every use reuses the same objects.
 */
package ir.dorbenor.giftCode.presentation;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import ir.dorbenor.payment.presentation.resources.PaymentStrings$paymentButtonText$1;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletons$GiftCodeSheetKt {
    public static final ComposableLambdaImpl lambda_1;
    public static final ComposableLambdaImpl lambda_2;

    static {
        // Class initialization runs once, before either field is first read.
        lambda_1 = ComposableLambdaKt.composableLambdaInstance(-1869154390,  PaymentStrings$paymentButtonText$1.INSTANCE$11, false);
        lambda_2 = ComposableLambdaKt.composableLambdaInstance(1457851977,  PaymentStrings$paymentButtonText$1.INSTANCE$12, false);

    }
}
