package com.jalsario.findthedifferences;

import static org.junit.Assert.assertEquals;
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

import java.util.List;

import retrofit2.Response;

/** The start from the launcher into the map, and the token flow against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-port")
public class StartTest {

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
        Response<List<BotResult>> response = App.instance.getApiService().fetchBots(new DtoRound(2)).execute();
        assertTrue(response.isSuccessful());
        assertEquals(2, response.body().size());
        String token = App.instance.storage.getString("token", null);
        assertEquals(token, App.instance.token);
        // The new token drops the service; the next one is built with the token and is not refused.
        assertNull(App.instance.apiService);
        assertTrue(App.instance.getApiService().fetchBots(new DtoRound(1)).execute().isSuccessful());
        assertEquals(token, App.instance.storage.getString("token", null));
        game.server.stop();
    }
}
