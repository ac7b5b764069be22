package sprite.modifier;

import android.view.animation.Interpolator;

import sprite.Sprite;

public class ParticleFloatTransition implements ParticleModifier {

    public long duration;
    public long startTime;
    public long endTime;
    public float fromScale;
    public float scaleDelta;
    public Interpolator interpolator;

    public ParticleFloatTransition(float fromScale, float toScale, long startTime, long endTime, Interpolator interp) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.duration = endTime - startTime;
        this.fromScale = fromScale;
        this.scaleDelta = toScale - fromScale;
        this.interpolator = interp;
    }

    @Override
    public void apply (Sprite sprite, long time) {
        // Progress counts from the start time, and the scale runs from fromScale to toScale.
        if (time >= startTime && time <= endTime) {
            float progress = (time - startTime) * 1.0f / duration;

            progress = interpolator.getInterpolation(progress);

            float scale = fromScale + progress * scaleDelta;
            // E.g. from 0 to 1, start 0, end 1000, time 500 gives scaleY = 0.5 × scaleX. draw uses
            // scaleY on both axes.
            sprite.scaleY = scale * sprite.scaleX;
        }
    }
}
