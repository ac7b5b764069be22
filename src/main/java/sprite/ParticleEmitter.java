/*
 * Runs a particle effect over a ViewGroup. The constructor fills a pool of sprites that share one
 * bitmap or animation; emit adds a full-size ParticleView and starts a Timer ticking about 60
 * times a second. Each tick spawns pooled sprites at random points of a rectangle, updates every
 * active sprite and returns expired ones to the pool. Spawning follows a tick-counted effect time,
 * not the wall clock. Initializers run once per spawn, and one modifiers list is shared by all
 * sprites.
 */
package sprite;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import sprite.initializer.SpriteInitializer;
import sprite.modifier.ParticleModifier;

public class ParticleEmitter {

    public ViewGroup parent;
    public ParticleView view;
    public Timer timer;
    public List<ParticleModifier> modifiers;
    public List<SpriteInitializer> initializers;

    /**
     * Spawn rectangle in parent coordinates, set by emit from window coordinates.
     */
    public int minX;
    public int maxX;
    public int minY;
    public int maxY;

    /**
     * Sprites on screen; ParticleView draws this same list object, and both sides lock on it.
     */
    public final ArrayList<Sprite> activeSprites = new ArrayList<>();
    /**
     * Idle sprites; count sprites are made up front and only move between this list and
     * activeSprites, so at most count are active.
     */
    public ArrayList<Sprite> pool;
    public long lifetime;
    public long durationMs;

    public int count;
    /**
     * Running total of spawns, compared with spawnRate times the effect time.
     */
    public int spawnedCount;
    public float spawnRate;
    /**
     * Effect time in ms, advanced 16 per tick (1000 / 60 in integer math).
     */
    public long elapsedTime = 0;

    public final EmitterTask updateTask = new EmitterTask(this);

    public Random random = new Random();

    /**
     * Parent's window position, read once in the constructor and subtracted from emit's
     * coordinates.
     */
    public int[] location = new int[2];

    public ParticleEmitter (ViewGroup parent, int maxConcurrentSprites, Drawable drawable, long lifetime) {
        this.parent = parent;
        if (parent != null) {
            parent.getLocationInWindow(location);
        }
        modifiers = new ArrayList<>();
        initializers = new ArrayList<>();

        this.count = maxConcurrentSprites;

        pool = new ArrayList<>();

        this.lifetime = lifetime;

        float dpi = parent.getContext().getResources().getDisplayMetrics().xdpi;
        // An AnimationDrawable gives each pooled sprite its own AnimatedSprite over the same
        // drawable; any other drawable becomes one bitmap shared by every sprite.
        if (drawable instanceof AnimationDrawable) {
            AnimationDrawable animation = (AnimationDrawable) drawable;

            for (int i = 0; i < count; i++) {
                pool.add(new AnimatedSprite(animation));
            }
        } else {
            Bitmap bitmap;
            if (drawable instanceof BitmapDrawable) {
                bitmap = ((BitmapDrawable)drawable).getBitmap();
            } else {
                // Other drawables are drawn once into an ARGB bitmap of their intrinsic size.
                bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                drawable.draw(canvas);
            }

            for (int i = 0; i < count; i++) {
                Sprite sprite = new Sprite();
                sprite.bitmap = bitmap;
                pool.add(sprite);
            }
        }

    }

    /**
     * Spawns spawnRate sprites per millisecond for durationMs (-1: until stop) at random points of
     * the given rectangle in window coordinates, and starts the update timer. An emitter starts
     * once.
     */
    public void emit (int minX, int minY, int maxX, int maxY, float spawnRate, long durationMs) {
        // E.g. a parent at window x 100 and an emit minX of 150 store 50.
        this.minX = minX - location[0];
        this.minY = minY - location[1];
        this.maxX = maxX - location[0];
        this.maxY = maxY - location[1];
        this.spawnRate = spawnRate;
        this.durationMs = durationMs;

        view = new ParticleView(parent.getContext());
        view.sprites = activeSprites;
        parent.addView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        timer = new Timer();
        // The task runs on the Timer's own thread, not the UI thread.
        timer.schedule(updateTask, 0, 1000 / 60);
    }

