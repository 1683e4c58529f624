/*
 * Implements the provider by keeping the Context passed at construction in a public final field.
 */
package ir.dorbenor.core.util.resource;

import android.content.Context;

public final class ResourceProviderImpl implements ResourceProvider {

    public final Context context;

    public ResourceProviderImpl(Context context) {
        this.context = context;
    }
}
