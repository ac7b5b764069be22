package com.jalsario.findthedifferences;

import com.jalsario.findthedifferences.activity.MapActivityV2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start command (see README): starts the game-server stand-in and the app from the launcher
 * intent under Robolectric, lets the loading screen and the intro video run into the map, and
 * writes a screenshot of each screen it reaches under target/screenshots/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-port")
public class StartGame {

    @Test
    public void start() throws Exception {
        GameRun game = new GameRun();
        game.launch();
        game.run(1000);
        System.out.println("loading screen: " + game.screenshot("1-loading").getAbsolutePath());
        while (ShadowDialog.getLatestDialog() == null && !(game.current() instanceof MapActivityV2)) {
            game.run(100);
        }
        if (ShadowDialog.getLatestDialog() != null) {
            // The first of the intro's three phrases shows from 0.5 s of the video.
            game.run(1500);
            System.out.println("intro video: " + game.screenshot("2-intro").getAbsolutePath());
        }
        game.runUntil(MapActivityV2.class, 60000);
        game.run(300);
        System.out.println("map: " + game.screenshot("3-map").getAbsolutePath());
        // On a first launch the story begins with a conversation over the map.
        game.run(3000);
        System.out.println("story: " + game.screenshot("4-story").getAbsolutePath());
        game.server.stop();
    }
}
