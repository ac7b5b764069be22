/*
 * Runs one round of a find-the-differences match against opponents and ends it with a result.
 * onCreate reads the round and level number from the launching intent, and displayRound fills the
 * stage strip and the score boards. The player's correct taps arrive in highlightArea and wrong
 * taps in onWrongAreaSelected; bot moves arrive as sticky EventBus events in onBotMove. Each path
 * updates the shared board adapter and then calls checkRoundState, which drives the red-zone
 * warning and ends the game once a bot has found every difference. Dialogs are hosted in one
 * shared container, and onDismiss restores the hint button.
 */
package com.jalsario.findthedifferences.activity;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.transition.AutoTransition;
import android.transition.TransitionManager;
import android.util.Log;
import android.util.Pair;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;

import com.jalsario.findthedifferences.App;
import com.jalsario.findthedifferences.api.Area;
import com.jalsario.findthedifferences.api.PictureResult;
import com.jalsario.findthedifferences.dialog.DialogLeaveGame;
import com.jalsario.findthedifferences.dialog.DialogShopV2;
import com.jalsario.findthedifferences.dialog.GamePenaltyDialog;
import com.jalsario.findthedifferences.model.Bot;
import com.jalsario.findthedifferences.model.BotMove;
import com.jalsario.findthedifferences.model.GameCollectionItem;
import com.jalsario.findthedifferences.model.Round;
import com.jalsario.findthedifferences.model.User;
import com.jalsario.findthedifferences.model.UserBoardData;
import com.jalsario.findthedifferences.model.UserGameResult;
import com.jalsario.findthedifferences.model.event.BotMoveEvent;
import com.jalsario.findthedifferences.model.event.LevelEnd;
import com.jalsario.findthedifferences.model.event.RoundStart;
import com.jalsario.findthedifferences.model.event.UserMoveEvent;
import com.jalsario.findthedifferences.utils.SmoothScrollLayoutManager;
import com.jalsario.findthedifferences.view.PictureCompleteView;
import com.jalsario.findthedifferences.view.comparisonview.ComparisonPointsView;
import com.jalsario.janes.journey.differences.R;

import app.ui.game.listener.CollectionItemAnimation;
import app.ui.game.listener.BaseGameActivity;
import app.ui.game.listener.GameActivityHolder;
import app.ui.game.listener.GameListener;
import app.ui.game.listener.GameTransitionListener;
import app.ui.game.listener.HideButtonsCallback;
import app.ui.game.listener.HintClickListener;
import app.ui.game.listener.ScrollTutorialRunnable;
import app.ui.game.listener.ShowArrowCallback;
import map.adapters.StageAdapter;
import map.adapters.UserBoardAdapter;
import app.dialog.animation.WarningDialog;
import app.util.BoardCallback;
import app.util.GameData;
import app.util.GameHelper;
import androidx.recyclerview.widget.DefaultItemAnimator;
import app.util.WrongAreaTracker;
import app.util.ResultUtils;
import app.util.SoundManager;
import app.animation.comparison.ComparisonCallback;
import com.github.florent37.viewanimator.AnimationBuilder;
import com.github.florent37.viewanimator.ViewAnimator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Receives comparison callbacks for the player's taps and the penalty dialog's pay and shop
 * callbacks, so all round progress meets in this activity.
 */
public class GameActivity extends BaseGameActivity implements ComparisonCallback, GamePenaltyDialog.PenaltyListener {
    public static final String TAG = GameActivity.class.getSimpleName();

