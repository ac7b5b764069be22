/*
 * Pairs an area with whether it is selected and an optional collection item.
 */
package app.animation.comparison.state;

import com.jalsario.findthedifferences.api.Area;
import com.jalsario.findthedifferences.model.GameCollectionItem;

public class ComparisonItemState {
    public Area area;
    public boolean selected;
    public GameCollectionItem item;

    public ComparisonItemState(Area area) {
        this.area = area;
    }
}
