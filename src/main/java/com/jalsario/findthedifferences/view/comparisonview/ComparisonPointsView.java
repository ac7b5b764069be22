/*
 * A horizontal row of point images, one per difference area of a picture, showing which areas are
 * found. setSelectedAreas parses the picture's areas and rebuilds the row, keying each ImageView
 * by a ComparisonItemState for its area. selectPoint finds the state for an area, marks it
 * selected, attaches its collection item when the area has one, and repaints that point. The user
 * flag chooses between two drawable sets and is read on each repaint, so points drawn before
 * setUser keep their old look until repainted.
 */
package com.jalsario.findthedifferences.view.comparisonview;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jalsario.findthedifferences.api.Area;
import com.jalsario.findthedifferences.api.PictureResult;
import com.jalsario.janes.journey.differences.R;

import app.animation.comparison.state.ComparisonItemState;
import app.ui.game.StyleIds;
import app.util.AreaManager;
import app.util.GameData;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ComparisonPointsView extends LinearLayout {

    public final static String TAG = ComparisonPointsView.class.getSimpleName();

    public boolean user;

    public List<Area> selectedAreas;
    /**
     * Maps each area's state to its point image; lookups by area scan the keys in selectPoint.
     */
    public Map<ComparisonItemState, ImageView> pointViews = new HashMap<>();

    public LayoutParams pointLayoutParams;

    public ComparisonPointsView(Context context, AttributeSet set) {
        super(context, set);

        int pointWidth = getResources().getDimensionPixelSize(R.dimen.game_point_width);
        int pointHeight = getResources().getDimensionPixelSize(R.dimen.game_point_height);

        if (set != null) {
            Resources.Theme theme = getContext().getTheme();
            TypedArray typedArray = theme.obtainStyledAttributes(set, StyleIds.comparisonPointsViewAttrIds, 0, 0);
            try {
                // Attribute indexes follow the order in StyleIds.comparisonPointsViewAttrIds: index 1
                // is width, index 0 height; missing values keep the dimen defaults.
                pointWidth = typedArray.getDimensionPixelSize(1, pointWidth);
                pointHeight = typedArray.getDimensionPixelSize(0, pointHeight);
            } finally {
                // Recycled in finally, so the TypedArray is released even if reading a dimension
                // throws.
                typedArray.recycle();
            }
        }

        setOrientation(HORIZONTAL);

        // One LayoutParams instance is shared by every point; setMargins takes raw pixels, so the
        // gap is 4 px regardless of density.
        pointLayoutParams = new LayoutParams(pointWidth, pointHeight);
        pointLayoutParams.setMargins(0, 0, 4, 0);
    }


    public final void updatePointView(ImageView pointView, ComparisonItemState key) {
        if (user) {
            // The user's row uses the green/empty_score pair, and the other row uses
            // dif_done/dif_empty.
            pointView.setBackgroundResource(key.selected ? R.drawable.ic_green_point : R.drawable.empty_score);
        } else {
            pointView.setBackgroundResource(key.selected ? R.drawable.dif_done : R.drawable.dif_empty);
        }

        // The item icon is loaded only for a selected point with an item; otherwise any image is
        // cleared so only the background shows.
        if (key.item != null && key.selected) {
            Picasso.get().load(key.item.getIcon()).into(pointView, null);
        } else {
            pointView.setImageDrawable(null);
        }
    }

    public void selectPoint(Area area) {
        ComparisonItemState key = null;
        for (ComparisonItemState candidate : pointViews.keySet()) {
            if (candidate.area.equals(area)) {
                key = candidate;
                break;
            }
        }

        if (key == null) {
            Log.e(TAG, "onAreaSelected: can't find point for area: " + area);
            return;
        }

        // A negative collection id, such as -1, leaves the state without an item.
        if (area.getGameCollectionId() >= 0) {
            key.item = GameData.getCollectionItem(area.getGameCollectionId());
        }

        key.selected = true;

        ImageView pointView = pointViews.get(key);
        if (pointView == null) {
            Log.e(TAG, "bindViewByKey: can't find value for key with area: " + key.area);
            return;
        }

        updatePointView(pointView, key);
    }

    public void setSelectedAreas(PictureResult picture) {
        selectedAreas = AreaManager.getInstance().parseAreas(picture.getAreas());
        // No areas means an empty row with no states left.
        if (selectedAreas == null || selectedAreas.isEmpty()) {
            pointViews.clear();
            removeAllViews();
            return;
        }

        removeAllViews();
        pointViews.clear();
        for (int i = 0; i < selectedAreas.size(); i++) {
            ComparisonItemState key = new ComparisonItemState(selectedAreas.get(i));
            ImageView imageView = new ImageView(getContext());
            imageView.setLayoutParams(pointLayoutParams);
            imageView.setAdjustViewBounds(true);
            addView(imageView);
            updatePointView(imageView, key);
            pointViews.put(key, imageView);
        }
    }

    public void setUser(boolean user) {
        this.user = user;
    }
}
