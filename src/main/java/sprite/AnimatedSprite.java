/*
 * Sprite whose bitmap follows the frames of an AnimationDrawable by the sprite's elapsed time, not
 * by the drawable's own playback; the parent update still handles lifetime, position and
 * modifiers.
 */
package sprite;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;

public class AnimatedSprite extends Sprite {

    public AnimationDrawable animation;
    public int totalDuration;

    public AnimatedSprite(AnimationDrawable animation) {
        this.animation = animation;
        // Frame 0 gives the sprite a bitmap before its first update; each frame must be a
        // BitmapDrawable for the cast.
        bitmap = ((BitmapDrawable)animation.getFrame(0)).getBitmap();

        totalDuration = 0;
        for (int i = 0; i < animation.getNumberOfFrames(); i++) {
            totalDuration += animation.getDuration(i);
        }
    }

    @Override
    public boolean update(long time) {
        boolean shouldKeepUpdating = super.update(time);

        if (shouldKeepUpdating) {
            long elapsedTime = time - startTime;

            // Past a full cycle a one-shot animation ends the sprite, while a looping one wraps,
            // e.g. 250 ms into a 200 ms cycle shows the frame at 50 ms.
            if (elapsedTime > totalDuration) {
                if (animation.isOneShot()) {
                    return false;
                } else {
                    elapsedTime %= totalDuration;
                }
            }

            long currentFrameTime = 0;

            // Picks the first frame whose running end time passes the elapsed time; with 100 ms
            // frames, 150 ms selects frame 1.
            for (int i = 0; i < animation.getNumberOfFrames(); i++) {
                currentFrameTime += animation.getDuration(i);
                if (currentFrameTime > elapsedTime) {
                    bitmap = ((BitmapDrawable)animation.getFrame(i)).getBitmap();
                    break;
                }
            }
        }

        return shouldKeepUpdating;
    }
}
