package com.garrilin.streannott;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;

import com.garrilin.streannott.activity.MainActivity;
import com.garrilin.streannott.storage.app.AppDatabase;
import com.garrilin.streannott.storage.app.AppDatabaseProvider;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import backend.ContentBackend;

/**
 * What the tests and the start share: the backend stand-in, the app launched under Robolectric and
 * its stored state.
 */
public final class AppTestSupport {

    /**
     * Serves the data file on the port of the app's base-URL setting.
     */
    public static ContentBackend startBackend(String dataFile) throws Exception {
        int port = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.base_url)).getPort();
        return new ContentBackend(Paths.get(dataFile)).start(port);
    }

    /**
     * Runs the main looper until the condition holds, while the app's background work goes on.
     */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /**
     * Launches the app and waits until the home tab's live player holds a stream.
     */
    public static ActivityController<MainActivity> launchHome() throws InterruptedException {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        waitUntil(() -> player(controller.get()) != null && player(controller.get()).getCurrentMediaItem() != null);
        return controller;
    }

    public static Player player(Activity activity) {
        PlayerView playerView = activity.findViewById(R.id.item_live_player);
        return playerView == null ? null : playerView.getPlayer();
    }

    public static SharedPreferences preferences() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
    }

    /**
     * The database singletons outlive a test in Robolectric's class loader; each test opens its own.
     */
    public static void closeDatabase() throws Exception {
        Field instance = AppDatabase.class.getDeclaredField("INSTANCE");
        instance.setAccessible(true);
        if (instance.get(null) != null) {
            ((AppDatabase) instance.get(null)).close();
        }
        instance.set(null, null);
        Field cached = AppDatabaseProvider.class.getDeclaredField("microsoftDynamicsDataSource");
        cached.setAccessible(true);
        cached.set(null, null);
    }
}
