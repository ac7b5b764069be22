/*
 * Initializer giving each spawned sprite one uniform random scale between minScale and maxScale,
 * written to both scale fields.
 */
package sprite.initializer;

import java.util.Random;

import sprite.Sprite;

public class ParticleScaleRange implements SpriteInitializer {
    public float minScale;
    public float maxScale;

    public ParticleScaleRange (float minScale, float maxScale) {
        this.minScale = minScale;
        this.maxScale = maxScale;
    }

    @Override
    public void initialize(Sprite sprite, Random rng) {
        // nextFloat lies in [0, 1), e.g. range 0.5 to 1.5 with 0.25 gives 0.75.
        float scale = minScale + rng.nextFloat() * (maxScale - minScale);

        sprite.scaleY = scale;
        sprite.scaleX = scale;
    }
}
