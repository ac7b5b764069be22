/*
 * Modifier fading a sprite's alpha from fromAlpha to toAlpha between startTime and endTime of its
 * age, shaped by an interpolator and scaled by baseAlpha.
 */
package sprite.modifier;

import android.view.animation.Interpolator;

import sprite.Sprite;

public class ParticleIntTransition implements ParticleModifier {

    public float duration;
    public float alphaDelta;
    public int fromAlpha;
    public int toAlpha;
    public long endTime;
    public long startTime;
    public Interpolator interpolator;

    public ParticleIntTransition(int fromAlpha, int toAlpha, long startTime, long endTime, Interpolator interp) {
        this.fromAlpha = fromAlpha;
        this.toAlpha = toAlpha;
        this.startTime = startTime;
        this.endTime = endTime;
        this.duration = endTime - startTime;
        this.alphaDelta = toAlpha - fromAlpha;
        this.interpolator = interp;
    }

    @Override
    public void apply (Sprite sprite, long time) {
        // Outside the window alpha keeps its last value, so it holds the final value after
        // endTime.
        if (time >= startTime && time <= endTime) {
            float progress = (time - startTime) * 1.0f / duration;

            progress = interpolator.getInterpolation(progress);

            float alpha = fromAlpha + progress * alphaDelta;
            // E.g. 255 to 0 over 0 to 1000 ms, linear, at 500 gives 127.5, times 255 / 255, cast
            // to 127.
            sprite.alpha = (int) (alpha / 255f * sprite.baseAlpha);
        }
    }
}
