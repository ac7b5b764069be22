// Stand-in for ExplosionField (tyrantgit:explosionfield) Utils.
package tyrantgit.explosionfield;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;

/**
 * Screen density, a shared canvas for drawing views into bitmaps, and bitmap creation that gives
 * null instead of failing.
 */
public final class Utils {
    public static final float DENSITY = Resources.getSystem().getDisplayMetrics().density;
    public static final Canvas CANVAS = new Canvas();

    private Utils() {
    }

    /** A new bitmap; when memory runs out it collects and tries again, up to retries times. */
    public static Bitmap createBitmapSafely(int width, int height, Bitmap.Config config, int retries) {
        // Sizes of zero or less give null here, whereas Bitmap.createBitmap itself throws
        // IllegalArgumentException for them.
        if (width <= 0 || height <= 0) {
            return null;
        }
        try {
            return Bitmap.createBitmap(width, height, config);
        } catch (OutOfMemoryError outOfMemory) {
            if (retries <= 0) {
                return null;
            }
            System.gc();
            return createBitmapSafely(width, height, config, retries - 1);
        }
    }
}
