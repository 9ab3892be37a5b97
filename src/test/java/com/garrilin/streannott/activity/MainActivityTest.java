/*
 * Runs MainActivity end to end under Robolectric against the test backend, which setUp serves from
 * backend-test.json on the base-URL port. Each test writes the preferences it needs with commit
 * before launchHome, so the app reads them on start. It then checks the inline player's views, the
 * ExoPlayer instance, the started intents or the toasts. tearDown destroys the activity before
 * stopping the backend, so every test must assign controller.
 */
package com.garrilin.streannott.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.garrilin.streannott.AppTestSupport;
import com.garrilin.streannott.R;
import com.garrilin.streannott.activity.players.LivePlayerWithAdsActivity;
import com.garrilin.streannott.application_layout.AppLayoutNavigator;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import backend.ContentBackend;

/**
 * The app as it launches: the home tab's inline live player and the fullscreen player.
 */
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

    /**
     * BaseActivity makes its global progress on the first show; the tests find it beside the content.
     */
    private ProgressBar globalProgress() {
        // Searches only the direct children of the content frame and returns the first
        // ProgressBar. Null means none has been added yet, so callers that wait check for null
        // before reading visibility.
        ViewGroup content = controller.get().findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof ProgressBar) {
                return (ProgressBar) content.getChildAt(i);
            }
        }
        return null;
    }

    private void restart() {
        // Runs a full background and foreground cycle. Idling afterwards runs the work onResume
        // posted before the asserts read the player.
        controller.pause().stop().restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startPlaysTheDefaultChannelsCurrentProgramWithItsTranslatedTitle() throws Exception {
        // Written before launch, so the first program lookup already uses German.
        AppTestSupport.preferences().edit().putString("selected_language", "de").commit();
        controller = AppTestSupport.launchHome();
        MainActivity activity = controller.get();

        assertEquals("Nachrichten", ((TextView) activity.findViewById(R.id.item_live_player_program_title)).getText().toString());
        assertEquals("Den ganzen Tag", ((TextView) activity.findViewById(R.id.item_live_player_program_subtitle)).getText().toString());
        // The stream asks for the screen width and a 16:9 height by integer division. A width of
        // 320 gives h=180; a width of 100 would give 56.
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        Player player = AppTestSupport.player(activity);
        assertEquals(Uri.parse(activity.getString(R.string.base_url) + "streams/news.mp4?w=" + width + "&h=" + width * 9 / 16),
                player.getCurrentMediaItem().playbackProperties.uri);
        assertTrue(player.getPlayWhenReady());
    }

    @Test
    public void audioToggleAndPlayerLifecycle() throws Exception {
        controller = AppTestSupport.launchHome();
        MainActivity activity = controller.get();
        ToggleButton audio = activity.findViewById(R.id.item_live_player_audio_btn);
        // Each click flips the mute: clicks one and three set volume 0, and click two restores 1.
        audio.performClick();
        assertEquals(0f, AppTestSupport.player(activity).getVolume(), 0f);
        audio.performClick();
        assertEquals(1f, AppTestSupport.player(activity).getVolume(), 0f);
        audio.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Player first = AppTestSupport.player(activity);
        Uri uri = first.getCurrentMediaItem().playbackProperties.uri;
        restart();
        Player rebuilt = AppTestSupport.player(activity);
        // The restart builds a new player that resumes the same stream and plays. The toggle
        // reference read before the restart shows unchecked, while the volume stays 0.
        assertNotSame(first, rebuilt);
        assertEquals(uri, rebuilt.getCurrentMediaItem().playbackProperties.uri);
        assertTrue(rebuilt.getPlayWhenReady());
        assertFalse(audio.isChecked());
        assertEquals(0f, rebuilt.getVolume(), 0f);

        // A second cycle pins that this rebuild does not start playback by itself.
        restart();
        assertFalse(AppTestSupport.player(activity).getPlayWhenReady());

        AppTestSupport.player(activity).play();
        // Posting "search" to the navigator pauses the inline player. postValue delivers on the
        // main looper, which is why the looper is idled before the assert.
        AppLayoutNavigator.getInstance().event.postValue("search");
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(AppTestSupport.player(activity).getPlayWhenReady());
    }

    @Test
    public void fullscreenWithAccessOpensTheChannelInThePlayerActivity() throws Exception {
        AppTestSupport.preferences().edit().putString("full_access_token", "news-token").commit();
        controller = AppTestSupport.launchHome();
        MainActivity activity = controller.get();

        activity.findViewById(R.id.item_live_player_fullscreen_btn).performClick();
        Intent[] started = new Intent[1];
        // getNextStartedActivity consumes the intent, so the lambda stores it in a one-slot array
        // for the asserts below. The progress shown during the check must be hidden again.
        AppTestSupport.waitUntil(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(View.GONE, globalProgress().getVisibility());
        assertEquals(LivePlayerWithAdsActivity.class.getName(), started[0].getComponent().getClassName());

        // The intent is replayed into the player activity, whose first content child is the
        // PlayerView. Its URI carries no w/h query, unlike the inline player's.
        LivePlayerWithAdsActivity fullscreen = Robolectric.buildActivity(LivePlayerWithAdsActivity.class, started[0]).setup().get();
        Player player = ((PlayerView) ((ViewGroup) fullscreen.findViewById(android.R.id.content)).getChildAt(0)).getPlayer();
        assertEquals(Uri.parse(activity.getString(R.string.base_url) + "streams/news.mp4"), player.getCurrentMediaItem().playbackProperties.uri);
        assertTrue(player.getPlayWhenReady());
    }

    @Test
    public void fullscreenWithoutAccessOpensNothingAndAFailedCheckShowsTheError() throws Exception {
        AppTestSupport.preferences().edit().putString("full_access_token", "other-token").commit();
        controller = AppTestSupport.launchHome();
        MainActivity activity = controller.get();
        View fullscreenButton = activity.findViewById(R.id.item_live_player_fullscreen_btn);

        fullscreenButton.performClick();
        // A token the check rejects: the progress hides again, and no activity starts and no toast
        // appears. The wait needs both conditions because globalProgress is null until the check
        // begins.
        AppTestSupport.waitUntil(() -> globalProgress() != null && globalProgress().getVisibility() == View.GONE);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(ShadowToast.getLatestToast());

        // An unknown token makes the check fail. The generic server-error toast appears and still
        // nothing starts.
        AppTestSupport.preferences().edit().putString("full_access_token", "unknown-token").commit();
        fullscreenButton.performClick();
        AppTestSupport.waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals(activity.getString(R.string.server_error_try_again), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void titleAndSubtitleHiddenWithoutATranslation() throws Exception {
        // Without French text, both labels are hidden rather than left blank.
        AppTestSupport.preferences().edit().putString("selected_language", "fr").commit();
        controller = AppTestSupport.launchHome();

        assertEquals(View.GONE, controller.get().findViewById(R.id.item_live_player_program_title).getVisibility());
        assertEquals(View.GONE, controller.get().findViewById(R.id.item_live_player_program_subtitle).getVisibility());
    }
}
