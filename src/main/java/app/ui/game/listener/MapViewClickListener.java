/*
 * Sends every click on its view to processNextEvent on the host's activity; which view was clicked
 * is ignored.
 */
package app.ui.game.listener;

import android.view.View;

import com.jalsario.findthedifferences.activity.MapActivityV2;
import com.jalsario.findthedifferences.activity.MapActivityV2.MapActivityInnerHost;

public class MapViewClickListener implements View.OnClickListener {
    public final MapActivityInnerHost parent;

    public MapViewClickListener(MapActivityV2.MapActivityInnerHost parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View view) {
        parent.activity.processNextEvent();
    }
}
