/*
 * Runs the level map screen of a spot-the-difference game. A horizontal RecyclerView shows the
 * strip images of one map page, and a LevelsViewV2 overlay follows its scroll offset. The HUD
 * shows coins, stars and the next level number. A chain of story tasks, driven by processNextEvent
 * and keyed by currentTask, is saved in storage as it advances and opens conversations, task
 * dialogs, fades and map-page changes. The play button fetches bot opponents, builds a Level and
 * opens a DialogRound, and finished games return through onActivityResult. Each dialog sits in a
 * field, so its handler can skip when it is already showing and onDestroy can dismiss it.
 */
package com.jalsario.findthedifferences.activity;

import androidx.recyclerview.widget.DefaultItemAnimator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.florent37.viewanimator.AnimationBuilder;
import com.jalsario.findthedifferences.App;
import map.adapters.LevelMapAdapter;
import com.jalsario.findthedifferences.api.BotResult;
import com.jalsario.findthedifferences.api.DtoRound;
import com.jalsario.findthedifferences.dialog.DialogLoose;
import com.jalsario.findthedifferences.dialog.DialogNotEnoughStars;
import com.jalsario.findthedifferences.dialog.DialogPenalty;
import com.jalsario.findthedifferences.dialog.DialogProfile;
import com.jalsario.findthedifferences.dialog.DialogRound;
import com.jalsario.findthedifferences.dialog.DialogSettings;
import com.jalsario.findthedifferences.dialog.DialogShopV2;
import com.jalsario.findthedifferences.dialog.DialogStarsTutorial;
import com.jalsario.findthedifferences.dialog.DialogTalk;
import com.jalsario.findthedifferences.dialog.DialogTask;
import com.jalsario.findthedifferences.dialog.DialogTaskGift;
import com.jalsario.findthedifferences.dialog.DialogWin;
import app.animation.MapListener;
import com.jalsario.findthedifferences.model.Bot;
import com.jalsario.findthedifferences.model.Conversation;
import com.jalsario.findthedifferences.model.GameTask;
import com.jalsario.findthedifferences.model.Level;
import com.jalsario.findthedifferences.model.MapObject;
import com.jalsario.findthedifferences.model.User;
import com.jalsario.findthedifferences.model.UserGameResult;
import com.jalsario.findthedifferences.model.UserLevel;
import sprite.ParticleEmitter;
import app.state.MapState;
import app.ui.game.listener.ClearDialogDismissListener;
import app.ui.game.listener.EmptyCheckCallback;
import app.ui.game.listener.EnableInputRunnable;
import app.ui.game.listener.BaseGameActivity;
import app.ui.game.listener.HintArrowAnimationRunnable;
import app.ui.game.listener.HintArrowAnimator;
import app.ui.game.listener.IntroDismissListener;
import app.ui.game.listener.MapDismissCallback;
import app.ui.game.listener.MapDismissResetListener;
import app.ui.game.listener.MapHideRunnable;
import app.ui.game.listener.MapRefreshRunnable;
import app.ui.game.listener.MapResetRunnable;
import app.ui.game.listener.PenaltyDialogDismissListener;
import app.ui.game.listener.ShowTaskDialogRunnable;
import app.ui.game.listener.NotEnoughStarsHandler;
import app.ui.game.listener.RecyclerNudgeRunnable;
import app.ui.game.listener.RoundDialogCloseListener;
import app.ui.game.listener.RoundDialogListener;
import app.ui.game.listener.ScrollToLevelRunnable;
import app.ui.game.listener.SettingsDialogDismissListener;
import app.ui.game.listener.ShowConversationRunnable;
import app.ui.game.listener.StarsTutorialDialogDismissListener;
import app.util.GameData;
import app.util.GameHelper;
import app.util.ResultUtils;
import app.util.SoundManager;
import app.util.UserProfile;
import com.jalsario.findthedifferences.view.LevelsViewV2;
import com.jalsario.janes.journey.differences.R;
import com.jalsario.janes.journey.differences.R2;

import com.github.florent37.viewanimator.ViewAnimator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import jp.wasabeef.picasso.transformations.RoundedCornersTransformation;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import sprite.initializer.ParticleScaleRange;
import sprite.modifier.ParticleFloatTransition;
import sprite.modifier.ParticleIntTransition;

/**
 * Butter Knife binds through R2 ids inside annotations, and this suppression quiets the lint check
 * about non-constant resource ids.
 */
@SuppressLint("NonConstantResourceId")
public class MapActivityV2 extends BaseGameActivity {

    public static final int NO_VALUE = 0;

    /**
     * The match in progress, with the player first and then the bots. onLevelLoaded sets it, and
     * onActivityResult reads its opponents to match returned results by user id.
     */
    public Level level;
    /**
     * The current player's result for each round index, keyed by roundIndexes[0] at the time the
     * result arrived. It is cleared whenever a new level loads.
     */
    public Map<Integer, UserGameResult> roundResults = new HashMap<>();
    /**
     * A one-element array holding the current round index. The same array object is handed to the
     * DialogRound built in onActivityResult. onLevelLoaded resets the element to 0 but keeps the
     * array.
     */
    public Integer[] roundIndexes = new Integer[1];

    /**
     * Shown while a round is being fetched from the server and hidden on every outcome of
     * loadRoundFromServer.
     */
    @BindView(R2.id.loadingRoot)
    public ViewGroup loadingRoot;

    /**
     * Scrolls horizontally through the image strips of the current map page and is fed by a
     * LevelMapAdapter.
     */
    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;

    /**
     * Drawn over the recycler view. Its horizontal offset is kept equal to the recycler's scroll
     * offset in onScrolled.
     */
    @BindView(R2.id.levelsView)
    public LevelsViewV2 levelsView;

    /**
     * Its label is the 1-based number of the level that the next play will fetch.
     */
    @BindView(R2.id.playBtn)
    public TextView playBtn;

    @BindView(R2.id.hintArrow)
    public View hintArrow;

    /**
     * Pulses endlessly while the player holds enough stars for the current task (see refreshHud).
     */
    @BindView(R2.id.taskBtn)
    public View taskBtn;

    /**
     * Visible only at the end of the strip, and only when the task's page lies after the page on
     * display.
     */
    @BindView(R2.id.mapNextBtn)
    public View mapNextBtn;

    @BindView(R2.id.mapBackBtn)
    public View mapBackBtn;

    /**
     * Handed to every DialogTask as one of its constructor arguments.
     */
    @BindView(R2.id.menuStar)
    public ImageView menuStar;

    @BindView(R2.id.menuStarsText)
    public TextView menuStarsText;


    @BindView(R2.id.profileImage)
    public ImageView profileImage;

    @BindView(R2.id.profileProgressBar)
    public ProgressBar profileProgressBar;

    @BindView(R2.id.coinsText)
    public TextView coinsText;

    /**
     * Full-screen overlay used for the day-transition fades. It starts fully opaque when the story
     * is at task 0. Its empty click handler keeps taps from reaching the map beneath it.
     */
    @BindView(R2.id.black_container)
    public ViewGroup blackContainer;

    @BindView(R2.id.black_screen_text)
    public TextView blackScreenText;

    /**
     * Parent view for the sparkle particles started by MapActivityLevelListener.
     */
    @BindView(R2.id.particleView)
    public ViewGroup particleView;

