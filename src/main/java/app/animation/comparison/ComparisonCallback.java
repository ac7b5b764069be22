package app.animation.comparison;

import com.jalsario.findthedifferences.api.Area;

/**
 * Receives the comparison view's events: an area highlighted, all areas found, a wrong tap.
 */
public interface ComparisonCallback {
    void onWrongAreaSelected();

    void onAllAreasFound();

    void highlightArea(Area area, boolean highlight, float scaleToFitWidth, float scaleToFitHeight);
}
