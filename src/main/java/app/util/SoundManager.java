/*
 * Keeps static app-wide audio state. One MediaPlayer loops either the gameboard track or the
 * general background track, and a SoundPool plays short effects. Both depend on the
 * "music_enabled" and "sound_enabled" storage flags, which default to true. The SoundPool is built
 * on the first playSound call that finds no loaded ids, and it then loads all effects at once.
 * While soundsDisabled is true, playSound returns without doing anything.
 */
package app.util;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.view.Display;

import com.jalsario.findthedifferences.App;
import com.jalsario.janes.journey.differences.R;

import java.util.EnumMap;

public class SoundManager {

    public static MediaPlayer musicPlayer;
    public static SoundPool soundPool;
    /**
     * Maps each effect to its SoundPool sample id. It stays empty until the first effect is
     * requested while sounds are allowed.
     */
    public static EnumMap<SoundEffect, Integer> soundIds = new EnumMap<>(SoundEffect.class);

    // True when the gameboard music is selected instead of the background music
    public static boolean isGameboardMusic = true;

    /**
     * Each effect holds the raw resource that is loaded into the pool for it.
     */
    public enum SoundEffect {
        TAP(R.raw.tap),
        LEVEL_WIN(R.raw.level_win),
        LEVEL_FAIL(R.raw.level_fail),
        COINS_EARNED(R.raw.coins_earned),
        HINT(R.raw.hint),
        WIN_ROUND(R.raw.win_round),
        RED_ZONE(R.raw.red_zone),
        PLAYER_FOUND_DIFFERENCE(R.raw.player_found_difference),
        BOT_FOUND_DIFFERENCE(R.raw.bot_found_difference);

        public int resId;

        SoundEffect(int resId) {
            this.resId = resId;
        }
    }

    public static boolean isMusicEnabled() {
        return App.instance.storage.getBoolean("music_enabled", true);
    }

    public static boolean isSoundEnabled() {
        return App.instance.storage.getBoolean("sound_enabled", true);
    }

    /**
     * Plays only when at least one display is on and music is enabled. A different track selection
     * releases the current player. The same selection with a live player does nothing, so repeated
     * calls do not restart the track.
     */
    public static void playMusic(boolean isGameboardMusic) {
        boolean isScreenOn = false;
        DisplayManager dm = (DisplayManager) App.instance.getSystemService(Context.DISPLAY_SERVICE);
        if (dm != null) {
            Display[] displays = dm.getDisplays();
            for (Display display : displays) {
                // Any display not fully off counts as on. If the DisplayManager is missing, the
                // screen is treated as off and nothing plays.
                if (display.getState() != Display.STATE_OFF) {
                    isScreenOn = true;
                    break;
                }
            }
        }

        if (!isScreenOn) {
            return;
        }

        if (!isMusicEnabled()) {
            return;
        }

        if (SoundManager.isGameboardMusic != isGameboardMusic) {
            stopMusic();
        }
        // The selection is recorded before the player is created, so setMusicEnabled later resumes
        // this track.
        SoundManager.isGameboardMusic = isGameboardMusic;
        if (musicPlayer == null) {
            musicPlayer = MediaPlayer.create(App.instance, isGameboardMusic ? R.raw.gameboard_background_music : R.raw.background_music);
            // If the player could not be created, nothing plays. musicPlayer stays null, so the
            // next call tries again.
            if (musicPlayer == null) {
                return;
            }
            musicPlayer.setVolume(1f, 1f);
            // Restarting on completion loops the track until stopMusic releases the player.
            musicPlayer.setOnCompletionListener(MediaPlayer::start);
            musicPlayer.start();
        }
    }

    public static void playSound(SoundEffect effect) {
        if (soundsDisabled) {
            return;
        }
        if (!isSoundEnabled()) {
            return;
        }
        Integer soundId = soundIds.get(effect);
        // The first lookup creates a pool of at most two simultaneous streams and loads every
        // effect. Later calls reuse those ids.
        if (soundId == null) {
            Context context = App.instance;
            soundPool = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
            for (SoundEffect soundEffect : SoundEffect.values()) {
                soundIds.put(soundEffect, soundPool.load(context, soundEffect.resId, 1));
            }
            soundId = soundIds.get(effect);
        }

        if (soundId != null) {
            // Plays at 0.6 volume on both channels, with priority 1, no repeat, and normal speed.
            soundPool.play(soundId, .6f, .6f, 1, 0, 1f);
        }
    }

    /**
     * The flag is saved before playMusic runs, because playMusic reads it back. Enabling resumes
     * the last selected track.
     */
    public static void setMusicEnabled(boolean enabled) {
        App.instance.storage.edit().putBoolean("music_enabled", enabled).apply();
        if (enabled) {
            playMusic(isGameboardMusic);
        } else {
            stopMusic();
        }
    }

    /**
     * The player is released and set to null, so the next playMusic creates a fresh one.
     */
    public static void stopMusic() {
        if (musicPlayer == null) {
            return;
        }

        if (musicPlayer.isPlaying()) {
            musicPlayer.stop();
        }
        musicPlayer.release();
        musicPlayer = null;
    }

    public static boolean soundsDisabled = true;
}