    /**
     * A dialog kept in a field lets its opener return early while it is showing, and lets
     * onDestroy dismiss and release it.
     */
    public DialogSettings settingsDialog;
    public DialogShopV2 shopDialog;
    public DialogPenalty penaltyDialog;
    public DialogLoose looseDialog;
    public DialogProfile profileDialog;
    public DialogTalk talkDialog;
    public DialogTask taskDialog;
    public DialogTaskGift taskGiftDialog;
    public DialogRound roundDialog;
    public DialogWin winDialog;
    public DialogNotEnoughStars notEnoughStarsDialog;
    public DialogStarsTutorial starsTutorialDialog;

    /**
     * Cleared on a play tap so a second tap cannot start a second fetch. loadRoundFromServer sets
     * it back on every failure path, and showPenaltyDialog sets it back as well.
     */
    public boolean playEnabled = true;

    public ParticleEmitter particleEmitter;
    public AnimatorSet hintAnimator;
    public ViewAnimator taskBtnAnimator;

    /**
     * True between onResume and onPause. A server response opens the round only while it is true.
     */
    public boolean isResumed;
    /**
     * The map page on display: below 1 is pirates, 1 is the first eldorado day, 2 or 3 is eldorado
     * night, 4 is the second day, and 5 or more is desert, as chosen in updateMapImages.
     */
    public int mapPage = 1;
    /**
     * Set by onTaskBtnClick around its processNextEvent call. showTaskDialog opens a dialog only
     * while it is true, so a task reached automatically does not pop a dialog unasked.
     */
    public boolean taskPending;
    /**
     * Index of the first story task not yet completed. It is saved under "current_task" each time
     * processNextEvent settles on a task.
     */
    public int currentTask;
    public MapState mapState;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // While the profile dialog is showing and has a callback manager, every result is
        // forwarded to it first, whatever the request code.
        if (profileDialog != null && profileDialog.isShowing() && profileDialog.callbackManager != null) {
            profileDialog.callbackManager.onActivityResult(requestCode, resultCode, data);
        }

        // Request code 3915 carries the outcome of a finished game started from this screen.
        if (requestCode == 3915) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    // The game sends back one parcelable UserGameResult per participant under the
                    // "game_results" extra.
                    List<UserGameResult> results = data.getParcelableArrayListExtra("game_results");

