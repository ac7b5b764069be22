/*
 * Draws a bitmap as one confetti piece, taking its width and height from the bitmap. Each frame it
 * places the bitmap at the given position, scales it, and rotates it about its own center by the
 * yaw plus a fixed offset.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.github.jinatonic.confetti.confetto.Confetto;

public class BitmapOverlay extends Confetto {

    public final Bitmap bitmap;
    public final float scale;
    public final float rotationOffset;

    public final float pivotX;
    public final float pivotY;

    public BitmapOverlay(Bitmap bitmap, float scale, float rotationOffset) {
        this.bitmap = bitmap;
        this.scale = scale;
        this.rotationOffset = rotationOffset;

        // The pivot is the bitmap's center in unscaled bitmap pixels. The rotation is applied
        // before the scale, so the pivot must not be multiplied by scale.
        this.pivotX = bitmap.getWidth() / 2f;
        this.pivotY = bitmap.getHeight() / 2f;
    }

    @Override
    public int getWidth() {
        return this.bitmap.getWidth();
    }

    @Override
    public int getHeight() {
        return this.bitmap.getHeight();
    }

    @Override
    public void drawInternal(Canvas canvas, Matrix matrix, Paint paint, float x, float y, float yaw, float roll) {
        // Pre-multiplying makes the last call act first on bitmap points: rotate about the center,
        // then scale, then move to (x, y).
        matrix.preTranslate(x, y);
        matrix.preScale(scale, scale);
        matrix.preRotate(yaw + rotationOffset, pivotX, pivotY);

        canvas.drawBitmap(bitmap, matrix, paint);
    }
}
