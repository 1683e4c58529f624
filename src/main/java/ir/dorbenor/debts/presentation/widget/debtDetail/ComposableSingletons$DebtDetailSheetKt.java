/*
 * Holds one shared composable lambda, created once when the class loads from a singleton instance.
 * Every use reuses that same object instead of allocating a new one.
 */
package ir.dorbenor.debts.presentation.widget.debtDetail;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableSingletons$DebtDetailSheetKt {
    public static final ComposableLambdaImpl lambda_1;

    static {
        DebtDetailSheetKt$DebtDetailSheet$listHeight$2 debtDetailSheetKt$DebtDetailSheet$listHeight$2 = DebtDetailSheetKt$DebtDetailSheet$listHeight$2.INSTANCE$1;
        lambda_1 = new ComposableLambdaImpl(165319932, debtDetailSheetKt$DebtDetailSheet$listHeight$2, false);
    }
}