    @BindView(R.id.settingsPlate)
    public View settingsPlate;
    @BindView(R.id.exitBtn)
    public View exitBtn;
    @BindView(R.id.gameActivityDialogsContainer)
    public View dialogsContainer;
    @BindView(R.id.musicBtn)
    public ImageView musicBtn;
    @BindView(R.id.soundBtn)
    public ImageView soundBtn;
    @BindView(R.id.root)
    public ViewGroup root;
    @BindView(R.id.settingsBtn)
    public View settingsBtn;
    @BindView(R.id.picture_completed_view)
    public PictureCompleteView pictureCompletedView;
    @BindView(R.id.hintCostText)
    public TextView hintCostText;
    @BindView(R.id.levelNumberTv)
    public TextView levelNumberTv;
    @BindView(R.id.earnedPointsRoot)
    public ViewGroup earnedPointsRoot;
    @BindView(R.id.comparison_pictures_points)
    public ComparisonPointsView stagePoints;
    @BindViews({R.id.rating1, R.id.rating2, R.id.rating3})
    public List<ImageView> ratingViews;
    @BindView(R.id.arrowImage)
    public ImageView arrowImageView;
    @BindView(R.id.stagesRecyclerView)
    public RecyclerView stagesRecyclerView;
    @BindView(R.id.boardsRecyclerView)
    public RecyclerView userBoardsRecyclerView;
    @BindView(R.id.collectionItemRoot)
    public ViewGroup collectionItemRoot;
    @BindView(R.id.collectionPlaceholder)
    public ImageView collectionPlaceholder;
    @BindView(R.id.collection_item_image)
    public ImageView collectionImage;
    @BindView(R.id.collection_item_text)
    public TextView collectionText;
    @BindView(R.id.useHintImage)
    public ImageView useHintImage;

    /**
     * Read from the intent extras in restoreState; onCreate and displayRound need it to be
     * non-null before they run.
     */
    public Round round;
    public UserBoardAdapter boardAdapter;
    public StageAdapter stagesAdapter;

    /**
     * Counts the player's correct finds; each count is sent out in a UserMoveEvent.
     */
    public int moveCount;
    public int hintCount;
    public long startTimeMillis;
    /**
     * Changed only in onSettingsClick; it decides whether the next click opens or closes the
     * plate.
     */
    public boolean settingsOpen = false;
    /**
     * Index into round.getStages() used for logging, bonus scoring and completion. The shown code
     * never changes it from 0.
     */
    public int pictureIndex;
    public int levelNumber;

    /**
     * Holds the looping red-zone arrow animation; non-null means the arrow is running, which stops
     * checkRoundState from starting a second loop.
     */
    public ViewAnimator arrowAnimator;

    public DialogLeaveGame leaveGameDialog;

    /**
     * Created in displayRound; it holds the wrong-tap count, window start and warning count shared
     * by onWrongAreaSelected and onPay.
     */
    public WrongAreaTracker wrongAreaTracker;

    /**
     * Kept so that onShopClick opens only one shop at a time and onDestroy can dismiss it.
     */
    public DialogShopV2 shopDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // GameActivity is not recreated: finish it when restored from a saved state.
        if (savedInstanceState != null) {
            finish();
            return;
        }

        setContentView(R.layout.activity_game_new);
        // hide system UI
        getWindow().getDecorView().setSystemUiVisibility(5894);
        // Binding must follow setContentView, because the @BindView fields are looked up in the
        // inflated decor view.
        ButterKnife.bind(this, getWindow().getDecorView());

        // Shows a fixed hint cost of 10 formatted for the default locale.
        hintCostText.setText(String.format(Locale.getDefault(), "%d", 10));

        SmoothScrollLayoutManager layoutManager = new SmoothScrollLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        stagesRecyclerView.setLayoutManager(layoutManager);
        stagesAdapter = new StageAdapter(this, new ArrayList<>(), this);
        stagesRecyclerView.setAdapter(stagesAdapter);

        // The completion view calls GameListener when its animation ends; onAllAreasFound makes
        // that view visible.
        pictureCompletedView.setAnimationEndListener(new GameListener(this));
        useHintImage.setOnClickListener(new HintClickListener(this));

