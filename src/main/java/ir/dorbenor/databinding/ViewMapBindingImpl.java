/*
 * Concrete binding for the map layout. The public constructor walks the inflated view tree with
 * bindViews and casts slot 1 to the MapView held by the superclass. It then clears the root
 * ConstraintLayout's tag and tags the root view with this binding. Finally it marks everything
 * dirty and requests a rebind. The layout binds no expressions, so executeBindings only resets the
 * dirty flags.
 */
package ir.dorbenor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import ir.dorbenor.mycarapp.R;

import org.neshan.mapsdk.MapView;

public final class ViewMapBindingImpl extends ViewMapBinding {
    /**
     * Maps R.id.map to slot 1, so mapBindings stores the MapView there.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.map, 1);
    }

    public ViewMapBindingImpl(View view) {
        this(view, bindViews(view));
    }

    private ViewMapBindingImpl(View view, Object[] mapBindings) {
        super(view, (MapView) mapBindings[1]);
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) mapBindings[0]).setTag(null);
        // Tagging the root with this binding lets later lookups on that view find this binding
        // instead of binding the tree again.
        view.setTag(R.id.dataBinding, this);
        // Setting the dirty state under the lock, before requestRebind, means the first bind pass
        // sees the flag already set.
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    // Collects the layout's views: index 0 is the root layout, index 1 the map.
    private static Object[] bindViews(View view) {
        Object[] mapBindings = new Object[2];
        ViewDataBinding.mapBindings(view, mapBindings, sViewsWithIds, true);
        return mapBindings;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            // There are no bound expressions, so clearing the flags under the same lock is the
            // whole bind pass.
            this.mDirtyFlags = 0L;
        }
    }
}
