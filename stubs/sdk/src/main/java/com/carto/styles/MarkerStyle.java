// Stand-in for the map engine's marker style (the map SDK is not served): the size and the
// bitmap that it was built with.
package com.carto.styles;

import android.graphics.Bitmap;

public final class MarkerStyle {
    public final float size;
    public final Bitmap bitmap;

    MarkerStyle(float size, Bitmap bitmap) {
        this.size = size;
        this.bitmap = bitmap;
    }
}
