/*
 * Turns a finger lift into a level click on the map. On ACTION_UP the touch point is mapped into
 * the linked LevelsViewV2's coordinates and tested against the bounds of its selected map object,
 * using that view's scale, scroll offset and cached bitmaps. A hit plays a click sound and passes
 * the object's id to the map listener's onLevelClick. The listener given to setLevelClickListener
 * must be a LevelsViewV2, and its map listener must be a MapActivityV2.MapActivityLevelListener,
 * or the casts throw.
 */
package com.jalsario.findthedifferences.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SoundEffectConstants;
import android.view.View;

import com.jalsario.findthedifferences.activity.MapActivityV2;
import com.jalsario.findthedifferences.model.MapObject;

import app.animation.MapListener;
import app.animation.LevelClickListener;

/**
 * View to handle clicks
 */
public class ClickView extends View {

    public LevelClickListener levelClickListener;

    public ClickView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (levelClickListener != null) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_UP:
                    int[] coords = new int[2];
                    int[] levelsCoords = new int[2];
                    // Touch coordinates are shifted through window space into the levels view's
                    // own space, where the map's object positions are.
                    getLocationInWindow(coords);
                    ((View) levelClickListener).getLocationInWindow(levelsCoords);
                    // Example: with this view at window y 100 and the levels view at window y 0, a
                    // lift at local y 50 becomes 150 in levels-view space.
                    float touchX = coords[0] - levelsCoords[0] + event.getX();
                    float touchY = coords[1] - levelsCoords[1] + event.getY();
                    LevelsViewV2 levelsView = (LevelsViewV2)levelClickListener;
                    float scale = levelsView.getHeight() / LevelsViewV2.SOURCE_HEIGHT;

                    for (int i = 0; i < levelsView.objects.size(); i++) {
                        MapObject mapObject = levelsView.objects.get(i);
                        // Only the selected object is clickable; every other object is skipped.
                        if (mapObject!=levelsView.selectedLevel)continue;
                        Bitmap bitmap = levelsView.bitmapCache.get(mapObject.getLevelBitmaps().get(mapObject.getCurrentLevel()));
                        if (bitmap == null) continue;
                        // These are the same placement and off-screen tests as in
                        // LevelsViewV2.onDraw, so the hit box matches the drawn bitmap.
                        float objectLeft = (float) mapObject.getX() * scale - levelsView.horizontalOffset;
                        if (objectLeft + bitmap.getWidth() <= 0) continue;
                        if (objectLeft >= levelsView.getWidth()) continue;
                        float objectTop = (float) mapObject.getY() * scale;
                        if (touchX < objectLeft || touchX > objectLeft + bitmap.getWidth()) {
                            continue;
                        }
                        if (touchY < objectTop || touchY > objectTop + bitmap.getHeight()) {
                            continue;
                        }
                        levelsView.playSoundEffect(SoundEffectConstants.CLICK);
                        MapListener mapListener = levelsView.levelsViewListener;
                        if (mapListener != null)
                            ((MapActivityV2.MapActivityLevelListener)mapListener).onLevelClick(mapObject.getId());
                        break;
                    }
                    break;
            }
            // Every event is consumed, with or without a listener, so this view keeps the
            // ACTION_DOWN and the later ACTION_UP reaches it.
            return true;
        }
        return true;
    }

    public void setLevelClickListener(LevelClickListener levelClickListener) {
        this.levelClickListener = levelClickListener;
    }
}
