// Stand-in for ExplosionField (tyrantgit:explosionfield) ExplosionField.
package tyrantgit.explosionfield;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A view over the dialog that draws the running explosions; each explosion removes itself from
 * mExplosions when it ends.
 */
public class ExplosionField extends View {
    /** How far an exploding view's rect is grown on each side (x, y), in pixels. */
    public int[] mExpandInset = new int[2];
    /** The running explosions. */
    public List<ExplosionAnimator> mExplosions = new ArrayList<>();

    public ExplosionField(Context context, AttributeSet attrs) {
        super(context, attrs);
        Arrays.fill(mExpandInset, Math.round(32 * getResources().getDisplayMetrics().density));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (ExplosionAnimator explosion : mExplosions) {
            explosion.draw(canvas);
        }
    }
}
