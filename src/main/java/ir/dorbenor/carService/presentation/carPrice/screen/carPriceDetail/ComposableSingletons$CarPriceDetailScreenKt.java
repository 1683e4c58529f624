package ir.dorbenor.carService.presentation.carPrice.screen.carPriceDetail;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import dev.chrisbanes.snapper.SnapOffsets$End$1;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletons$CarPriceDetailScreenKt {
    /**
     * Held in a static final field, so the instance is created once when the class loads and then
     * shared by every use.
     */
    public static final ComposableLambdaImpl lambda_1 = ComposableLambdaKt.composableLambdaInstance(339353666, SnapOffsets$End$1.INSTANCE$15, false);
    public static final ComposableLambdaImpl lambda_2 = ComposableLambdaKt.composableLambdaInstance(810238182, SnapOffsets$End$1.INSTANCE$16, false);
}
