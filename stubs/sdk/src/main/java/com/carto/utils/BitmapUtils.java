// Stand-in for the map engine's bitmap helper (the map SDK is not served): with nothing drawn,
// the marker style keeps the Android bitmap itself.
package com.carto.utils;

import android.graphics.Bitmap;

public final class BitmapUtils {
    private BitmapUtils() {
    }

    public static Bitmap createBitmapFromAndroidBitmap(Bitmap bitmap) {
        return bitmap;
    }
}
