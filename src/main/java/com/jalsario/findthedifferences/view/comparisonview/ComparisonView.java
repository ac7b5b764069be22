/*
 * A compound view that shows the two pictures as ComparisonImageViews, side by side or stacked,
 * each in a frame with a blurred background. setStage is the entry point: it lays out for the
 * picture's orientation, requests both images and blurred copies through Picasso, then hands both
 * image views the same parsed areas, with collection item ids assigned to some of them. It is the
 * callback of both image views, marking a found area in both and passing events on to its own
 * listener. While attached it receives TutorialLevelEvent from EventBus. From then on, a free hint
 * appears 5 seconds after the event or after each found area.
 */
package com.jalsario.findthedifferences.view.comparisonview;

import jp.wasabeef.picasso.transformations.BlurTransformation;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jalsario.findthedifferences.api.Area;
import com.jalsario.findthedifferences.api.PictureResult;
import com.jalsario.findthedifferences.model.GameCollection;
import com.jalsario.findthedifferences.model.GameCollectionItem;
import com.jalsario.findthedifferences.model.event.TutorialLevelEvent;
import com.jalsario.janes.journey.differences.R;

import app.animation.comparison.ComparisonCallback;
import app.util.AreaManager;
import app.util.GameData;
import app.util.GameHelper;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ComparisonView extends LinearLayout implements ComparisonCallback {

    public ComparisonCallback listener;
    public ComparisonImageView view1, view2;

    public ImageView blurView1, blurView2;

    public FrameLayout frame1, frame2;

    public PictureResult stage;

    public int portraitMargin, landscapeMargin;

    public boolean tutorialMode;
    /**
     * Reveals an unfound area; set to null on detach, and the null checks then stop any further
     * scheduling.
     */
    public Runnable hintTask = this::revealHiddenArea;

    public ComparisonView(Context context, AttributeSet attrs) {
        super(context, attrs);

        View.inflate(getContext(), R.layout.view_comparison, this);

        frame1 = findViewById(R.id.comparisonImage1Frame);
        frame2 = findViewById(R.id.comparisonImage2Frame);

        view1 = findViewById(R.id.comparisonImage1);
        view2 = findViewById(R.id.comparisonImage2);
        view1.setComparisionImageViewListener(this);
        view2.setComparisionImageViewListener(this);

        portraitMargin = getResources().getDimensionPixelSize(R.dimen.comparision_image_margin_portrait);
        landscapeMargin = getResources().getDimensionPixelSize(R.dimen.comparision_image_margin_landscape);

        blurView1 = findViewById(R.id.blurView1);
        blurView2 = findViewById(R.id.blurView2);
    }

    private void setAreasList(PictureResult picture) {
        // shuffledAreas holds the same Area objects in a separate list, so shuffling it leaves the
        // order of areas, and so of the point lookup, unchanged.
        List<Area> areas = AreaManager.getInstance().parseAreas(picture.getAreas());
        List<Area> shuffledAreas = new ArrayList<>(areas);

        if (picture.getCollectionItemsCount() > 0) {
            GameCollection collection = GameData.getCollection(picture.getCategory());
            List<Integer> itemIds = new ArrayList<>();


            if (collection != null) {
                for (GameCollectionItem item : collection.getItems()) {
                    // Each item adds its id once per missing piece, capped at the picture's item
                    // count: with count 2, item A (total 5, collected 4) adds one A and item B
                    // (total 3, collected 0) adds two B, giving [A,B,B].
                    int remaining = item.getTotalItems() - GameHelper.getCollectedCount(item.getId());
                    for (int i = 0; i < picture.getCollectionItemsCount() && i < remaining; i++) {
                        itemIds.add(item.getId());
                    }
                }

                Collections.shuffle(itemIds);
                Collections.shuffle(shuffledAreas);

                // As many areas as the picture's collection count get an item, as far as there
                // are ids and areas for them.
                if (itemIds.size() > 0) {
                    // The loop stops at the smallest of the three bounds: count 2 with ids [A,B,B]
                    // and five areas tags the first two shuffled areas.
                    for (int i = 0; i < picture.getCollectionItemsCount() && i < itemIds.size() && i < shuffledAreas.size(); i++) {
                        // Area objects are shared with areas, so the ids set here are visible
                        // through the lists given to both views.
                        shuffledAreas.get(i).setGameCollectionId(itemIds.get(i));
                    }
                }
            }
        }

        // Both views get the same list, so their areas and indexes match and the found sets can be
        // kept in step by area.
        view1.setAreaList(areas);
        view2.setAreaList(areas);
    }

    private void setupComparisionImageViewsParamsForOrientation(boolean portrait) {
        FrameLayout.LayoutParams params1 = (FrameLayout.LayoutParams) view1.getLayoutParams();
        FrameLayout.LayoutParams params2 = (FrameLayout.LayoutParams) view2.getLayoutParams();

        // Portrait pictures fill the width and wrap their height, landscape ones fill the height
        // and wrap their width, each with its own margin.
        if (portrait) {
            params1.width = LayoutParams.MATCH_PARENT;
            params1.height = LayoutParams.WRAP_CONTENT;
            params2.width = LayoutParams.MATCH_PARENT;
            params2.height = LayoutParams.WRAP_CONTENT;
            params1.setMargins(portraitMargin, portraitMargin, portraitMargin, portraitMargin);
            params2.setMargins(portraitMargin, portraitMargin, portraitMargin, portraitMargin);
        } else {
            params1.width = LayoutParams.WRAP_CONTENT;
            params1.height = LayoutParams.MATCH_PARENT;
            params2.width = LayoutParams.WRAP_CONTENT;
            params2.height = LayoutParams.MATCH_PARENT;
            params1.setMargins(landscapeMargin, landscapeMargin, landscapeMargin, landscapeMargin);
            params2.setMargins(landscapeMargin, landscapeMargin, landscapeMargin, landscapeMargin);
        }

        view1.setLayoutParams(params1);
        view2.setLayoutParams(params2);
        // The blur views receive the very same LayoutParams objects as the image views, so they
        // get the same size and margins, and a later change to one affects both.
        blurView1.setLayoutParams(params1);
        blurView2.setLayoutParams(params2);
    }

    private void setupOrientation(PictureResult picture) {
        // Only the exact string "portrait" selects portrait; any other value, including null, is
        // laid out as landscape.
        boolean portrait = "portrait".equals(picture.getOrientation());
        Log.d("TAG", "setupOrientation: portrait = " + portrait);
        LinearLayout.LayoutParams frameParams1 = (LinearLayout.LayoutParams) frame1.getLayoutParams();
        LinearLayout.LayoutParams frameParams2 = (LinearLayout.LayoutParams) frame2.getLayoutParams();
        if (portrait) {
            setOrientation(HORIZONTAL);
            // Zero size along the layout axis plus equal weights of 1 splits the space evenly
            // between the two frames.
            frameParams1.width = 0;
            frameParams1.height = LinearLayout.LayoutParams.MATCH_PARENT;
            frameParams2.width = 0;
            frameParams2.height = LinearLayout.LayoutParams.MATCH_PARENT;
        } else {
            setOrientation(VERTICAL);
            frameParams1.width = LinearLayout.LayoutParams.MATCH_PARENT;
            frameParams1.height = 0;
            frameParams2.width = LinearLayout.LayoutParams.MATCH_PARENT;
            frameParams2.height = 0;
        }
        frameParams1.weight = 1.0f;
        frameParams2.weight = 1.0f;
        frame1.setLayoutParams(frameParams1);
        frame2.setLayoutParams(frameParams2);

        setupComparisionImageViewsParamsForOrientation(portrait);
    }

    public void revealHiddenArea() {
        // Only view1 is asked because both views hold the same areas and highlightArea marks finds
        // in both.
        Area hiddenArea = view1.getHiddenArea();

        if (hiddenArea == null) {
            return;
        }

        // tutorialMode is passed as silent, so tutorial hints are free and other hints are charged
        // by each view; a view already showing a hint ignores the call.
        view1.highlightArea(hiddenArea, tutorialMode);
        view2.highlightArea(hiddenArea, tutorialMode);
    }

    @Override
    public void highlightArea(Area area, boolean animate, float x, float y) {
        // Marking in both views keeps the two found sets equal, which revealHiddenArea relies on.
        view1.markAreaFound(area);
        view2.markAreaFound(area);

        if (listener != null) {
            listener.highlightArea(area, animate, x, y);
        }

        // In tutorial mode each find restarts the 5-second countdown to the next hint.
        if (tutorialMode && hintTask != null) {
            removeCallbacks(hintTask);
            postDelayed(hintTask, 5000);
        }
    }

    public PictureResult getStage() {
        return stage;
    }

    @Override
    public void onAllAreasFound() {
        if (listener != null) {
            listener.onAllAreasFound();
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Registered only while attached, so TutorialLevelEvent reaches this view only between
        // attach and detach.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        // Pending hints are cancelled before the task is dropped, so no hint fires after
        // detaching.
        removeCallbacks(hintTask);
        hintTask = null;

        EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }

    @Subscribe
    public void onTutorialLevelEvent(TutorialLevelEvent event) {
        // Nothing in this class sets tutorialMode back to false, so once set it lasts for the
        // view's lifetime.
        tutorialMode = true;
        if (hintTask != null) {
            removeCallbacks(hintTask);
            postDelayed(hintTask, 5000);
        }
    }

    @Override
    public void onWrongAreaSelected() {
        if (listener != null) {
            listener.onWrongAreaSelected();
        }
    }

    public void setComparisionListener(ComparisonCallback listener) {
        this.listener = listener;
    }

    public void setStage(PictureResult picture) {
        stage = picture;
        setupOrientation(picture);
        Picasso.get().load(GameData.getPictureImageUrl(picture, 1)).into(view1, null);
        Picasso.get().load(GameData.getPictureImageUrl(picture, 2)).into(view2, null);
        // The blurred backgrounds come from a separate picture URL and are blurred with radius 10
        // before display.
        RequestCreator blurRequest1 = Picasso.get().load(GameData.getPictureUrl(picture.getName(), 1, 0));
        blurRequest1.transform(new BlurTransformation(getContext(), 10));
        blurRequest1.into(blurView1, null);
        RequestCreator blurRequest2 = Picasso.get().load(GameData.getPictureUrl(picture.getName(), 2, 0));
        blurRequest2.transform(new BlurTransformation(getContext(), 10));
        blurRequest2.into(blurView2, null);
        // Areas are set after the image loads are requested; the loads finish asynchronously, so
        // the areas may exist before the images show.
        setAreasList(picture);
    }
}
