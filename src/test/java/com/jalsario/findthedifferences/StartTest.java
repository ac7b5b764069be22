/*
 * Runs two checks on a clean start. The first launches the app through GameRun and waits for the
 * map, then reads its HUD. The second calls the API service directly, outside any activity, and
 * captures OkHttp's java.util.logging output with a handler. Its assertions follow the token: the
 * first call stores a token both in storage and in App.instance and drops the cached service. A
 * rebuilt service then succeeds with that same token, and the captured log lines must hold neither
 * the token nor a request body field.
 */
package com.jalsario.findthedifferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.jalsario.findthedifferences.activity.MapActivityV2;
import com.jalsario.findthedifferences.api.BotResult;
import com.jalsario.findthedifferences.api.DtoRound;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import okhttp3.OkHttpClient;
import retrofit2.Response;

/** The start from the launcher into the map, and the token flow against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-port")
public class StartTest {

    /**
     * With no saved game, the HUD must show the starting 100 coins, 1 star and level 1 on the play
     * button, and the intro must be marked as shown.
     */
    @Test
    public void startReachesTheMapWithItsHudFilled() throws Exception {
        GameRun game = new GameRun();
        game.launch();
        MapActivityV2 map = game.runUntil(MapActivityV2.class, 30000);
        game.run(500);
        assertTrue(App.instance.storage.getBoolean("intro_video_shown", false));
        assertEquals("100", map.coinsText.getText().toString());
        assertEquals("1", map.menuStarsText.getText().toString());
        assertEquals("1", map.playBtn.getText().toString());
        assertNotNull(map.profileImage.getDrawable());
        game.server.stop();
    }

    @Test
    public void aRefusedRequestRegistersAndRetriesWithTheToken() throws Exception {
        GameRun game = new GameRun();
        // Collects the message of every record the OkHttp logger publishes, so the checks at the
        // end can search them.
        List<String> logged = new ArrayList<>();
        Logger httpLog = Logger.getLogger(OkHttpClient.class.getName());
        Handler handler = new Handler() {
            @Override
            public void publish(LogRecord record) {
                logged.add(record.getMessage());
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        };
        // INFO lets the request lines reach the handler; both the level and the handler are undone
        // before the lines are checked.
        httpLog.setLevel(Level.INFO);
        httpLog.addHandler(handler);
        // The size of the reply is checked against the 2 given to DtoRound.
        Response<List<BotResult>> response = App.instance.getApiService().fetchBots(new DtoRound(2)).execute();
        assertTrue(response.isSuccessful());
        assertEquals(2, response.body().size());
        String token = App.instance.storage.getString("token", null);
        assertEquals(token, App.instance.token);
        // The new token drops the service; the next one is built with the token and is not refused.
        assertNull(App.instance.apiService);
        assertTrue(App.instance.getApiService().fetchBots(new DtoRound(1)).execute().isSuccessful());
        assertEquals(token, App.instance.storage.getString("token", null));
        // The requests are logged, but neither the token (in headers and bodies) nor a body.
        httpLog.removeHandler(handler);
        // A null level makes the logger inherit its parent's level again.
        httpLog.setLevel(null);
        assertTrue(logged.stream().anyMatch(line -> line.contains("/getBots")));
        for (String line : logged) {
            // The line itself is the failure message, so a leak shows exactly what was logged.
            assertFalse(line, line.contains(token) || line.contains("levelNumber"));
        }
        game.server.stop();
    }
}