    public void stop () {
        // Guarded on timer, so a stop before emit does nothing.
        if (timer != null) {
            timer.cancel();
            timer.purge();
            parent.removeView(view);
            view = null;
            parent.postInvalidate();

            pool.addAll(activeSprites);
        }
    }

    /**
     * Returns a value from the smaller bound up to but not including the larger, in either order,
     * e.g. (10, 4) gives 4 to 9; equal bounds return that value.
     */
    public final int randomBetween(int min, int max) {
        if (min == max) {
            return min;
        } else if (min < max) {
            return min + random.nextInt(max - min);
        } else {
            return max + random.nextInt(min - max);
        }
    }

    public final void updateSprites (long time) {
        // Spawns while the duration has not run out (or durationMs is -1) and the pool has
        // sprites, up to spawnRate times time in total, e.g. rate 0.05 at time 160 allows 8 so
        // far; one call can spawn several to catch up, and a durationMs of 0 spawns none.
        while ((durationMs > 0 && time < durationMs || durationMs == -1) && pool.isEmpty() == false) {
            float spritesToSpawn = spawnRate * time;

            if (spawnedCount < spritesToSpawn) {
                Sprite sprite = pool.remove(0);

                // Reset before the initializers, since pooled sprites keep values from their
                // previous use.
                sprite.scaleX = 1;
                sprite.scaleY = 1;
                sprite.baseAlpha = 255;
                sprite.alpha = 255;

                for (int i = 0; i < initializers.size(); i++) {
                    initializers.get(i).initialize(sprite, random);
                }

                int spawnX = randomBetween(minX, maxX);
                int spawnY = randomBetween(minY, maxY);

                long spriteLifetime = lifetime;
                // Pivot at the bitmap centre; the start point is shifted by it so the bitmap is
                // centred on the spawn point.
                sprite.pivotX = sprite.bitmap.getWidth() / 2;
                sprite.pivotY = sprite.bitmap.getHeight() / 2;

                sprite.startX = spawnX - sprite.pivotX;
                sprite.startY = spawnY - sprite.pivotY;
                sprite.x = sprite.startX;
                sprite.y = sprite.startY;
                sprite.lifetime = spriteLifetime;
                sprite.modifiers = modifiers;
                // The effect time, the same clock later passed to Sprite.update.
                sprite.startTime = time;

                activeSprites.add(sprite);

                spawnedCount++;
            } else {
                break;
            }
        }

        // Locked so ParticleView's onDraw on the UI thread does not read the list while expired
        // sprites are removed.
        synchronized (activeSprites) {
            for (int i = 0; i < activeSprites.size(); i++) {
                Sprite sprite = activeSprites.get(i);
                boolean stillActive = sprite.update(time);

                if (!stillActive) {
                    // i-- rechecks the slot the removal shifted down.
                    sprite = activeSprites.remove(i--);
                    pool.add(sprite);
                }
            }
        }

        // view is null after stop; postInvalidate asks for a redraw from this non-UI thread.
        if (view != null) {
            view.postInvalidate();
        }
    }

    /**
     * Holds the emitter only weakly, so the running Timer does not keep it reachable; ticks after
     * it is gone do nothing.
     */
    public static class EmitterTask extends TimerTask {
        public final WeakReference<ParticleEmitter> emitterRef;

        public EmitterTask (ParticleEmitter emitter) {
            emitterRef = new WeakReference<>(emitter);
        }

        @Override
        public void run() {
            if (emitterRef.get() != null) {
                ParticleEmitter emitter = emitterRef.get();
                emitter.updateSprites(emitter.elapsedTime);

                // Fixed 16 ms step whatever the real delay, so a late tick slows the effect rather
                // than skipping ahead.
                emitter.elapsedTime += 1000 / 60;
            }
        }
    }
}
