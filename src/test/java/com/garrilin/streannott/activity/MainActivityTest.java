package com.garrilin.streannott.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.widget.TextView;

import com.garrilin.streannott.AppTestSupport;
import com.garrilin.streannott.R;
import com.google.android.exoplayer2.Player;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import backend.ContentBackend;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private ContentBackend backend;
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() throws Exception {
        backend = AppTestSupport.startBackend("src/test/resources/backend-test.json");
    }

    @After
    public void tearDown() {
        controller.destroy();
        backend.stop();
    }

    @Test
    public void startPlaysTheDefaultChannelsCurrentProgramWithItsTranslatedTitle() throws Exception {
        AppTestSupport.preferences().edit().putString("selected_language", "de").commit();
        controller = AppTestSupport.launchHome();
        MainActivity activity = controller.get();

        assertEquals("Nachrichten", ((TextView) activity.findViewById(R.id.item_live_player_program_title)).getText().toString());
        assertEquals("Den ganzen Tag", ((TextView) activity.findViewById(R.id.item_live_player_program_subtitle)).getText().toString());
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        Player player = AppTestSupport.player(activity);
        assertEquals(Uri.parse(activity.getString(R.string.base_url) + "streams/news.mp4?w=" + width + "&h=" + width * 9 / 16),
                player.getCurrentMediaItem().playbackProperties.uri);
        assertTrue(player.getPlayWhenReady());
    }
}
