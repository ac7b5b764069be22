/*
 * Full-size view that draws each sprite of the list it is given, locking on that list so the
 * emitter's timer thread cannot change it mid-draw.
 */
package sprite;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import java.util.ArrayList;

public class ParticleView extends View {

    /**
     * Must be set before the first draw.
     */
    public ArrayList<Sprite> sprites;

    public ParticleView(Context context) {
        super(context);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        synchronized (sprites) {
            for (int i = 0; i < sprites.size(); i++) {
                Sprite sprite = sprites.get(i);
                if (sprite != null) {
                    sprite.draw(canvas);
                }
            }
        }
    }
}
