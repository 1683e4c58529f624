/*
 * Builds the shared composable lambda once, in the static initializer, around the id-0 instance,
 * so callers get the search icon body.
 */
package ir.dorbenor.map.presentation.component;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableSingletons$SearchBoxKt {
    public static final ComposableLambdaImpl lambda_1;

    static {
        ComposableSingletons$SearchBoxKt$lambda_1$1 searchIconLambda = ComposableSingletons$SearchBoxKt$lambda_1$1.INSTANCE;
        lambda_1 = new ComposableLambdaImpl(1376215265, searchIconLambda, false);
    }
}
