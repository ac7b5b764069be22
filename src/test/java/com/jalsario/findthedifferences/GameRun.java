package com.jalsario.findthedifferences;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import com.jalsario.findthedifferences.activity.LoadingActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.util.ActivityTracker;
import app.util.SoundManager;
import gameserver.GameServer;

/**
 * Runs the game under Robolectric as a device would: the game-server stand-in on localhost is the
 * server ("server.url"), the app starts from the launcher intent, its main looper runs while the
 * server's replies arrive, and the activities it starts and finishes are followed, results included.
 */
public class GameRun {

    public final GameServer server;
    /**
     * Top is the current activity's controller; the others are paused or stopped beneath it.
     */
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    /**
     * Intents of activities whose starter stayed, popped to hand back the result when they finish.
     */
    private final Deque<Intent> started = new ArrayDeque<>();
    /**
     * Each started VideoView's position in ms, growing 50 per step.
     */
    private final Map<VideoView, Integer> videoPositions = new HashMap<>();

    public GameRun() throws Exception {
        // A device creates the manifest's content providers at start (Picasso's, Facebook's);
        // Robolectric does not, so the host does it here.
        Context app = RuntimeEnvironment.getApplication();
        for (ProviderInfo provider : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class), provider.authority);
        }
        // Frames (and so animations) follow the clock that run() advances, as on a device.
        ShadowChoreographer.setPaused(true);
        server = GameServer.start();
        // Must be set before the app builds its API service, which reads it then.
        System.setProperty("server.url", server.url());
        // Robolectric plays the sounds and the music for the length given here.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ((Application) app).registerActivityLifecycleCallbacks(new Recreation());
        newProcess((Application) app);
    }

    /** Starts the app as the launcher does. */
    public Activity launch() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), LoadingActivity.class.getName());
        return start(intent);
    }

    public Activity current() {
        return stack.peek().get();
    }

    /** Lets the app run for the given time, in steps, following the activities it starts. */
    public void run(long millis) {
        // Whole 50 ms steps: run(120) runs three steps, 150 ms.
        for (long time = 0; time < millis; time += 50) {
            runMainLooper(50);
            try {
                // Real time for the server's replies and the image loads, which run on threads.
                Thread.sleep(2);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            for (View window : windows()) {
                playVideos(window);
            }
            // Counts from each call's start, so run(50), as runUntil calls it, draws on every
            // step.
            if (time % 200 == 0) {
                drawFrame(true);
            }
            // One start or finish is handled per step, after the looper has run.
            follow();
        }
    }

    /**
     * Robolectric's VideoView plays nothing, so the host plays each started one as a device's player
     * would: prepared, its position advancing with the clock, complete after the intro's 13 s.
     */
    private void playVideos(View view) {
        if (view instanceof VideoView) {
            VideoView video = (VideoView) view;
            ShadowVideoView shadow = shadowOf(video);
            // Only playing videos advance; a paused one keeps its position.
            if (shadow.getCurrentVideoState() == ShadowVideoView.START) {
                if (!videoPositions.containsKey(video)) {
                    videoPositions.put(video, 0);
                    // Prepared once, on the first step it is seen playing.
                    shadow.getOnPreparedListener().onPrepared(new MediaPlayer());
                }
                int position = videoPositions.get(video) + 50;
                videoPositions.put(video, position);
                video.seekTo(position);
                // Positions go 50, 100, … so 13000 is reached exactly, after 260 steps.
                if (position == 13000) {
                    video.stopPlayback();
                    shadow.getOnCompletionListener().onCompletion(new MediaPlayer());
                }
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                playVideos(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** The screen goes to the background, as when another app comes over it. */
    public void pause() {
        stack.peek().pause();
    }

    /** The screen comes back. */
    public void resume() {
        stack.peek().resume();
    }

    /** Runs until the current activity is one of the given class, or fails after the time. */
    public <T extends Activity> T runUntil(Class<T> activity, long millis) {
        for (long time = 0; time < millis && !activity.isInstance(current()); time += 50) {
            run(50);
        }
        if (!activity.isInstance(current())) {
            throw new AssertionError("still on " + current() + " instead of " + activity.getSimpleName());
        }
        return activity.cast(current());
    }

    private void follow() {
        Activity activity = current();
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next != null) {
            // Taken before start pushes the new controller over it.
            ActivityController<? extends Activity> starter = stack.peek();
            start(next);
            if (activity.isFinishing()) {
                // The starter finished itself (the loading screen): it leaves the stack.
                ActivityController<? extends Activity> top = stack.pop();
                stack.pop();
                starter.stop().destroy();
                stack.push(top);
            } else {
                // The starter stays below, so the result of this one is delivered to it on finish.
                started.push(next);
                starter.stop();
            }
        } else if (activity.isFinishing() && stack.size() > 1) {
            stack.pop().pause().stop().destroy();
            // Restart, result, then resume: onActivityResult comes before onResume, as on a
            // device.
            stack.peek().restart();
            // The popped intent is the one pushed when this activity was started, which ties the
            // result to its request.
            shadowOf(current()).receiveResult(started.pop(), shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
            stack.peek().resume();
        }
    }

    private Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
            if (!stack.isEmpty()) {
                // The old top pauses before the new one is created and resumed.
                stack.peek().pause();
            }
            stack.push(controller.setup());
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    /** Writes what the screen shows (the activity and the dialogs over it) as a PNG under target/. */
    public File screenshot(String name) throws IOException {
        // Draws even when nothing changed, so the file shows the current screen.
        drawFrame(false);
        File file = new File("target/screenshots/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            frame.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    // Retrofit hands a reply to the main thread, as the app's callbacks expect, only on Android,
    // which it tells by the VM's name when its Platform class starts; the host names the VM so then.
    static {
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            // Loading the class now runs its start-up while the name reads Dalvik.
            Class.forName("retrofit2.Platform");
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        } finally {
            // Restored even if loading fails, so the rest of the JVM sees its real name.
            System.setProperty("java.vm.name", vm);
        }
    }

    /**
     * Ends the run as leaving the app would: the activities are stopped and destroyed, top first
     * (so a game in progress ends its level), and the server stops. Statics such as the EventBus
     * and ButterKnife's click debouncing (re-enabled by a posted task) outlive a test, so a test
     * that played should end this way.
     */
    public void stop() {
        // Posted tasks run first, so they do not run against destroyed activities.
        ShadowLooper.idleMainLooper();
        // Only the top is resumed; those beneath were already stopped by follow, so they are only
        // destroyed.
        stack.pop().pause().stop().destroy();
        while (!stack.isEmpty()) {
            stack.pop().destroy();
        }
        server.stop();
    }

    /**
     * Robolectric runs each test's App in the same process, so App.onCreate may find the activity
     * tracker of an earlier test's App and the sounds of its run: this App gets its own tracker and
     * no sounds yet, as in a new process.
     */
    private static void newProcess(Application app) {
        // Application's private list of callbacks, read by reflection.
        List<?> callbacks = ReflectionHelpers.getField(app, "mActivityLifecycleCallbacks");
        // Registered only when missing, so one App never gets the same callbacks twice.
        if (!callbacks.contains(ActivityTracker.instance)) {
            app.registerActivityLifecycleCallbacks(ActivityTracker.instance = new ActivityTracker());
        }
        SoundManager.stopMusic();
        SoundManager.soundIds.clear();
        SoundManager.soundsDisabled = true;
    }

    /**
     * Robolectric's recreate (a language change) needs the new window's first frame drawn before it
     * ends, and paused frames are drawn only when the clock moves: the host adds the new window and
     * lets one frame (15 ms) pass, as a device draws the recreated screen.
     */
    private class Recreation implements Application.ActivityLifecycleCallbacks {
        private Activity recreated;

        @Override
        public void onActivityPostCreated(Activity activity, Bundle savedInstanceState) {
            // Only a recreated activity gets a saved state in these runs; any other clears the
            // mark.
            recreated = savedInstanceState != null ? activity : null;
        }

        @Override
        public void onActivityPostResumed(Activity activity) {
            // Only a recreation on the stack is made visible and given its frame.
            for (ActivityController<? extends Activity> controller : stack) {
                if (controller.get() == recreated) {
                    controller.visible();
                    ShadowSystemClock.advanceBy(ShadowChoreographer.getFrameDelay());
                    ShadowLooper.idleMainLooper();
                }
            }
            // Cleared so a later ordinary resume is not taken for a recreation.
            recreated = null;
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }

    /**
     * Runs the main looper for the given time as a device does, where running takes time: at most
     * ten tasks in each millisecond, so a task that posts itself again at once (the task dialog's
     * confetti loop) runs again a moment later instead of for ever at the same instant.
     */
    private static void runMainLooper(long millis) {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // Loops on the looper's clock, not real time, so a run takes no wall time.
        for (long end = SystemClock.uptimeMillis() + millis; SystemClock.uptimeMillis() < end; ) {
            for (int task = 0; task < 10 && !looper.isIdle(); task++) {
                looper.runOneTask();
            }
            // With nothing due, the clock goes on to the next task (or the end) at once.
            long now = SystemClock.uptimeMillis();
            // Idle: jump to the next task's time; ten tasks ran: move on 1 ms. With a task due at
            // now + 30 and end at now + 20, the clock goes to end.
            long next = looper.isIdle() ? looper.getNextScheduledTaskTime().toMillis() : now + 1;
            // A next time not after now goes straight to end, so the loop always ends.
            SystemClock.setCurrentTimeMillis(next > now ? Math.min(next, end) : end);
        }
    }

    private Bitmap frame;

    /**
     * Draws the screen (the activity and the dialogs over it) as a device draws each frame, since
     * Robolectric's windows draw nothing: the views that work in onDraw (the map's objects) run.
     */
    private void drawFrame(boolean onlyChanged) {
        List<View> windows = windows();
        // The activity's window, which sets the frame's size.
        View root = windows.get(0);
        boolean changed = false;
        for (View window : windows) {
            // One dirty window redraws them all, as they share one bitmap.
            changed |= window.isDirty();
        }
        // Before layout the root has no size and nothing is drawn.
        if (root.getWidth() > 0 && root.getHeight() > 0 && (changed || !onlyChanged)) {
            // The bitmap is kept until the root's size changes.
            if (frame == null || frame.getWidth() != root.getWidth() || frame.getHeight() != root.getHeight()) {
                frame = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            }
            Canvas canvas = new Canvas(frame);
            // Bottom first, so dialogs paint over the activity.
            for (View window : windows) {
                window.draw(canvas);
            }
        }
    }

    /** The screen's windows, bottom first: the current activity's, then the dialogs shown over it. */
    private List<View> windows() {
        List<View> windows = new ArrayList<>();
        windows.add(current().getWindow().getDecorView());
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Dialogs once shown stay in this list; only those still showing are drawn.
            if (dialog.isShowing()) {
                windows.add(dialog.getWindow().getDecorView());
            }
        }
        return windows;
    }
}
