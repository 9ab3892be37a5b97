/*
 * Runs the app once and reports the result. It starts the backend, launches the home screen
 * through AppTestSupport, and builds one StringBuilder holding every visible text and the player's
 * stream, which it prints in one go. The backend is stopped in finally, which frees its port even
 * when the launch times out.
 */
package com.garrilin.streannott;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.exoplayer2.Player;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.ContentBackend;

/**
 * The app's start under Robolectric (not a test; the README runs it with -Dtest=StartApp): serves
 * the backend stand-in's data file (-Dbackend.data, else stubs/backend/data.json), launches
 * MainActivity, lets it load and prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        ContentBackend backend = AppTestSupport.startBackend(System.getProperty("backend.data", "stubs/backend/data.json"));
        try {
            Activity activity = AppTestSupport.launchHome().get();
            StringBuilder screen = new StringBuilder("\n== " + activity.getClass().getSimpleName() + " shows:\n");
            printTexts(activity.getWindow().getDecorView(), screen);
            Player player = AppTestSupport.player(activity);
            // The media item is non-null here because launchHome returns only after the player
            // holds one.
            screen.append("player: ").append(player.getCurrentMediaItem().playbackProperties.uri)
                    .append(player.getPlayWhenReady() ? " (plays)" : " (paused)").append('\n');
            System.out.println(screen);
        } finally {
            backend.stop();
        }
    }

    /**
     * Walks the view tree depth first in child order. It prints only TextViews whose isShown is
     * true, meaning they and all their ancestors are visible.
     */
    private static void printTexts(View view, StringBuilder screen) {
        if (view instanceof TextView && view.isShown()) {
            screen.append("text: ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i), screen);
            }
        }
    }
}