                    // A missing list, or a screen that is already finishing, drops the results
                    // without opening a round dialog.
                    if (results != null && !isFinishing()) {
                        User loser = null;
                        // loser is the one eliminated, the lowest (weakest) place, so the search
                        // starts from Integer.MAX_VALUE. Any real place replaces it, and loser
                        // stays null when no result matches a participant.
                        int lowestPlace = Integer.MAX_VALUE;
                        int maxScore = 0;
                        // Each result is matched to at most one participant by user id, thanks to
                        // the break below. Results with a null user, or for users not in the
                        // level, do not affect loser or maxScore.
                        for (UserGameResult result : results) {
                            for (int i = 0; i < level.getOpponents().size(); i++) {
                                User user = level.getOpponents().get(i);
                                // Results and opponents with a null user are skipped, and ids are
                                // compared with equals, so boxed or string ids match by value.
                                if (result.getUser() != null && user != null && result.getUser().getId().equals(user.getId())) {
                                    // Keeps the result with the smallest place number seen so far.
                                    // For example, places 3, 1 and 2 end with lowestPlace 1 and
                                    // that result's user as loser.
                                    if (result.getPlace() < lowestPlace) {
                                        lowestPlace = result.getPlace();
                                        loser = result.getUser();
                                    }
                                    if (result.getPlace() > maxScore) {
                                        maxScore = result.getPlace();
                                    }
                                    break;
                                }
                            }
                            // This check runs for every result, not only matched ones. The
                            // player's own result is stored under the current round index, and a
                            // later result for the player at the same index overwrites it.
                            if (ResultUtils.isCurrentUser(result.getUser())) {
                                roundResults.put(roundIndexes[0], result);
                            }
                        }

                        // Any round dialog still open is dismissed, so only one round dialog is on
                        // screen at a time.
                        if (roundDialog != null && roundDialog.isShowing()) {
                            roundDialog.dismiss();
                        }
                        // The new round dialog receives the same roundIndexes array, the chosen
                        // loser, all results and a RoundDialogListener bound to this activity.
                        roundDialog = new DialogRound(this, level, roundIndexes, loser, results, new RoundDialogListener(this));
                        roundDialog.setOnDismissListener(new RoundDialogCloseListener(this));
                        roundDialog.show();
                    }
                }
            } else {
                // Any result other than RESULT_OK, such as the player backing out of the game,
                // sets a leave-game penalty that ends 12 minutes from now (1000 * 60 * 12 = 720000
                // ms).
                GameHelper.setLeaveGamePenaltyTime(System.currentTimeMillis() + 1000 * 60 * 12);
                refreshHud();
            }
        }
        // The superclass receives every result after this screen's own handling.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Saved fragment state is removed before super.onCreate, so the fragment manager does not
        // restore fragments from a previous instance.
        if (savedInstanceState != null) {
            savedInstanceState.remove("android:support:fragments");
        }
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_map_v2);

        // Binding against the decor view resolves every @BindView field and @OnClick method
        // declared in this class.
        ButterKnife.bind(this, getWindow().getDecorView());

        // The layout manager asks for 300 dp of extra layout space on each side, so strips just
        // off screen are already laid out. On a density of 3.0 that is 900 px before and 900 px
        // after.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public void calculateExtraLayoutSpace(RecyclerView.State state, int[] outSize) {
                outSize[0] = (int) (300f * App.instance.getResources().getDisplayMetrics().density);
                outSize[1] = (int) (300f * App.instance.getResources().getDisplayMetrics().density);
            }
        };
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // The saved story position is restored, defaulting to task 0 on a first launch.
        currentTask = App.instance.storage.getInt("current_task", 0);
        mapPage = GameData.getMapPage(currentTask);

        // No adapter exists yet at this point, so this first call creates and attaches the
        // LevelMapAdapter.
        updateMapImages(mapPage);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // The navigation buttons are recomputed only when scrolling stops, not on every
                // frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // The next button appears only when the page on display comes before the
                    // task's page and the strip cannot scroll further right.
                    if (mapPage < GameData.getMapPage(currentTask)) {
                        mapNextBtn.setVisibility(recyclerView.canScrollHorizontally(1) ? View.GONE : View.VISIBLE);
                    } else {
                        mapNextBtn.setVisibility(View.GONE);
                    }

                    // On page 0 the back button is left as it is. On later pages it shows only
                    // when the strip is scrolled fully left.
                    if (mapPage >= 1) {
                        mapBackBtn.setVisibility(recyclerView.canScrollHorizontally(-1) ? View.GONE : View.VISIBLE);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Keeps the overlay aligned with the strips by copying the recycler's total
                // horizontal scroll offset on every scroll step.
                levelsView.setHorizontalOffset(recyclerView.computeHorizontalScrollOffset());
            }
        });

        // The map is refreshed whenever the fragment back stack becomes empty.
        getSupportFragmentManager().addOnBackStackChangedListener(new EmptyCheckCallback(this));

        // Taps on map objects and sparkle requests from the overlay go to
        // MapActivityLevelListener.
        levelsView.setLevelsViewListener(new MapActivityLevelListener(this));
        updateProfileInfo();

        refreshHud();

        // Posted to the recycler view, so it runs from the message queue after onCreate has
        // returned.
        recyclerView.post(new MapHideRunnable(this));

        int nowDay = GameData.getDayIndex();

        // The shop is opened automatically only when GameHelper reports it not yet shown for
        // today.
        boolean isShopShown = GameHelper.isShopShown(nowDay);
        if (!isShopShown) {

            // On the very first launch the current day is stored as the first-launch day, and the
            // flag is turned off so this happens once.
            boolean isFirstLaunch = App.instance.storage.getBoolean("is_first_launch", true);
            if (isFirstLaunch) {
                App.instance.storage.edit().putBoolean("is_first_launch", false).apply();
                App.instance.storage.edit().putInt("first_launch_day", nowDay).apply();
            }
            int firstLaunchDay = App.instance.storage.getInt("first_launch_day", 0);
            // The shop is not opened on the first-launch day itself. For example, a first launch
            // on day 100 shows no shop that day, while a launch on day 101 opens it.
            if (firstLaunchDay != nowDay) {
                onShopClick();
            }
        }

        // At the start of the story the black overlay is fully opaque from the start, ready for
        // the case 1 fade.
        if (currentTask == 0) {
            blackContainer.setVisibility(View.VISIBLE);
            blackContainer.setAlpha(1f);
        }
        // Starts the story chain from the restored task.
        processNextEvent();
    }

    @Override
    public void refreshHud() {
        // Every view is null-checked, so the method does not fail when it runs while views are not
        // bound.
        if (coinsText != null) {
            coinsText.setText(String.valueOf(GameHelper.getCoins()));
        }
        if (playBtn != null) {
            // The stored level is 0-based and the label is 1-based, so a current level of 4 shows
            // "5".
            playBtn.setText(String.valueOf(GameHelper.getCurrentLevel() + 1));
        }
        if (menuStarsText != null) {
            menuStarsText.setText(String.valueOf(GameHelper.getStars()));
        }

        if (taskBtn != null) {
            // A running pulse is cancelled first, so repeated refreshes never stack several
            // animations on the task button.
            if (taskBtnAnimator != null) {
                taskBtnAnimator.cancel();
                taskBtnAnimator = null;
            }

            GameTask gameTask = GameHelper.getTask(currentTask);
            // The pulse starts only when the task exists and stars cover its price. For example, a
            // price of 3 with 5 stars pulses, while 2 stars leaves the button still.
            if (gameTask != null && GameHelper.getStars() >= gameTask.getPrice()) {
                AnimationBuilder animator = ViewAnimator.animate(taskBtn);
                animator.property("scaleX", 1f, 1.1f);
                animator.property("scaleY", 1f, 1.1f);
                ViewAnimator taskAnimator = animator.viewAnimator;
                // Each pass lasts 700 ms, and reverse mode makes one full grow-and-shrink cycle,
                // from scale 1 to 1.1 and back, take 1.4 s, repeated without end.
                taskAnimator.duration = 700L;
                taskAnimator.repeatCount = ValueAnimator.INFINITE;
                taskAnimator.repeatMode = ValueAnimator.REVERSE;
                taskBtnAnimator = animator.start();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Each dialog is dismissed if showing and its field cleared. Animators are cancelled and
        // the emitter stopped, all before super.onDestroy.
        if (settingsDialog != null) {
            if (settingsDialog.isShowing()) {
                settingsDialog.dismiss();
            }
            settingsDialog = null;
        }
        if (penaltyDialog != null) {
            if (penaltyDialog.isShowing()) {
                penaltyDialog.dismiss();
            }
            penaltyDialog = null;
        }
        if (shopDialog != null) {
            if (shopDialog.isShowing()) {
                shopDialog.dismiss();
            }
            shopDialog = null;
        }
        if (roundDialog != null) {
            if (roundDialog.isShowing()) {
                roundDialog.dismiss();
            }
            roundDialog = null;
        }
        if (winDialog != null) {
            if (winDialog.isShowing()) {
                winDialog.dismiss();
            }
            winDialog = null;
        }
        if (looseDialog != null) {
            if (looseDialog.isShowing()) {
                looseDialog.dismiss();
            }
            looseDialog = null;
        }
        if (taskGiftDialog != null) {
            if (taskGiftDialog.isShowing()) {
                taskGiftDialog.dismiss();
            }
            taskGiftDialog = null;
        }
        if (profileDialog != null) {
            if (profileDialog.isShowing()) {
                profileDialog.dismiss();
            }
            profileDialog = null;
        }
        if (talkDialog != null) {
            if (talkDialog.isShowing()) {
                talkDialog.dismiss();
            }
            talkDialog = null;
        }
        if (taskDialog != null) {
            if (taskDialog.isShowing()) {
                taskDialog.dismiss();
            }
            taskDialog = null;
        }
        if (notEnoughStarsDialog != null) {
            if (notEnoughStarsDialog.isShowing()) {
                notEnoughStarsDialog.dismiss();
            }
            notEnoughStarsDialog = null;
        }
        if (starsTutorialDialog != null) {
            if (starsTutorialDialog.isShowing()) {
                starsTutorialDialog.dismiss();
            }
            starsTutorialDialog = null;
        }
        if (hintAnimator != null) {
            hintAnimator.cancel();
            hintAnimator = null;
        }
        if (particleEmitter != null) {
            particleEmitter.stop();
            particleEmitter = null;
        }
        if (taskBtnAnimator != null) {
            taskBtnAnimator.cancel();
            taskBtnAnimator = null;
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Cleared before super.onPause, so a server response that arrives afterwards does not open
        // a round.
        isResumed = false;
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The HUD is refreshed on each return, so coin, star and level changes made elsewhere
        // appear.
        isResumed = true;
        refreshHud();
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // A settings dialog that was open when state was saved is reopened with isPauseGameOnClose
        // set to true.
        if (savedInstanceState.getBoolean("show_settings_dialog", false)) {
            showSettings(true);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Only the fact that settings were showing is saved; no other dialog survives a restart.
        if (settingsDialog != null && settingsDialog.isShowing()) {
            outState.putBoolean("show_settings_dialog", true);
        }
        super.onSaveInstanceState(outState);
    }

    @OnClick(R2.id.settingsImage)
    public void onSettingsClick() {
        showSettings(false);
    }

    /**
     * A stored time of 0 or any past time means no penalty. The penalty is active only while the
     * stored time lies strictly in the future.
     */
    public final boolean isPenaltyActive() {
        long penaltyTime = App.instance.storage.getLong("leave_game_penalty_time", 0);
        return penaltyTime > System.currentTimeMillis();
    }

    /**
     * Starts the next round the same way as a play tap, but without ending the hint animation.
     */
    public void playNextLevel() {
        // The penalty check comes before the playEnabled guard, so the penalty dialog can open
        // even while a fetch is running.
        if (isPenaltyActive()) {
            showPenaltyDialog();
            return;
        }

        // Ignores repeat requests until one of the paths that sets playEnabled back to true has
        // run.
        if (!playEnabled) return;
        playEnabled = false;

        SoundManager.playSound(SoundManager.SoundEffect.TAP);

        loadingRoot.setVisibility(View.VISIBLE);
        loadRoundFromServer();
    }

    @OnClick(R2.id.playBtn)
    public void onMapPlayClick() {
        if (isPenaltyActive()) {
            showPenaltyDialog();
            return;
        }

        if (!playEnabled) return;
        playEnabled = false;

        // A tap while the hint animation runs also ends it, hides the arrow and marks the current
        // task completed.
        if (hintAnimator != null) {
            hintAnimator.cancel();
            hintAnimator = null;
            hintArrow.setVisibility(View.INVISIBLE);
            GameHelper.setTaskCompleted(currentTask, true);
        }

        SoundManager.playSound(SoundManager.SoundEffect.TAP);

        loadingRoot.setVisibility(View.VISIBLE);
        loadRoundFromServer();
    }

    /**
     * Asks the server for bots for the next level number (current level + 1). Retrofit delivers
     * the callbacks on the main thread, so they touch views directly.
     */
    public final void loadRoundFromServer() {
        App.instance.getApiService().fetchBots(new DtoRound(GameHelper.getCurrentLevel() + 1))
                .enqueue(new Callback<List<BotResult>>() {
                    @Override
                    public void onResponse(Call<List<BotResult>> call, Response<List<BotResult>> response) {
                        // An unsuccessful response or an empty body hides the loading screen and
                        // re-enables play, so the player can try again.
                        if (!response.isSuccessful() || response.body() == null) {
                            loadingRoot.setVisibility(View.GONE);
                            playEnabled = true;
                            return;
                        }

                        // The level number is read again here, so it reflects the current level at
                        // the time the response arrives.
                        Level level = MapActivityV2.this.createLevelFromBots(GameHelper.getCurrentLevel() + 1, response.body());
                        // The level is built either way, but the round only opens while the screen
                        // is resumed, not finishing, and not already showing a round dialog;
                        // otherwise play is given back as after a failure.
                        if (MapActivityV2.this.isResumed && !MapActivityV2.this.isFinishing() && (roundDialog == null || !roundDialog.isShowing())) {
                            // Logs event 5 with the level number before the round opens.
                            GameData.logEvent(5, Pair.create("levelNumber", String.valueOf(level.getLevelNumber())));
                            MapActivityV2.this.onLevelLoaded(level);
                        } else {
                            loadingRoot.setVisibility(View.GONE);
                            playEnabled = true;
                        }
                    }

                    @Override
                    public void onFailure(Call<List<BotResult>> call, Throwable t) {
                        // A network failure gives play back and shows a short no-connection toast.
                        loadingRoot.setVisibility(View.GONE);
                        playEnabled = true;
                        Toast.makeText(App.instance, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    // The player comes first, followed by the bots returned by the server
    private Level createLevelFromBots(int levelNumber, List<BotResult> bots) {
        // The player's entry uses the stored profile id, name, avatar resource and avatar URL.
        ArrayList<User> users = new ArrayList<>();
        users.add(new User(UserProfile.getOrCreateUserId(), UserProfile.getOrCreateUserName(), UserProfile.getAvatarResId(), UserProfile.getAvatarUrl()));
        for (BotResult bot : bots) {
            // Each bot's avatar URL is the configured server base, then "bots/", then the bot's
            // file name, then "-4x.webp". Bots keep the order the server returned.
            users.add(new Bot(bot.getId(), bot.getName(),
                    App.serverUrl("https://cdn.example/") + "bots/" + bot.getFilename() + "-4x.webp"));
        }
        // The level starts with an empty first list, the users built above and the given number.
        return new Level(new ArrayList<>(), users, levelNumber);
    }

    private void onLevelLoaded(Level level) {
        loadingRoot.setVisibility(View.GONE);

        // Results from an earlier level are dropped, and the shared round index is reset to 0
        // before the first round dialog opens.
        roundResults.clear();

        this.level = level;
        roundIndexes[0] = 0;

        // The opening round dialog gets a fresh index array, with no loser, no results and no
        // listener. Only its dismiss listener is set.
        roundDialog = new DialogRound(MapActivityV2.this, this.level, new Integer[]{0}, null, null, null);
        roundDialog.setOnDismissListener(new RoundDialogCloseListener(MapActivityV2.this));
        roundDialog.show();
        // EnableInputRunnable is scheduled 2 s after the dialog opens, posted through loadingRoot.
        loadingRoot.postDelayed(new EnableInputRunnable(MapActivityV2.this), 2000);
    }

    @OnClick(R2.id.mapBackBtn)
    public void onMapBackClick() {
        // Page 5 steps back to page 1, and any other positive page steps back to page 0. For
        // example, page 3 goes to 0 and page 5 goes to 1.
        if (mapPage > 0) {
            if (mapPage == 5) {
                mapPage = 1;
            } else {
                mapPage = 0;
            }

            updateMapImages(mapPage);
            // The strip jumps to its last item, so the player arrives at the end of the previous
            // page. The adapter exists because onCreate already called updateMapImages.
            recyclerView.scrollToPosition(recyclerView.getAdapter().getItemCount() - 1);
            mapBackBtn.setVisibility(View.GONE);
            mapNextBtn.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R2.id.mapNextBtn)
    public void onMapNextClick() {
        // From page 0, the next button goes to the task's page while currentTask is below 121, and
        // to page 1 from task 121 on. From pages 1 to 4 it goes straight to page 5.
        if (mapPage < 5) {
            if (mapPage == 0) {
                if (currentTask < 121) {
                    mapPage = GameData.getMapPage(currentTask);
                } else {
                    mapPage = 1;
                }
            } else {
                mapPage = 5;
            }

            updateMapImages(mapPage);
            mapNextBtn.setVisibility(View.GONE);
            mapBackBtn.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Picks image lists by page: 5 and up is desert (26 images), 4 is second eldorado day (17), 2
     * or 3 is eldorado night (17), below 1 is pirates (18), and page 1 is first eldorado day (17).
     * The backgrounds and level lists are identical for each page.
     */
    public final void updateMapImages(final int page) {
        List<Integer> backgrounds = new ArrayList<>();
        List<Integer> levels = new ArrayList<>();
        if (page >= 5) {
            backgrounds = new ArrayList<>(Arrays.asList(
                    R.drawable.map_desert_01,
                    R.drawable.map_desert_02,
                    R.drawable.map_desert_03,
                    R.drawable.map_desert_04,
                    R.drawable.map_desert_05,
                    R.drawable.map_desert_06,
                    R.drawable.map_desert_07,
                    R.drawable.map_desert_08,
                    R.drawable.map_desert_09,
                    R.drawable.map_desert_10,
                    R.drawable.map_desert_11,
                    R.drawable.map_desert_12,
                    R.drawable.map_desert_13,
                    R.drawable.map_desert_14,
                    R.drawable.map_desert_15,
                    R.drawable.map_desert_16,
                    R.drawable.map_desert_17,
                    R.drawable.map_desert_18,
                    R.drawable.map_desert_19,
                    R.drawable.map_desert_20,
                    R.drawable.map_desert_21,
                    R.drawable.map_desert_22,
                    R.drawable.map_desert_23,
                    R.drawable.map_desert_24,
                    R.drawable.map_desert_25,
                    R.drawable.map_desert_26
            ));
            levels = new ArrayList<>(Arrays.asList(
                    R.drawable.map_desert_01,
                    R.drawable.map_desert_02,
                    R.drawable.map_desert_03,
                    R.drawable.map_desert_04,
                    R.drawable.map_desert_05,
                    R.drawable.map_desert_06,
                    R.drawable.map_desert_07,
                    R.drawable.map_desert_08,
                    R.drawable.map_desert_09,
                    R.drawable.map_desert_10,
                    R.drawable.map_desert_11,
                    R.drawable.map_desert_12,
                    R.drawable.map_desert_13,
                    R.drawable.map_desert_14,
                    R.drawable.map_desert_15,
                    R.drawable.map_desert_16,
                    R.drawable.map_desert_17,
                    R.drawable.map_desert_18,
                    R.drawable.map_desert_19,
                    R.drawable.map_desert_20,
                    R.drawable.map_desert_21,
                    R.drawable.map_desert_22,
                    R.drawable.map_desert_23,
                    R.drawable.map_desert_24,
                    R.drawable.map_desert_25,
                    R.drawable.map_desert_26
            ));
        } else if (page >= 4) {
            backgrounds = new ArrayList<>(Arrays.asList(
                    R.drawable.map_eldorado_day2_01,
                    R.drawable.map_eldorado_day2_02,
                    R.drawable.map_eldorado_day2_03,
                    R.drawable.map_eldorado_day2_04,
                    R.drawable.map_eldorado_day2_05,
                    R.drawable.map_eldorado_day2_06,
                    R.drawable.map_eldorado_day2_07,
                    R.drawable.map_eldorado_day2_08,
                    R.drawable.map_eldorado_day2_09,
                    R.drawable.map_eldorado_day2_10,
                    R.drawable.map_eldorado_day2_11,
                    R.drawable.map_eldorado_day2_12,
                    R.drawable.map_eldorado_day2_13,
                    R.drawable.map_eldorado_day2_14,
                    R.drawable.map_eldorado_day2_15,
                    R.drawable.map_eldorado_day2_16,
                    R.drawable.map_eldorado_day2_17
            ));
            levels = new ArrayList<>(Arrays.asList(
                    R.drawable.map_eldorado_day2_01,
                    R.drawable.map_eldorado_day2_02,
                    R.drawable.map_eldorado_day2_03,
                    R.drawable.map_eldorado_day2_04,
                    R.drawable.map_eldorado_day2_05,
                    R.drawable.map_eldorado_day2_06,
                    R.drawable.map_eldorado_day2_07,
                    R.drawable.map_eldorado_day2_08,
                    R.drawable.map_eldorado_day2_09,
                    R.drawable.map_eldorado_day2_10,
                    R.drawable.map_eldorado_day2_11,
                    R.drawable.map_eldorado_day2_12,
                    R.drawable.map_eldorado_day2_13,
                    R.drawable.map_eldorado_day2_14,
                    R.drawable.map_eldorado_day2_15,
                    R.drawable.map_eldorado_day2_16,
                    R.drawable.map_eldorado_day2_17
            ));
        } else if (page == 2 || page == 3) {
            backgrounds = new ArrayList<>(Arrays.asList(
                    R.drawable.map_eldorado_night_01,
                    R.drawable.map_eldorado_night_02,
                    R.drawable.map_eldorado_night_03,
                    R.drawable.map_eldorado_night_04,
                    R.drawable.map_eldorado_night_05,
                    R.drawable.map_eldorado_night_06,
                    R.drawable.map_eldorado_night_07,
                    R.drawable.map_eldorado_night_08,
                    R.drawable.map_eldorado_night_09,
                    R.drawable.map_eldorado_night_10,
                    R.drawable.map_eldorado_night_11,
                    R.drawable.map_eldorado_night_12,
                    R.drawable.map_eldorado_night_13,
                    R.drawable.map_eldorado_night_14,
                    R.drawable.map_eldorado_night_15,
                    R.drawable.map_eldorado_night_16,
                    R.drawable.map_eldorado_night_17
            ));
            levels = new ArrayList<>(Arrays.asList(
                    R.drawable.map_eldorado_night_01,
                    R.drawable.map_eldorado_night_02,
                    R.drawable.map_eldorado_night_03,
                    R.drawable.map_eldorado_night_04,
                    R.drawable.map_eldorado_night_05,
                    R.drawable.map_eldorado_night_06,
                    R.drawable.map_eldorado_night_07,
                    R.drawable.map_eldorado_night_08,
                    R.drawable.map_eldorado_night_09,
                    R.drawable.map_eldorado_night_10,
                    R.drawable.map_eldorado_night_11,
                    R.drawable.map_eldorado_night_12,
                    R.drawable.map_eldorado_night_13,
                    R.drawable.map_eldorado_night_14,
                    R.drawable.map_eldorado_night_15,
                    R.drawable.map_eldorado_night_16,
                    R.drawable.map_eldorado_night_17
            ));
        } else if (page < 1) {
            backgrounds = new ArrayList<>(Arrays.asList(
                    R.drawable.map_pirates_01,
                    R.drawable.map_pirates_02,
                    R.drawable.map_pirates_03,
                    R.drawable.map_pirates_04,
                    R.drawable.map_pirates_05,
                    R.drawable.map_pirates_06,
                    R.drawable.map_pirates_07,
                    R.drawable.map_pirates_08,
                    R.drawable.map_pirates_09,
                    R.drawable.map_pirates_10,
                    R.drawable.map_pirates_11,
                    R.drawable.map_pirates_12,
                    R.drawable.map_pirates_13,
                    R.drawable.map_pirates_14,
                    R.drawable.map_pirates_15,
                    R.drawable.map_pirates_16,
                    R.drawable.map_pirates_17,
                    R.drawable.map_pirates_18
            ));
            levels = new ArrayList<>(Arrays.asList(
                    R.drawable.map_pirates_01,
                    R.drawable.map_pirates_02,
                    R.drawable.map_pirates_03,
                    R.drawable.map_pirates_04,
                    R.drawable.map_pirates_05,
                    R.drawable.map_pirates_06,
                    R.drawable.map_pirates_07,
                    R.drawable.map_pirates_08,
                    R.drawable.map_pirates_09,
                    R.drawable.map_pirates_10,
                    R.drawable.map_pirates_11,
                    R.drawable.map_pirates_12,
                    R.drawable.map_pirates_13,
                    R.drawable.map_pirates_14,
                    R.drawable.map_pirates_15,
                    R.drawable.map_pirates_16,
                    R.drawable.map_pirates_17,
                    R.drawable.map_pirates_18
            ));
        } else {
            backgrounds = new ArrayList<>(Arrays.asList(
                    R.drawable.map_eldorado_day1_01,
                    R.drawable.map_eldorado_day1_02,
                    R.drawable.map_eldorado_day1_03,
                    R.drawable.map_eldorado_day1_04,
                    R.drawable.map_eldorado_day1_05,
                    R.drawable.map_eldorado_day1_06,
                    R.drawable.map_eldorado_day1_07,
                    R.drawable.map_eldorado_day1_08,
                    R.drawable.map_eldorado_day1_09,
                    R.drawable.map_eldorado_day1_10,
                    R.drawable.map_eldorado_day1_11,
                    R.drawable.map_eldorado_day1_12,
                    R.drawable.map_eldorado_day1_13,
                    R.drawable.map_eldorado_day1_14,
                    R.drawable.map_eldorado_day1_15,
                    R.drawable.map_eldorado_day1_16,
                    R.drawable.map_eldorado_day1_17
            ));
            levels = new ArrayList<>(Arrays.asList(
                    R.drawable.map_eldorado_day1_01,
                    R.drawable.map_eldorado_day1_02,
                    R.drawable.map_eldorado_day1_03,
                    R.drawable.map_eldorado_day1_04,
                    R.drawable.map_eldorado_day1_05,
                    R.drawable.map_eldorado_day1_06,
                    R.drawable.map_eldorado_day1_07,
                    R.drawable.map_eldorado_day1_08,
                    R.drawable.map_eldorado_day1_09,
                    R.drawable.map_eldorado_day1_10,
                    R.drawable.map_eldorado_day1_11,
                    R.drawable.map_eldorado_day1_12,
                    R.drawable.map_eldorado_day1_13,
                    R.drawable.map_eldorado_day1_14,
                    R.drawable.map_eldorado_day1_15,
                    R.drawable.map_eldorado_day1_16,
                    R.drawable.map_eldorado_day1_17
            ));
        }
        // In the pair, first holds the backgrounds and second holds the level images. The adapter
        // takes them in the opposite order.
        Pair<List<Integer>, List<Integer>> result = new Pair<>(backgrounds, levels);

        // The overlay receives this page's objects, and the current task is selected on it before
        // the strips change.
        List<MapObject> objects = GameData.getMapObjects(page);
        levelsView.setObjects(objects);
        levelsView.selectLevel(currentTask);
        // Only the first call creates an adapter. Later calls swap the contents of the existing
        // one.
        if (recyclerView.getAdapter() != null) {
            LevelMapAdapter adapter = (LevelMapAdapter) recyclerView.getAdapter();
            // The old count is read before clearing, so the removal notice covers every old item.
            // For example, 18 pirate strips are removed and then 17 day strips are inserted.
            int itemCount = adapter.getItemCount();

            adapter.levelIds.clear();
            adapter.imageIds.clear();

            adapter.notifyItemRangeRemoved(0, itemCount);
            adapter.levelIds.addAll(result.second);
            adapter.imageIds.addAll(result.first);
            adapter.notifyItemRangeInserted(0, adapter.levelIds.size());

            // The overlay is hidden at once and faded back in over 600 ms after a 500 ms delay, so
            // it reappears once the new strips have started to show.
            levelsView.setAlpha(0f);
            ObjectAnimator appearAnimator = ObjectAnimator.ofFloat(levelsView, "alpha", levelsView.getAlpha(), 1f);
            appearAnimator.setStartDelay(500);
            appearAnimator.setDuration(600);
            appearAnimator.start();
        } else {
            // The adapter also receives the levels view.
            LevelMapAdapter levelsAdapter = new LevelMapAdapter(result.second, result.first, levelsView);
            recyclerView.setAdapter(levelsAdapter);
        }
    }

    @OnClick(R2.id.starsImage)
    public void onStarsClick() {
        // A second tap does nothing while the stars tutorial is open.
        if (starsTutorialDialog != null && starsTutorialDialog.isShowing()) return;

        starsTutorialDialog = new DialogStarsTutorial(MapActivityV2.this);
        starsTutorialDialog.setOnDismissListener(new StarsTutorialDialogDismissListener(MapActivityV2.this));
        starsTutorialDialog.show();
    }

    @OnClick(R2.id.shopImage)
    public void onShopClick() {
        // The shop opens at most once at a time and logs event 9 each time it opens.
        if (shopDialog != null && shopDialog.isShowing()) return;
        SoundManager.playSound(SoundManager.SoundEffect.TAP);
        GameData.logEvent(9);
        shopDialog = new DialogShopV2(MapActivityV2.this);
        shopDialog.setOnDismissListener(new ClearDialogDismissListener(MapActivityV2.this));
        shopDialog.show();
    }

    public final void showPenaltyDialog() {
        if (penaltyDialog != null && penaltyDialog.isShowing()) return;

        // Play input is given back here, so a later tap after the penalty ends is not blocked.
        playEnabled = true;
        // Paying and the shop link from this dialog are handled by MapPenaltyListener.
        penaltyDialog = new DialogPenalty(this, new MapPenaltyListener(this));
        penaltyDialog.setOnDismissListener(new PenaltyDialogDismissListener(this));
        penaltyDialog.show();
    }

    public final void showSettings(boolean isPauseGameOnClose) {
        // The settings dialog opens at most once at a time and logs event 8.
        if (settingsDialog != null && settingsDialog.isShowing()) return;

        SoundManager.playSound(SoundManager.SoundEffect.TAP);
        GameData.logEvent(8);
        settingsDialog = new DialogSettings(this, isPauseGameOnClose);
        settingsDialog.setOnDismissListener(new SettingsDialogDismissListener(this));
        settingsDialog.show();
    }

    @Override
    public void onBackPressed() {
        // Back is ignored while any fragment is attached, so the activity only closes when no
        // fragment is present.
        if (getSupportFragmentManager().getFragments().size() > 0) return;

        super.onBackPressed();
    }

    public void updateProfileInfo() {
        // A custom avatar is loaded from its URL, resized to the menu dimensions and given rounded
        // corners. Otherwise the bundled avatar resource is shown.
        if (UserProfile.isAvatarUsed()) {
            RequestCreator request = Picasso.get().load(UserProfile.getAvatarUrl());
            request.resizeDimen(R.dimen.size_69_dp, R.dimen.size_64_dp);
            request.transform(new RoundedCornersTransformation(getResources().getDimensionPixelSize(R.dimen.menu_avatar_corner_radius), 0));
            request.into(profileImage, null);
        } else {
            Picasso.get().load(UserProfile.getAvatarResId()).into(profileImage, null);
        }

        // The progress bar shows points within the current user level. For example, a level from
        // 100 to 250 points with 160 points gives a max of 150 and a progress of 60. With no user
        // level, the bar is left unchanged.
        int userPoints = App.instance.storage.getInt("user_points", 0);
        UserLevel userLevel = UserProfile.getUserLevel();
        if (userLevel != null) {
            int levelPointsStart = userLevel.getStart();
            int levelPointsEnd = userLevel.getEnd();

            profileProgressBar.setMax(levelPointsEnd - levelPointsStart);
            profileProgressBar.setProgress(userPoints - levelPointsStart);
        }
    }

    @OnClick(R2.id.profileImage)
    public void onProfileClick() {
        if (profileDialog != null && profileDialog.isShowing()) return;

        // The profile dialog logs event 12 and opens at most once at a time.
        GameData.logEvent(12);
        profileDialog = new DialogProfile(MapActivityV2.this);
        profileDialog.setOnDismissListener(new MapDismissResetListener(this));
        profileDialog.show();
    }

    @OnClick(R2.id.taskBtn)
    public void onTaskBtnClick() {
        // Like the play tap, a press during the hint animation ends it and marks the current task
        // completed.
        if (hintAnimator != null) {
            hintAnimator.cancel();
            hintAnimator = null;
            hintArrow.setVisibility(View.INVISIBLE);
            GameHelper.setTaskCompleted(currentTask, true);
        }

        SoundManager.playSound(SoundManager.SoundEffect.TAP);

        taskPending = true;
        // When the map shows an earlier page than the task's page, it switches pages first, and
        // MapResetRunnable follows 2 s later with taskPending still set. Otherwise the task is
        // processed at once and the flag is cleared right after.
        if (mapPage < GameData.getMapPage(currentTask)) {
            updateMapPage();
            recyclerView.postDelayed(new MapResetRunnable(MapActivityV2.this), 2000);
        } else {
            processNextEvent();
            taskPending = false;
        }
    }

    /**
     * An empty handler makes the black overlay clickable, so it consumes taps and they do not
     * reach the map beneath it.
     */
    @OnClick(R2.id.black_container)
    public void onBlackScreenClick() {
        // do nothing
    }

    /**
     * Moves the map to the page of the current task and rebuilds its images. The recycler then
     * gets a queued RecyclerNudgeRunnable.
     */
    public final void updateMapPage() {
        mapPage = GameData.getMapPage(currentTask);
        updateMapImages(mapPage);

        recyclerView.post(new RecyclerNudgeRunnable(MapActivityV2.this));
    }

    public final void processNextEvent() {
        // Stops the chain once the activity is finishing, including the recursive calls below.
        if (isFinishing()) return;

        // Completed tasks are skipped by recursion, one call per task. For example, at task 4 with
        // tasks 4 and 5 completed, the chain settles on task 6.
        if (App.instance.storage.getBoolean("is_task_completed_" + currentTask, false)) {
            currentTask++;
            processNextEvent();
            return;
        }

        // The first task not completed is kept, so the next start resumes the story there.
        App.instance.storage.edit().putInt("current_task", currentTask).apply();
        // Each settled task is selected on the overlay and scrolled into view before its own
        // action runs. A task number with no case below gets only this.
        levelsView.selectLevel(currentTask);
        animateLevelsView(true);
        // Each group of cases is one kind of story step. Some complete the task and recurse at
        // once, while others wait for a dialog, an animation or a delayed runnable to continue.
        switch (currentTask) {
            case 0:
            case 2:
            case 5:
            case 8:
            case 10:
            case 12:
            case 14:
            case 16:
            case 18:
            case 20:
            case 22:
            case 24:
            case 26:
            case 28:
            case 30:
            case 32:
            case 34:
            case 36:
            case 38:
            case 40:
            case 42:
            case 44:
            case 46:
            case 48:
            case 50:
            case 52:
            case 55:
            case 58:
            case 60:
            case 62:
            case 64:
            case 66:
            case 68:
            case 70:
            case 72:
            case 74:
            case 77:
            case 79:
            case 83:
            case 85:
            case 87:
            case 90:
            case 92:
            case 94:
            case 96:
            case 98:
            case 100:
            case 102:
            case 105:
            case 108:
            case 110:
            case 114:
            case 116:
            case 118:
            case 120:
            case 122:
            case 124:
            case 126:
            case 128:
            case 130:
            case 132:
            case 134:
            case 137:
            case 139:
            case 141:
            case 144:
            case 147:
            case 151:
            case 153:
            case 155:
            case 157:
            case 159:
            case 161: {
                // The scroll is posted twice, first to the recycler and then to the overlay, so it
                // runs after both have handled pending layout.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        levelsView.post(new ScrollToLevelRunnable(MapActivityV2.this, true));
                    }
                });

                // The conversation for the task is shown if GameHelper has one; with none, the
                // step only scrolls.
                Conversation conversation = GameHelper.getConversation(this, currentTask);
                if (conversation != null) {
                    showConversation(conversation);
                }

                break;
            }
            // The day transition animates the overlay through five alpha values spread across 4000
            // ms: from its current alpha up to opaque, held, then back to clear.
            case 1: {
                blackScreenText.setText(R.string.next_day_text);
                ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(blackContainer, "alpha", blackContainer.getAlpha(), 1f, 1f, 1f, 0f);
                alphaAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                alphaAnimator.setDuration(4000);
                alphaAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        if (blackContainer != null) {
                            GameHelper.setTaskCompleted(currentTask, true);
                            currentTask++;
                            blackContainer.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        if (blackContainer != null) {
                            blackContainer.setVisibility(View.GONE);
                            // The overlay text becomes later_text after this fade, so later fades
                            // that leave the text untouched show it.
                            blackScreenText.setText(R.string.later_text);
                            processNextEvent();
                        }
                    }
                });
                alphaAnimator.start();

                break;
            }
            case 3: {
                // The hint arrow for the task button is started from a runnable posted to that
                // button.
                taskBtn.post(new HintArrowAnimator(MapActivityV2.this));
                break;
            }
            case 4:
            case 7:
            case 9:
            case 11:
            case 13:
            case 15:
            case 17:
            case 19:
            case 21:
            case 23:
            case 25:
            case 27:
            case 29:
            case 31:
            case 33:
            case 35:
            case 37:
            case 39:
            case 43:
            case 45:
            case 47:
            case 49:
            case 51:
            case 54:
            case 56:
            case 59:
            case 61:
            case 63:
            case 65:
            case 67:
            case 69:
            case 71:
            case 73:
            case 75:
            case 78:
            case 82:
            case 86:
            case 88:
            case 91:
            case 93:
            case 95:
            case 97:
            case 99:
            case 101:
            case 104:
            case 107:
            case 109:
            case 111:
            case 113:
            case 115:
            case 117:
            case 119:
            case 123:
            case 125:
            case 127:
            case 129:
            case 131:
            case 133:
            case 135:
            case 138:
            case 140:
            case 143:
            case 146:
            case 150:
            case 152:
            case 154:
            case 156:
            case 158:
            case 160: {
                // Once five or more tasks are done, a gift dialog comes first, and its dismiss
                // callback carries a ShowTaskDialogRunnable. The return leaves processNextEvent
                // entirely when a gift dialog is already showing.
                if (GameHelper.getTasksDone() >= 5) {
                    Runnable nextEventRunnable = new ShowTaskDialogRunnable(MapActivityV2.this);
                    if (taskGiftDialog != null && taskGiftDialog.isShowing()) return;
                    taskGiftDialog = new DialogTaskGift(MapActivityV2.this);
                    taskGiftDialog.setOnDismissListener(new MapDismissCallback(MapActivityV2.this, nextEventRunnable));
                    taskGiftDialog.show();
                } else {
                    // With fewer than five tasks done, the task dialog is requested directly. It
                    // opens only while taskPending is set.
                    showTaskDialog();
                }

                break;
            }
            case 6: {
                // The hint arrow for the play button is started from a runnable posted to that
                // button.
                playBtn.post(new HintArrowAnimationRunnable(MapActivityV2.this));
                break;
            }
            case 57:
            case 145:
            case 142:
            case 136:
            case 149:
            case 148:
            case 80:
            case 81: {
                // The object is upgraded only when a positive object id is found for this task.
                // Otherwise the task stays incomplete and the chain stops here.
                int objectId = GameData.getTaskObjectId(currentTask);
                if (objectId > 0) {
                    // Raises the object's level by one.
                    GameHelper.setObjectLevel(objectId, GameHelper.getObjectLevel(objectId) + 1);
                    GameHelper.setTaskCompleted(currentTask, true);
                    // The overlay's current task is cleared before the chain moves on to the next
                    // task.
                    levelsView.setCurrentTask(null, null);
                    processNextEvent();
                }
                break;
            }
            case 53:
            case 121: {
                // Tasks 53 and 121 change the map page and complete the task. currentTask is not
                // advanced here, and MapRefreshRunnable runs 2 s later.
                updateMapPage();
                GameHelper.setTaskCompleted(currentTask, true);
                recyclerView.postDelayed(new MapRefreshRunnable(MapActivityV2.this), 2000);
                break;
            }
            case 76: {
                // Task 76 completes itself and raises objects 210 and 207 by one level each, then
                // recurses.
                GameHelper.setTaskCompleted(currentTask, true);
                GameHelper.setObjectLevel(210, GameHelper.getObjectLevel(210) + 1);
                GameHelper.setObjectLevel(207, GameHelper.getObjectLevel(207) + 1);
                levelsView.setCurrentTask(null, null);
                processNextEvent();
                break;
            }
            case 84:
            case 103: {
                // The same five-value 4 s fade as task 1, but the map page also changes while the
                // screen is black, and the overlay text is left as it is.
                ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(blackContainer, "alpha", blackContainer.getAlpha(), 1f, 1f, 1f, 0f);
                alphaAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                alphaAnimator.setDuration(4000);
                alphaAnimator.addListener(new AnimatorListenerAdapter() {


                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        if (blackContainer != null) {
                            GameHelper.setTaskCompleted(currentTask, true);
                            currentTask++;
                            blackContainer.setVisibility(View.VISIBLE);
                            // updateMapPage runs after currentTask is advanced, so the new page is
                            // the one of the next task.
                            updateMapPage();
                            levelsView.setCurrentTask(null, null);
                        }
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        if (blackContainer != null) {
                            blackContainer.setVisibility(View.GONE);
                            processNextEvent();
                        }
                    }
                });
                alphaAnimator.start();
                break;
            }
            case 89: {
                // Task 89 raises object 220 by one level, advances the task, switches to the new
                // task's page and schedules MapRefreshRunnable 1 s later.
                GameHelper.setTaskCompleted(currentTask, true);
                GameHelper.setObjectLevel(220, GameHelper.getObjectLevel(220) + 1);
                currentTask++;
                updateMapPage();
                levelsView.setCurrentTask(null, null);
                levelsView.postDelayed(new MapRefreshRunnable(MapActivityV2.this), 1000);
                break;
            }
            case 106: {
                // Task 106 does the same as task 89 without upgrading any object.
                GameHelper.setTaskCompleted(currentTask, true);
                currentTask++;
                updateMapPage();
                levelsView.setCurrentTask(null, null);
                levelsView.postDelayed(new MapRefreshRunnable(MapActivityV2.this), 1000);
                break;
            }
            case 112: {
                // Task 112 changes the map page and shows its conversation from a runnable posted
                // 1 s later. The task is not marked completed here.
                updateMapPage();
                recyclerView.postDelayed(new ShowConversationRunnable(MapActivityV2.this), 1000);
                break;
            }
            case 41: {
                // Task 41 is completed at once, and the chain moves on.
                GameHelper.setTaskCompleted(currentTask, true);
                processNextEvent();
                break;
            }
        }
    }

    /**
     * The scroll is queued on the overlay's message queue rather than run at once.
     */
    public final void animateLevelsView(boolean animated) {
        levelsView.post(new ScrollToLevelRunnable(MapActivityV2.this, animated));
    }

    public final void showTaskDialog() {
        // Opens the task dialog for currentTask. Nothing happens when one is already showing or
        // the task has no GameTask.
        if (taskDialog != null && taskDialog.isShowing()) return;

        GameTask gameTask = GameHelper.getTask(currentTask);
        if (gameTask == null) return;

        // A temporary-object task places its upgrade object at level 1. This happens before the
        // taskPending check, so it also runs when the task is reached without a button press.
        if (gameTask.isTmpObject()) {
            GameHelper.setObjectLevel(gameTask.getUpgradeObjectId(), 1);
            levelsView.setCurrentTask(null, null);
        }

        if (!taskPending) return;

        // DialogTask's listener is a MapActivityInnerHost built for this task.
        taskDialog = new DialogTask(this, gameTask, menuStar, new MapActivityInnerHost(this, gameTask));
        taskDialog.show();
    }

    public final void showConversation(Conversation conversation) {
        if (talkDialog != null && talkDialog.isShowing()) return;

        talkDialog = new DialogTalk(this, conversation);
        talkDialog.setOnDismissListener(new IntroDismissListener(this));
        talkDialog.show();
    }

    /**
     * Listener of the task dialog opened for gameTask; opens the not-enough-stars dialog when the
     * player cannot pay for the task.
     */
    public static class MapActivityInnerHost implements DialogTask.TaskListener {
        /**
         * Both fields are fixed at construction, so the host always refers to the task whose
         * dialog it was built for.
         */
        public final MapActivityV2 activity;
        public final GameTask gameTask;

        public MapActivityInnerHost(MapActivityV2 activity, GameTask gameTask) {
            this.activity = activity;
            this.gameTask = gameTask;
        }

        /**
         * The new dialog is stored on the activity, so onDestroy can dismiss it.
         */
        public void showNotEnoughStars() {
            activity.notEnoughStarsDialog =
                    new DialogNotEnoughStars(activity, new NotEnoughStarsHandler(activity));
            activity.notEnoughStarsDialog.show();
        }
    }

    /**
     * Listener of the levels view: taps on the selected task object and the sparkle over an
     * upgrading object.
     */
    public static class MapActivityLevelListener implements MapListener {
        public final MapActivityV2 activity;

        public MapActivityLevelListener(MapActivityV2 activity) {
            this.activity = activity;
        }

        /**
         * A tap on the selected task object works like the task button.
         */
        public void onLevelClick(int mapObjectId) {
            // The tapped object's id is not used; every tap is handled as a press of the task
            // button.
            activity.onTaskBtnClick();
        }

        /**
         * Sparkles over the given part of the levels view (fractions of its size) for 1.5 s. A
         * running effect is stopped first.
         */
        public void onSparkleRequested(float left, float top, float right, float bottom) {
            // Stopping the old emitter before replacing the field keeps only one sparkle effect
            // running.
            if (activity.particleEmitter != null) {
                activity.particleEmitter.stop();
            }
            activity.particleEmitter = new ParticleEmitter(activity.particleView, 40,
                    ContextCompat.getDrawable(activity, R.drawable.particle_5), 800);
            // Each particle starts at a random scale between 0.5 and 1.
            activity.particleEmitter.initializers.add(new ParticleScaleRange(0.5f, 1f));
            // Each sprite grows in over 400 ms, then fades out until it ends at 800 ms.
            activity.particleEmitter.modifiers.add(
                    new ParticleFloatTransition(0f, 1f, 0, 400, new AccelerateDecelerateInterpolator()));
            activity.particleEmitter.modifiers.add(
                    new ParticleIntTransition(255, 0, 400, 800, new AccelerateDecelerateInterpolator()));

            // The fractions are turned into window pixels from the overlay's window position and
            // size. For example, an origin of (0, 200), a size of 1000 x 500 and fractions 0.2,
            // 0.1, 0.4, 0.3 give the box (200, 250) to (400, 350).
            int[] origin = new int[2];
            activity.levelsView.getLocationInWindow(origin);
            int width = activity.levelsView.getWidth();
            int height = activity.levelsView.getHeight();
            activity.particleEmitter.emit(origin[0] + (int) (left * width), origin[1] + (int) (top * height),
                    origin[0] + (int) (right * width), origin[1] + (int) (bottom * height), 0.03f, 1500);
        }
    }

    /**
     * Listener of the penalty dialog: paying refreshes the HUD, too few coins opens the shop.
     */
    public static class MapPenaltyListener implements DialogPenalty.PenaltyListener {
        /**
         * Holds the activity, so both callbacks act on its HUD and shop.
         */
        public final MapActivityV2 activity;

        public MapPenaltyListener(MapActivityV2 activity) {
            this.activity = activity;
        }

        public void onPenaltyPaid() {
            // Refreshes the HUD after a payment, so the new coin balance is shown.
            activity.refreshHud();
        }

        public void onShopClick() {
            // Opens the shop through the activity's handler, which does nothing when the shop is
            // already showing.
            activity.onShopClick();
        }
    }
}
