// Stand-in for ExplosionField (tyrantgit:explosionfield) ExplosionAnimator.
package tyrantgit.explosionfield;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Breaks a bitmap into a grid of coloured dots over the given rect; while it runs the dots fly
 * out from the rect's centre and fade, drawn by the field it belongs to.
 */
public class ExplosionAnimator extends ValueAnimator {
    /** The default interpolator of an explosion. */
    public static final Interpolator DEFAULT_INTERPOLATOR = new AccelerateInterpolator(0.6f);

    private static final int GRID = 15;

    private final List<Particle> particles = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float progress;

    public ExplosionAnimator(View field, Bitmap bitmap, Rect bound) {
        setFloatValues(0f, 1f);
        setInterpolator(DEFAULT_INTERPOLATOR);
        addUpdateListener(animation -> {
            progress = (float) animation.getAnimatedValue();
            field.invalidate();
        });
        if (bitmap == null) {
            return;
        }
        Random random = new Random();
        for (int column = 0; column < GRID; column++) {
            for (int row = 0; row < GRID; row++) {
                float u = (column + 0.5f) / GRID;
                float v = (row + 0.5f) / GRID;
                int color = bitmap.getPixel((int) (u * bitmap.getWidth()), (int) (v * bitmap.getHeight()));
                if (Color.alpha(color) == 0) {
                    continue;
                }
                Particle particle = new Particle();
                particle.color = color;
                particle.x = bound.left + u * bound.width();
                particle.y = bound.top + v * bound.height();
                // Outward from the centre, one to three times as far as the dot is from it,
                // with some sideways scatter.
                float spread = 1f + 2f * random.nextFloat();
                particle.dx = (particle.x - bound.exactCenterX()) * spread + (random.nextFloat() - 0.5f) * bound.width() * 0.3f;
                particle.dy = (particle.y - bound.exactCenterY()) * spread + (random.nextFloat() - 0.5f) * bound.height() * 0.3f;
                particle.radius = Utils.DENSITY * (1f + 3f * random.nextFloat());
                particles.add(particle);
            }
        }
    }

    /** Draws the dots where they are now; nothing before the start delay has passed. */
    public void draw(Canvas canvas) {
        if (!isRunning()) {
            return;
        }
        for (Particle particle : particles) {
            paint.setColor(particle.color);
            paint.setAlpha((int) (Color.alpha(particle.color) * (1f - progress)));
            canvas.drawCircle(particle.x + particle.dx * progress, particle.y + particle.dy * progress,
                    particle.radius, paint);
        }
    }

    private static final class Particle {
        int color;
        float x;
        float y;
        float dx;
        float dy;
        float radius;
    }
}
