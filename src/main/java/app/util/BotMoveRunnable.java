/*
 * Posted task for one bot move: plays the bot sound, publishes the move as a sticky event and,
 * while the bot has areas left, asks the scheduler for the next move, so each run chains the next.
 */
package app.util;

import com.jalsario.findthedifferences.model.Bot;
import com.jalsario.findthedifferences.model.event.BotMoveEvent;

public final class BotMoveRunnable implements Runnable {
    public final BotScheduler scheduler;
    public final Bot bot;
    public final int diffFound;

    public BotMoveRunnable(BotScheduler scheduler, Bot bot, int diffFound) {
        this.scheduler = scheduler;
        this.bot = bot;
        this.diffFound = diffFound;
    }

    @Override
    public final void run() {
        SoundManager.playSound(SoundManager.SoundEffect.BOT_FOUND_DIFFERENCE);
        // Sticky, so a subscriber that registers after the post still gets the latest move.
        scheduler.eventBus.postSticky(new BotMoveEvent(bot.makeMove()));
        if (bot.hasAreasLeft()) {
            scheduler.scheduleBot(bot, diffFound);
        }
    }
}
