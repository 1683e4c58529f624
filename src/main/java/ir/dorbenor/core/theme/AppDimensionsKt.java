package ir.dorbenor.core.theme;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

public abstract class AppDimensionsKt {
    /**
     * A static CompositionLocal holding the AppDimensions instance for the app.
     * @see AppDimensions
     */
    public static final StaticProvidableCompositionLocal LocalDimensions;

    static {
        AppColorsKt$LocalColors$1 defaultFactory = AppColorsKt$LocalColors$1.INSTANCE$1;
        // This local is static, so providing a different value recomposes the whole provided
        // subtree and not only the places that read it.
        LocalDimensions = new StaticProvidableCompositionLocal(defaultFactory);
    }
}
