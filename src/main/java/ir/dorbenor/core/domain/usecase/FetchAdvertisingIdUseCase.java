/*
 * Holds only the Android Context given at construction and defines no behaviour of its own.
 */
package ir.dorbenor.core.domain.usecase;

import android.content.Context;

public final class FetchAdvertisingIdUseCase {
    public final Context context;

    public FetchAdvertisingIdUseCase(Context context) {
        this.context = context;
    }
}
