package com.jalsario.findthedifferences;

import com.jalsario.findthedifferences.activity.MapActivityV2;
import com.jalsario.janes.journey.differences.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start command (see README): starts the game-server stand-in and the app from the launcher
 * intent under Robolectric, lets the loading screen and the intro video run into the map, plays
 * the story's first conversation (giving a name when asked) until the night over the map fades,
 * and writes a screenshot of each screen it reaches under target/screenshots/.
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
        // The intro plays in a dialog; the loop also stops at the map if no video shows, and has
        // no time limit.
        while (ShadowDialog.getLatestDialog() == null && !(game.current() instanceof MapActivityV2)) {
            game.run(100);
        }
        if (ShadowDialog.getLatestDialog() != null) {
            // The first of the intro's three phrases shows from 0.5 s of the video.
            game.run(1500);
            System.out.println("intro video: " + game.screenshot("2-intro").getAbsolutePath());
        }
        // The first launch gets a longer limit, as the intro video runs first.
        MapActivityV2 map = game.runUntil(MapActivityV2.class, 60000);
        // On a first launch the story begins with a conversation over the night on the map.
        game.run(1500);
        System.out.println("map, first conversation: " + game.screenshot("3-conversation").getAbsolutePath());
        // The null check covers a launch where no talk is built.
        while (map.talkDialog != null && map.talkDialog.isShowing()) {
            if (map.talkDialog.inputNameDialog != null && map.talkDialog.inputNameDialog.isShowing()) {
                System.out.println("name input: " + game.screenshot("4-name").getAbsolutePath());
                map.talkDialog.inputNameDialog.inputNameText.setText("Alex");
                map.talkDialog.inputNameDialog.findViewById(R.id.okBtn).performClick();
            } else {
                map.talkDialog.root.performClick();
            }
            game.run(400);
        }
        // Gives the night over the map time to fade before the last screenshot.
        game.run(5000);
        System.out.println("map: " + game.screenshot("5-map").getAbsolutePath());
        // Unlike the tests, this stops the whole run, not only the server.
        game.stop();
    }
}