        // The round must be restored here, before BoardCallback and displayRound use it. Because a
        // non-null savedInstanceState already returned above, only the intent-extras branch runs.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            if (intent != null) {
                if (intent.getExtras() != null) {
                    restoreState(intent.getExtras());
                }
            }
        } else {
            restoreState(savedInstanceState);
        }

        BoardCallback boardCallback = new BoardCallback(round);
        boardAdapter = new UserBoardAdapter(boardCallback);
        userBoardsRecyclerView.setAdapter(boardAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        userBoardsRecyclerView.setLayoutManager(linearLayoutManager);
        userBoardsRecyclerView.setItemAnimator(new DefaultItemAnimator());

        settingsBtn.setEnabled(false);
        // Keeps settings unclickable for the first 1.5 seconds after creation.
        settingsBtn.postDelayed(() -> settingsBtn.setEnabled(true), 1500);

        startTimeMillis = System.currentTimeMillis();

        displayRound();
    }

    /**
     * Falls back to level 1 when the "level_number" extra is missing.
     */
    public final void restoreState(Bundle arguments) {
        round = arguments.getParcelable("round");
        levelNumber = arguments.getInt("level_number", 1);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is tied to the started state. A sticky BotMoveEvent posted while the
        // activity was stopped is delivered as soon as it registers again.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Dialogs are dismissed so they do not outlive the activity window. The fields are cleared
        // so no reference to them stays behind.
        if (leaveGameDialog != null && leaveGameDialog.isShowing()) {
            leaveGameDialog.dismiss();
        }
        leaveGameDialog = null;

        if (shopDialog != null) {
            if (shopDialog.isShowing()) {
                shopDialog.dismiss();
            }
            shopDialog = null;
        }
        // Posted on every destroy, including the early finish for a restored instance.
        EventBus.getDefault().post(new LevelEnd());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Uses the same keys that restoreState reads.
        outState.putParcelable("round", round);
        outState.putInt("level_number", levelNumber);
        super.onSaveInstanceState(outState);
    }

    @OnClick(R.id.settingsBtn)
    public void onSettingsClick() {
        RelativeLayout.LayoutParams settingsPlateParams = (RelativeLayout.LayoutParams) settingsPlate.getLayoutParams();
        if (!settingsOpen) {
            settingsOpen = true;
            // Puts the pivot on the plate's right edge, so scaling shrinks it toward that side.
            settingsPlate.setPivotX(settingsPlate.getWidth());
            AutoTransition transition = new AutoTransition();
            transition.addListener(new GameTransitionListener(this));
            TransitionManager.beginDelayedTransition(root, transition);
            settingsPlate.setLayoutParams(settingsPlateParams);
        } else {
            settingsOpen = false;
            hideSettingsPlate();
        }
    }

    @OnClick(R.id.soundBtn)
    public void onSoundClick() {
        // The new value is the opposite of what SoundManager reports now. It is stored under
        // "sound_enabled", and the icon shows that new value.
        boolean soundEnabled = !SoundManager.isSoundEnabled();
        App.instance.storage
                .edit()
                .putBoolean("sound_enabled", soundEnabled)
                .apply();

        soundBtn.setImageResource(soundEnabled ?
                R.drawable.game_sound_on :
                R.drawable.game_sound_off);
    }

    @OnClick(R.id.musicBtn)
    public void onMusicClick() {
        // Music goes through SoundManager.setMusicEnabled instead of being written to storage
        // here.
        boolean musicEnabled = !SoundManager.isMusicEnabled();
        SoundManager.setMusicEnabled(musicEnabled);

        musicBtn.setImageResource(musicEnabled ?
                R.drawable.game_music_on :
                R.drawable.game_music_off);
    }

    @OnClick(R.id.exitBtn)
    public void onExitClick() {
        // Stops repeated exit or back presses from stacking leave dialogs.
        if (leaveGameDialog != null && leaveGameDialog.isShowing()) {
            return;
        }

        leaveGameDialog = new DialogLeaveGame(this, new DialogLeaveGame.LeaveGameListener() {
            @Override
            public void onShopPressed() {
                // The old shop is closed and its field cleared first, so onShopClick always
                // creates a fresh one.
                dismissShopDialog();
                onShopClick();
            }

            @Override
            public void onLeaveLevel() {
                onLeave();
            }

            @Override
            public void onStayInLevel() {

            }
        });
        leaveGameDialog.show();
    }

    public final void onShopClick() {
        // A new shop is created only when none exists or the old one is no longer showing.
        if (shopDialog == null || !shopDialog.isShowing()) {
            SoundManager.playSound(SoundManager.SoundEffect.TAP);
            GameData.logEvent(9);
            shopDialog = new DialogShopV2(this);
            shopDialog.show();
        }
    }

    @Override
    public void dismissShopDialog() {
        if (shopDialog != null && shopDialog.isShowing()) {
            shopDialog.dismiss();
            shopDialog = null;
        }
    }

    /**
     * Also called on every correct or wrong tap, so it runs whether or not the plate is visible.
     * It shrinks the three buttons and the plate to zero width together over 300 ms.
     */
    public final void hideSettingsPlate() {
        RelativeLayout.LayoutParams settingsPlateParams = (RelativeLayout.LayoutParams) settingsPlate.getLayoutParams();
        settingsPlate.setLayoutParams(settingsPlateParams);

        AnimationBuilder buttonsAnimation = ViewAnimator.animate(exitBtn, musicBtn, soundBtn);
        // The animation starts from the exit button's current scale, so a second call picks up
        // from wherever the buttons already are.
        float[] buttonsScale = {exitBtn.getScaleX(), 0.0F};
        buttonsAnimation.property("scaleX", buttonsScale);
        buttonsAnimation.property("scaleY", buttonsScale);
        ViewAnimator animator = buttonsAnimation.viewAnimator;
        animator.startListener = new HideButtonsCallback(this);
        animator.duration = 300L;
        // The plate builder is added to the same animator as the buttons, so both share its
        // duration and start listener, and one start() plays them together.
        AnimationBuilder plateAnimation = animator.addAnimationBuilder(settingsPlate);
        plateAnimation.property("scaleX", settingsPlate.getScaleX(), 0.0F);
        plateAnimation.start();
    }

    /**
     * Shows a floating score label above the boards. It grows from 0 to 2x scale, rises three
     * times its own height and fades out in the last quarter of one second.
     */
    public final void showEarnedPoints(int score) {
        TextView gainedPointsTextView = new TextView(this);
        gainedPointsTextView.setText(String.valueOf(score));
        gainedPointsTextView.setCompoundDrawablesWithIntrinsicBounds(null, null,
                getDrawable(R.drawable.earned_score_icon), null);
        gainedPointsTextView.setTextColor(Color.parseColor("#993600"));
        gainedPointsTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        gainedPointsTextView.setTypeface(ResourcesCompat.getFont(this, R.font.alegreya_sans_extra_bold));
        gainedPointsTextView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        gainedPointsTextView.setCompoundDrawablePadding(getResources().getDimensionPixelSize(R.dimen.earned_points_drawable_padding));
        // The label is measured before it is added so its height is known for the rise distance.
        // With a measured height of 30 px it rises 90 px.
        int measuredWidth = View.MeasureSpec.makeMeasureSpec(earnedPointsRoot.getWidth(), View.MeasureSpec.UNSPECIFIED);
        int measuredHeight = View.MeasureSpec.makeMeasureSpec(earnedPointsRoot.getHeight(), View.MeasureSpec.UNSPECIFIED);
        gainedPointsTextView.measure(measuredWidth, measuredHeight);
        int width = gainedPointsTextView.getMeasuredWidth();
        int height = gainedPointsTextView.getMeasuredHeight();

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
        earnedPointsRoot.addView(gainedPointsTextView, layoutParams);

        AnimationBuilder pointsAnimation = ViewAnimator.animate(gainedPointsTextView);
        pointsAnimation.viewAnimator.duration = 1000L;
        float[] scale = {0f, 1f, 2f, 2f};
        pointsAnimation.property("scaleX", scale);
        pointsAnimation.property("scaleY", scale);
        pointsAnimation.property("translationY", -height * 3);
        pointsAnimation.property("alpha", 1f, 1f, 1f, 0f);
        pointsAnimation.start();
    }

    @Override
    public void onBackPressed() {
        // Back does not close the game directly; it opens the same leave dialog as the exit
        // button.
        onExitClick();
    }

    @Override
    public void onDismiss() {
        // Called when a hosted dialog closes. It undoes what showDialogFragment did by making the
        // hint clickable again and hiding the container.
        useHintImage.setClickable(true);
        dialogsContainer.setVisibility(View.GONE);
    }

    /**
     * Sums the differences of all stages, then compares the player's score with the lowest
     * opponent score and the best opponent's found count. It switches the red-zone glow and arrow,
     * and ends the round once an opponent has found everything.
     */
    public final void checkRoundState() {
        int totalDiffCount = 0;

        for (PictureResult stage : round.getStages()) {
            totalDiffCount += stage.getDiffCount();
        }

        // Starts at MAX_VALUE so the first opponent replaces it. With no opponents it stays at
        // MAX_VALUE, so any player score counts as behind.
        int lowestBotScore = Integer.MAX_VALUE;
        int maxBotFoundDifferences = 0;
        int userFoundDifferences = totalDiffCount;
        int userScore = 0;
        // The current user's row only supplies userScore. Every other row feeds the opponent
        // minimum and maximum.
        for (UserGameResult result : boardAdapter.getResults()) {
            if (ResultUtils.isCurrentUser(result.getUser())) {
                userScore = result.getTotalScore();
                continue;
            }

            if (lowestBotScore > result.getTotalScore()) {
                lowestBotScore = result.getTotalScore();
            }
            if (result.getFoundDifferences() > maxBotFoundDifferences) {
                maxBotFoundDifferences = result.getFoundDifferences();
            }
            if (result.getFoundDifferences() < userFoundDifferences) {
                userFoundDifferences = result.getFoundDifferences();
            }
        }

        // Red zone example: with 10 differences in the round, an opponent who has found 9 meets 9
        // >= 10 - 1. If the player's score is also below the lowest opponent score, the glow and
        // arrow start.
        if (userScore < lowestBotScore) {
            // check if bot has only one difference left
            if (maxBotFoundDifferences >= totalDiffCount - 1) {
                SoundManager.playSound(SoundManager.SoundEffect.RED_ZONE);
                boardAdapter.glowEnabled = true;
                boardAdapter.refreshBoard(boardAdapter.findCurrentUserPosition());
                // The infinite loop is built only once. The else branch cancels it and nulls the
                // field so it can be built again later.
                if (arrowAnimator == null) {
                    AnimationBuilder arrowAnimatorBuilder = ViewAnimator.animate(arrowImageView);
                    arrowAnimatorBuilder.property("translationY", 60f, 0, 60f);
                    ViewAnimator animator = arrowAnimatorBuilder.viewAnimator;
                    animator.startListener = new ShowArrowCallback(this);
                    animator.duration = 1000L;
                    animator.repeatCount = ValueAnimator.INFINITE;
                    arrowAnimatorBuilder.viewAnimator.interpolator = new LinearInterpolator();
                    arrowAnimator = arrowAnimatorBuilder.start();
                }
            }
        } else {
            boardAdapter.glowEnabled = false;
            boardAdapter.refreshBoard(boardAdapter.findCurrentUserPosition());
            // Stops the looping animator and puts the arrow back to its rest state. arrowAnimator
            // is cleared, so a later red zone builds it again.
            if (arrowAnimator != null) {
                arrowAnimator.cancel();
                arrowAnimator = null;
                arrowImageView.setTranslationY(0);
                arrowImageView.setVisibility(View.INVISIBLE);
            }
        }

        // a bot has found every difference of the round
        if (maxBotFoundDifferences >= totalDiffCount) {
            // Logs the current picture's id before the activity finishes with its results.
            PictureResult picture = round.getStages().get(pictureIndex);
            GameData.logEvent(19, new Pair<>("picture_id", picture.getId()));
            finishWithResult();
        }
    }

    /**
     * Returns the board adapter's current results to the caller with RESULT_OK and closes the
     * activity.
     */
    public final void finishWithResult() {
        Intent result = new Intent();
        result.putParcelableArrayListExtra("game_results", boardAdapter.getResults());
        setResult(Activity.RESULT_OK, result);
        finish();
    }

    @Override
    public void highlightArea(Area area, boolean bonusAreaFound, float x, float y) {
        SoundManager.playSound(SoundManager.SoundEffect.PLAYER_FOUND_DIFFERENCE);

        hideSettingsPlate();

        int earnedPoints;
        // An area that is not yet in the callback's solvedAreas is worth 2 points; one that is
        // already there is worth 1.
        if (!boardAdapter.callback.solvedAreas.contains(area)) {
            earnedPoints = 2;
        } else {
            earnedPoints = 1;
        }
        if (bonusAreaFound) {
            BoardCallback boardCallback = boardAdapter.callback;
            PictureResult picture = round.getStages().get(pictureIndex);
            boolean pictureNotCompleted = !boardCallback.completedPictures.contains(picture);
            // Example for a bonus area: a new area (2), on an uncompleted picture (+5) that is the
            // last one left (+35), gives 42. The same tap on a picture that is not last gives 7.
            // On an already completed picture it gives 2 or 1.
            int bonus = pictureNotCompleted ? 5 : 0;
            // extra bonus when this picture is the last one left in the round
            boolean lastPicture = boardCallback.completedPictures.size() + 1 == boardCallback.round.getStages().size();
            earnedPoints += lastPicture && pictureNotCompleted ? bonus + 35 : bonus;
        }

        moveCount++;

        // A correct find clears the wrong-tap window, so wrong taps on either side of it never add
        // up toward a warning.
        wrongAreaTracker.reset();
        int userPosition = boardAdapter.findCurrentUserPosition();
        UserBoardData userBoard = boardAdapter.sortedBoards.get(userPosition);
        userBoard.setLastSelectedArea(area);
        userBoard.addAreaToCurrentStage(area);
        boardAdapter.refreshBoard(userPosition);
        // The board row is refreshed with the new area before the callback records the find
        // against the same game result.
        boardAdapter.callback.onAreaFound(area, userBoard.getGameResult());
        // The board list keeps its items ordered, so the user's row is re-placed after its score
        // changes. The next lookup must find the user's position again instead of reusing this
        // index.
        boardAdapter.sortedBoards.recalculatePositionOfItemAt(userPosition);

        stagePoints.selectPoint(area);

        // This can call finish(), yet the rest of the method still runs, so the move event and the
        // points label still happen.
        checkRoundState();

        EventBus.getDefault().post(new UserMoveEvent(true, moveCount));

        // A negative collection id means the area carries no collectible.
        if (area.getGameCollectionId() >= 0) {
            GameCollectionItem gameCollectionItem = GameData.getCollectionItem(area.getGameCollectionId());
            if (gameCollectionItem != null) {
                int itemId = gameCollectionItem.getId();
                // Reads the stored count, writes it back plus one, and then reads it again for the
                // label. With a stored 4 and 12 items in total, the label shows "5/12".
                int oldValue = GameHelper.getCollectedCount(itemId);
                App.instance.storage.edit()
                        .putInt("collection_item_count_" + itemId, oldValue + 1)
                        .apply();

                collectionText.setText(String.format(Locale.getDefault(), "%d/%d",
                        GameHelper.getCollectedCount(gameCollectionItem.getId()),
                        gameCollectionItem.getTotalItems()));
                collectionImage.setImageResource(gameCollectionItem.getIcon());

                AnimationBuilder collectionAnimation = ViewAnimator.animate(collectionItemRoot);
                collectionAnimation.viewAnimator.duration = 700L;
                float[] scale = {collectionItemRoot.getScaleX(), 1.1f, 1f};
                collectionAnimation.property("scaleX", scale);
                collectionAnimation.property("scaleY", scale);
                // CollectionItemAnimation runs when the bump animation stops.
                collectionAnimation.viewAnimator.stopListener = new CollectionItemAnimation(this);
                collectionAnimation.start();
            }
        }

        showEarnedPoints(earnedPoints);
    }

    @Override
    public void onLeave() {
        PictureResult picture = round.getStages().get(pictureIndex);
        GameData.logEvent(19, new Pair<>("picture_id", picture.getId()));

        if (levelNumber < 4) {
            GameData.logEvent(21, new Pair<>("picture_id", picture.getId()));
        }

        finish();
    }

    @Override
    public void onAllAreasFound() {
        SoundManager.playSound(SoundManager.SoundEffect.WIN_ROUND);
        PictureResult picture = round.getStages().get(pictureIndex);
        int userPosition = boardAdapter.findCurrentUserPosition();
        UserGameResult userResult = boardAdapter.sortedBoards.get(userPosition).getGameResult();
        boardAdapter.callback.onPictureCompleted(picture, userResult);
        boardAdapter.refreshBoard(userPosition);
        boardAdapter.sortedBoards.recalculatePositionOfItemAt(userPosition);

        checkRoundState();

        pictureCompletedView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onWrongAreaSelected() {
        hideSettingsPlate();
        WrongAreaTracker tracker = wrongAreaTracker;
        // wrong selections are counted within a 20 second window
        long currentTimeMillis = System.currentTimeMillis();
        // On the first call windowStartMillis is 0 or was reset, so the difference is large
        // and a new window starts with a count of 1.
        if (currentTimeMillis - tracker.windowStartMillis <= 20000L) {
            tracker.count++;
        } else {
            tracker.count = 1;
            tracker.windowStartMillis = currentTimeMillis;
        }
        String tag = WrongAreaTracker.TAG;
        Log.d(tag, "wrongAreaSelected: " + tracker.count + ", warningsCount = " + tracker.warningsCount);
        if (tracker.count >= 3) {
            // The pre-increment counts this burst before it is compared, so the third burst of
            // three wrong taps opens the penalty dialog and not a third warning.
            if (++tracker.warningsCount >= 3) {
                Log.e(tag, "wrongAreaSelected: show penalty dialog");
                // The penalty dialog is not added to the back stack, unlike the warning, so Back
                // does not pop it as a fragment transaction.
                showDialogFragment(((GameActivityHolder) tracker.listener).activity, new GamePenaltyDialog(), false);
            } else {
                Log.e(tag, "wrongAreaSelected: show warning dialog");
                int attemptsAvailable = 3 - tracker.warningsCount;
                GameActivity activity = ((GameActivityHolder) tracker.listener).activity;
                Bundle arguments = new Bundle();
                arguments.putInt("attempts_available", attemptsAvailable);
                WarningDialog warningDialog = new WarningDialog();
                warningDialog.setArguments(arguments);
                showDialogFragment(activity, warningDialog, true);
            }
            // Clears the window after any dialog. reset() leaves warningsCount as it
            // is; onPay clears every field explicitly.
            tracker.reset();
        }
    }

    @Override
    public void onPay() {
        WrongAreaTracker tracker = wrongAreaTracker;
        tracker.count = 0;
        tracker.windowStartMillis = 0L;
        tracker.warningsCount = 0;
    }

    @Override
    public void onNotEnoughCoins() {
        onShopClick();
    }

    /**
     * Fills the UI for a new round and must run after round is set: stages, opponent boards, the
     * tracker, stars, sound icons and the level label. It then posts RoundStart so listeners start
     * after the boards exist.
     */
    private void displayRound() {
        List<PictureResult> pictures = round.getStages();
        stagesAdapter.results = pictures;
        stagesAdapter.notifyDataSetChanged();
        // Jumps to the last stage at once; after 1.3 s ScrollTutorialRunnable runs from there.
        stagesRecyclerView.scrollToPosition(pictures.size() - 1);
        new Handler(Looper.getMainLooper()).postDelayed(new ScrollTutorialRunnable(this), 1300L);
        // The comparison view starts on the first picture. An empty stage list would fail at this
        // index.
        stagePoints.setSelectedAreas(pictures.get(0));
        List<UserGameResult> initialResults = new ArrayList<>();
        List<User> opponents = round.getOpponents();
        if (opponents != null) {
            for (User opponent : opponents) {
                // Bots are handed the round before their result rows are created. A null opponent
                // list simply leaves the boards empty.
                if (opponent instanceof Bot) {
                    ((Bot) opponent).startRound(round);
                }
                initialResults.add(new UserGameResult(opponent));
            }
        }
        // The adapter gets its own copy of the list, so later changes to it do not alter the
        // round's stage list.
        boardAdapter.pictureResults = new ArrayList<>(pictures);
        List<UserBoardData> boards = new ArrayList<>(initialResults.size());
        for (UserGameResult result : initialResults) {
            // Each board starts with 0 earned points and no last selected area.
            boards.add(new UserBoardData(result, 0, null));
        }
        // The sorted list is cleared before the new boards are added, so rows from a previous
        // round never mix in.
        boardAdapter.sortedBoards.clear();
        boardAdapter.sortedBoards.addAll(boards);
        boardAdapter.notifyDataSetChanged();

        EventBus.getDefault().post(new RoundStart(levelNumber, round));

        // Must exist before any tap arrives, since highlightArea and onWrongAreaSelected use it
        // without a null check.
        wrongAreaTracker = new WrongAreaTracker(new GameActivityHolder(this));

        // The three stars are clamped to the number of rating views. With the three bound views,
        // every view shows a full star.
        int initialSolutionCount = 3;
        int fullStars;
        if (initialSolutionCount > ratingViews.size()) {
            fullStars = ratingViews.size();
        } else {
            fullStars = initialSolutionCount;
        }
        for (int i = 0; i < ratingViews.size(); i++) {
            ImageView ratingView = ratingViews.get(i);
            if (i < fullStars) {
                ratingView.setImageResource(R.drawable.ic_rating_full_star);
            } else {
                ratingView.setImageResource(R.drawable.ic_rating_empty_star);
            }
        }

        // The icons follow SoundManager's current state, so they match what the toggle handlers
        // flip from.
        musicBtn.setImageResource(SoundManager.isMusicEnabled() ?
                R.drawable.game_music_on :
                R.drawable.game_music_off);

        soundBtn.setImageResource(SoundManager.isSoundEnabled() ?
                R.drawable.game_sound_on :
                R.drawable.game_sound_off);

        levelNumberTv.setText(App.instance.getString(R.string.level_pattern, levelNumber));

        stagePoints.setUser(true);
    }

    @Subscribe(sticky = true)
    public void onBotMove(BotMoveEvent botMoveEvent) {
        // Removing the sticky event stops the same move from being applied again when the activity
        // registers after its next start.
        EventBus.getDefault().removeStickyEvent(BotMoveEvent.class);
        BotMove botMove = botMoveEvent.getBotMove();
        for (int i = 0; i < boardAdapter.sortedBoards.size(); i++) {
            UserGameResult result = boardAdapter.sortedBoards.get(i).getGameResult();
            if (!result.getUser().getId().equals(botMove.getUserId())) {
                continue;
            }
            UserBoardData botBoard = boardAdapter.sortedBoards.get(i);
            Area area = botMove.getArea();
            botBoard.setEarnedPoints(botMove.getPoints());
            botBoard.setLastSelectedArea(area);
            botBoard.addArea(botMove.getStageNumber(), area);
            // The completed picture is recorded before the area; the two scores do not depend on
            // each other.
            if (botMove.getStage() != null) {
                // A non-null stage in the move means this move completed that picture for the bot.
                boardAdapter.callback.onPictureCompleted(botMove.getStage(), result);
            }
            boardAdapter.callback.onAreaFound(area, result);
            boardAdapter.refreshBoard(i);
            // Re-sorting moves rows around, so the loop stops here instead of going on with
            // indices that may now point at other boards.
            boardAdapter.sortedBoards.recalculatePositionOfItemAt(i);
            break;
        }

        // Runs even when no board matched the move's user id.
        checkRoundState();

        // TODO show bot action with UI effects
        // TODO show action in comparison view
        // TODO animate area selection as user does while game
    }

    /**
     * Shows a dialog fragment inside the game's own container instead of as a window. It disables
     * the hint button until onDismiss; only callers that pass addToBackStack let Back pop the
     * dialog.
     */
    public static void showDialogFragment(GameActivity activity, DialogFragment fragment, boolean addToBackStack) {
        activity.useHintImage.setClickable(false);
        activity.dialogsContainer.setVisibility(View.VISIBLE);
        FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.gameActivityDialogsContainer, fragment);
        if (addToBackStack) {
            fragmentTransaction.addToBackStack(null);
        }
        // Allowing state loss lets the dialog be committed even when a wrong tap arrives after the
        // activity's state was saved.
        fragmentTransaction.commitAllowingStateLoss();
    }
}
