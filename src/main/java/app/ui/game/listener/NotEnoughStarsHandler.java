/*
 * Keeps a reference to the map activity for use as a DialogNotEnoughStars listener; it declares no
 * methods of its own.
 */
package app.ui.game.listener;

import com.jalsario.findthedifferences.activity.MapActivityV2;
import com.jalsario.findthedifferences.dialog.DialogNotEnoughStars;

public class NotEnoughStarsHandler implements DialogNotEnoughStars.NotEnoughStarsListener {
    public final MapActivityV2 activity;

    public NotEnoughStarsHandler(MapActivityV2 activity) {
        this.activity = activity;
    }
}
