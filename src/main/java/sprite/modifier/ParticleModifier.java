package sprite.modifier;

import sprite.Sprite;

/**
 * Called on every update for each live sprite, with milliseconds since that sprite spawned.
 */
public interface ParticleModifier {
    //Applies changes to sprite based on time;
    void apply (Sprite sprite, long time);
}
