/*
 * Hook the emitter runs once on each spawned sprite, with the emitter's Random.
 */
package sprite.initializer;

import java.util.Random;

import sprite.Sprite;

public interface SpriteInitializer {
	void initialize (Sprite sprite, Random rng);
}
