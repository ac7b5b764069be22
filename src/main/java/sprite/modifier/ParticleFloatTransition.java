package sprite.modifier;

import android.view.animation.Interpolator;

import sprite.Sprite;

public class ParticleFloatTransition implements ParticleModifier {

    public long duration;
    public long endTime;
    public float scaleDelta;
    public Interpolator interpolator;

    public ParticleFloatTransition(float fromScale, float toScale, long startTime, long endTime, Interpolator interp) {
        this.endTime = endTime;
        this.duration = endTime - startTime;
        this.scaleDelta = toScale - fromScale;
        this.interpolator = interp;
    }

    @Override
    public void apply (Sprite sprite, long time) {
        // Progress counts from spawn rather than from a start time, and the scale runs from zero
        // to scaleDelta.
        if (time >= 0 && time <= endTime) {
            float progress = time * 1.0f / duration;

            progress = interpolator.getInterpolation(progress);

            float scale = 0.0f + progress * scaleDelta;
            // E.g. delta 1, end 1000, time 500 gives scaleY = 0.5 × scaleX. draw uses scaleY on
            // both axes.
            sprite.scaleY = scale * sprite.scaleX;
        }
    }
}
