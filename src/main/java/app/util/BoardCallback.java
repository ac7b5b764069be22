package app.util;

import com.jalsario.findthedifferences.api.Area;
import com.jalsario.findthedifferences.api.PictureResult;
import com.jalsario.findthedifferences.model.Round;
import com.jalsario.findthedifferences.model.UserGameResult;

import java.util.HashSet;
import java.util.Set;

/**
 * Scoring state of one round, shared by all boards: the areas and pictures that anyone has found
 * or completed so far.
 */
public class BoardCallback {
    public Round round;
    /**
     * Areas anyone has found in this round.
     */
    public Set<Area> solvedAreas = new HashSet<>();
    /**
     * Pictures anyone has completed in this round.
     */
    public Set<PictureResult> completedPictures = new HashSet<>();

    public BoardCallback(Round round) {
        this.round = round;
    }

    /**
     * 1 point per difference, and 1 more when nobody has found this area before.
     */
    public void onAreaFound(Area area, UserGameResult result) {
        result.addFoundDifferences(1);
        // Set.add returns false for an area already found, so equal Areas earn the bonus once.
        // This depends on Area's equals and hashCode.
        if (solvedAreas.add(area)) {
            result.addFirstTimeBonus(1);
        }
    }

    /**
     * 5 points to the first who completes a picture, and 35 more when it is the last picture of
     * the round to be completed.
     */
    public void onPictureCompleted(PictureResult picture, UserGameResult result) {
        // A picture that is already completed gives nothing, not even the 5.
        if (completedPictures.contains(picture)) {
            return;
        }
        result.addPictureBonus(5);
        // With 4 stages, the picture completed while 3 are recorded earns 5 + 35 = 40.
        if (completedPictures.size() + 1 == round.getStages().size()) {
            result.addPictureBonus(35);
        }
        // Added after the size check, so the count above does not yet include this picture.
        completedPictures.add(picture);
    }
}
