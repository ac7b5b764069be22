package app.animation.comparison;

import com.jalsario.findthedifferences.api.Area;

/**
 * Receives highlight, clear and finish events from the comparison view.
 */
public interface ComparisonCallback {
    void onFinished();

    void clear();

    void highlightArea(Area area, boolean highlight, float scaleToFitWidth, float scaleToFitHeight);
}
