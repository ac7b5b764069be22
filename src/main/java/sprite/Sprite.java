/*
 * One particle: the emitter sets its start state, lifetime and shared modifiers; update places it
 * from the time since spawn and runs the modifiers, and draw renders the bitmap rotated and scaled
 * about the pivot, then moved to x, y.
 */
package sprite;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import java.util.List;

import sprite.modifier.ParticleModifier;

public class Sprite {
    public Bitmap bitmap;

    public float x;
    public float y;
    public int pivotX;
    public int pivotY;
    public float scaleX = 1;
    public float scaleY = 1;
    public int baseAlpha = 255;
    public int alpha = 255;
    public float rotation;

    public long lifetime;
    public long startTime;

    public float startX;
    public float startY;

    public Matrix matrix = new Matrix();
    public Paint paint = new Paint();

    public List<ParticleModifier> modifiers;
    public void draw(Canvas canvas) {
        matrix.reset();
        // Rotating and scaling about the pivot before translating keeps the pivot at the same spot
        // relative to x, y.
        matrix.postRotate(rotation, pivotX, pivotY);
        // scaleX is the base scale; the modifiers keep the current scale in scaleY, which is used on both axes
        matrix.postScale(scaleY, scaleY, pivotX, pivotY);
        matrix.postTranslate(x, y);

        paint.setAlpha(alpha);

        canvas.drawBitmap(bitmap, matrix, paint);
    }

    /**
     * Returns false once more than lifetime ms have passed since startTime, which the emitter
     * treats as expiry; at exactly lifetime the sprite is still active.
     */
    public boolean update(long time) {
        long elapsedTime = time - startTime;
        if (elapsedTime > lifetime) {
            return false;
        }

        float velocityX = 0;
        float velocityY = 0;

        float accelerationX = 0;
        float accelerationY = 0;

        // With zero velocity and acceleration the sprite stays at its start position.
        float timeMillis = elapsedTime;

        x = startX + velocityX * timeMillis + accelerationX * timeMillis * timeMillis;
        y = startY + velocityY * timeMillis + accelerationY * timeMillis * timeMillis;

        float rotationDegreesPerSecond = 0;
        rotation = rotationDegreesPerSecond * timeMillis / 1000;

        // Modifiers get the time since spawn and run after the position reset, so their scale and
        // alpha changes land on top of it.
        for (int i = 0; i < modifiers.size(); i++) {
            modifiers.get(i).apply(this, elapsedTime);
        }

        return true;
    }
}
