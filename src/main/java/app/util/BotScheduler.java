/*
 * Drives computer opponents from event-bus events: a round start builds each bot's jittered delay
 * map and schedules its first move, each user move re-times every bot, and a level end cancels all
 * pending moves. One main-looper Handler and at most one pending runnable per bot are kept in two
 * maps keyed by the bot. BotMoveRunnable calls back into scheduleBot after each move, so moves
 * chain until the bot has no areas left. The enum singleton registers itself with the default bus
 * when created.
 */
package app.util;

import android.os.Handler;
import android.os.Looper;

import com.jalsario.findthedifferences.model.Bot;
import com.jalsario.findthedifferences.model.Round;
import com.jalsario.findthedifferences.model.User;
import com.jalsario.findthedifferences.model.event.LevelEnd;
import com.jalsario.findthedifferences.model.event.RoundStart;
import com.jalsario.findthedifferences.model.event.UserMoveEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public enum BotScheduler {
    INSTANCE;

    public EventBus eventBus;
    public HashMap<Integer, Long> baseDiffTimings;
    public Random random = new Random();
    public Map<Bot, Handler> handlers = new HashMap<>();
    public Map<Bot, Runnable> runnables = new HashMap<>();

    BotScheduler() {
        eventBus = EventBus.getDefault();
        eventBus.register(this);
        // Base delays in milliseconds, keyed by difference 1 to 20. They are the source for each
        // bot's timing map.
        baseDiffTimings = new HashMap<Integer, Long>() {{
            put(1, 3000L);
            put(2, 3000L);
            put(3, 3000L);
            put(4, 14000L);
            put(5, 13000L);
            put(6, 10000L);
            put(7, 23000L);
            put(8, 20000L);
            put(9, 20000L);
            put(10, 26000L);
            put(11, 3000L);
            put(12, 3000L);
            put(13, 3000L);
            put(14, 14000L);
            put(15, 13000L);
            put(16, 10000L);
            put(17, 23000L);
            put(18, 20000L);
            put(19, 20000L);
            put(20, 26000L);
        }};
    }

    /**
     * Replaces any pending move of the bot with one timed from the bot's last move: the next base
     * delay is scaled by how far the user is ahead of or behind the bot, padded when the user has
     * not outpaced the bot on its last move, and posted for lastMove plus delay, or at once if
     * that moment has passed.
     */
    public final void scheduleBot(Bot bot, int diffFound) {
        Runnable runnable = runnables.get(bot);
        Handler handler = handlers.get(bot);
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
            handlers.put(bot, handler);
        }
        // Cancelling first keeps at most one pending move per bot.
        if (runnable != null) {
            handler.removeCallbacks(runnable);
        }
        runnable = new BotMoveRunnable(this, bot, diffFound);
        runnables.put(bot, runnable);
        random.setSeed(System.currentTimeMillis());
        Long diffTiming = bot.getNextTiming();
        // With no timing left the old move is cancelled and the new runnable stored but never
        // posted.
        if (diffTiming == null) {
            return;
        }
        // User behind the bot: the delay is multiplied by bot / (user + 0.5), e.g. user 1 and bot
        // 3 give 3 / 1.5 = 2, twice as long.
        if (diffFound - bot.getDiffFound() < 0) {
            diffTiming = (long) (diffTiming * (bot.getDiffFound() / (diffFound + 0.5f)));
        } else if (diffFound - bot.getDiffFound() != 0) {
            // User ahead: the delay is divided by (user / (bot + 0.5)) cubed, e.g. user 3 and bot
            // 1 give (3 / 1.5)^3 = 8, an eighth of the delay. Equal counts leave it as is.
            float k = (float)Math.pow((diffFound / (bot.getDiffFound() + 0.5f)), 3);
            diffTiming = (long) (diffTiming / k);
        }
        if (diffFound - bot.getDiffFound() <= 0 && bot.isLastMove()) {
            // Adds 300000 ms plus 0 to 299999 ms.
            diffTiming = diffTiming + 300000 + random.nextInt(300000);
        }
        // Both sides subtract the current time; a delay that has already run out posts the move
        // without waiting.
        if (diffTiming + bot.getLastMoveMillis() - System.currentTimeMillis() > 0) {
            handler.postDelayed(runnable, bot.getLastMoveMillis() + diffTiming - System.currentTimeMillis());
        } else {
            handler.post(runnable);
        }
    }

    @Subscribe
    public void onLevelStarted(RoundStart event) {
        // For each Bot among the opponents builds its own timing map from baseDiffTimings: doubled
        // for levels up to 5, times 1.5 for levels 6 to 10, shifted up or down by 5 to 20 percent,
        // then raised by a slowdown set by the bot's place among the bots (first 0, second 8 to 16
        // percent, third 17 to 27 percent, later 0).
        int levelNumber = event.getLevelNumber();
        Round round = event.getRound();
        if (round.getOpponents() == null) {
            return;
        }
        HashMap<Integer, Long> diffTimings;
        int botIndex = 0;
        for (User user : round.getOpponents()) {
            if (user instanceof Bot) {
                Bot bot = (Bot) user;
                bot.startRound(round);
                diffTimings = new HashMap<>();
                Long timing;
                float diff = 0;
                for (Integer key : baseDiffTimings.keySet()) {
                    timing = baseDiffTimings.get(key);
                    if (timing == null) {
                        continue;
                    }
                    if (levelNumber <= 5) {
                        timing *= 2;
                    } else if (levelNumber <= 10) {
                        timing = (long)(timing * 1.5f);
                    }
                    diff = (5 + random.nextInt(16)) / 100f;
                    float mod = 0;
                    if (botIndex == 1) {
                        mod = (8 + random.nextInt(9)) / 100f;
                    } else if (botIndex == 2) {
                        mod = (17 + random.nextInt(11)) / 100f;
                    }
                    // E.g. base 3000 at level 3 becomes 6000; a 10 percent shift downward gives
                    // 5400, and the second bot with mod 0.10 adds 600, storing 6000.
                    float noisyTiming = (long) ((random.nextBoolean() ? 1 : -1) * timing * diff + timing);
                    diffTimings.put(key, (long) (timing * mod + noisyTiming));
                }
                bot.setBotDiffTimingMap(diffTimings);
                // Adding the bot to handlers is what puts it in the key set the loop below and
                // onUserSelectedArea walk.
                handlers.put(bot, new Handler(Looper.getMainLooper()));
                runnables.put(bot, null);
                ++botIndex;
            }
        }
        for (Bot bot : handlers.keySet()) {
            if (bot.hasAreasLeft()) {
                // The move time is marked first so the first delay counts from round start; the
                // bot is scheduled with a user count of 0.
                bot.markMoveTime();
                scheduleBot(bot, 0);
            }
        }
    }

    @Subscribe
    public void onLevelStopped(LevelEnd event) {
        Handler handler;
        Runnable runnable;
        // Cancels each pending move, then clears both maps so later user moves reschedule no bot
        // until the next round start.
        for (Bot bot : runnables.keySet()) {
            handler = handlers.get(bot);
            runnable = runnables.get(bot);
            if (handler == null || runnable == null) {
                continue;
            }
            handler.removeCallbacks(runnable);
        }
        handlers.clear();
        runnables.clear();
    }

    @Subscribe
    public void onUserSelectedArea(UserMoveEvent event) {
        // Re-times every bot that still has areas with the user's new count, so a user pulling
        // ahead shortens the bots' delays.
        for (Bot bot : handlers.keySet()) {
            if (bot.hasAreasLeft()) {
                scheduleBot(bot, event.getDiffFound());
            }
        }
    }
}
