/*
 * Plays one channel full screen. getIntent packs the channel and its category into the launching
 * intent, and onCreate installs a PlayerView as the whole content. Each onStart builds a new
 * ExoPlayer for the channel carried by the intent, and onStop releases it, so a player exists only
 * between those two calls.
 */
package com.garrilin.streannott.activity.players;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.garrilin.streannott.activity.BaseActivity;
import com.garrilin.streannott.model.content.Channel;
import com.garrilin.streannott.util.ConnectionHelper;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;

/**
 * Plays a channel full screen. No ad SDK is part of this build, so the channel's stream plays
 * without ads.
 */
public class LivePlayerWithAdsActivity extends BaseActivity {

    private static final String EXTRA_CHANNEL = "channel";
    private static final String EXTRA_CATEGORY_ID = "categoryId";
    private static final String EXTRA_CATEGORY_NAME = "categoryName";

    private PlayerView playerView;
    private SimpleExoPlayer exoPlayer;

    public static Intent getIntent(Context context, Channel channel, String categoryId, String categoryName, Bundle extras) {
        Intent intent = new Intent(context, LivePlayerWithAdsActivity.class);
        intent.putExtra(EXTRA_CHANNEL, channel);
        intent.putExtra(EXTRA_CATEGORY_ID, categoryId);
        intent.putExtra(EXTRA_CATEGORY_NAME, categoryName);
        if (extras != null) {
            // These are merged after the named extras, so a key in extras named channel,
            // categoryId or categoryName replaces the value put above.
            intent.putExtras(extras);
        }
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        playerView = new PlayerView(this);
        setContentView(playerView);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Read on every start from the launching intent. The extra must hold a Channel, as
        // getIntent puts it.
        Channel channel = (Channel) getIntent().getSerializableExtra(EXTRA_CHANNEL);
        exoPlayer = new SimpleExoPlayer.Builder(this).build();
        playerView.setPlayer(exoPlayer);
        exoPlayer.setMediaItem(MediaItem.fromUri(ConnectionHelper.generateURL(this, channel.getUrl(), null, 0L, 0L)));
        exoPlayer.prepare();
        exoPlayer.setPlayWhenReady(true);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Each onStart builds a new player, so the one from this start is released here and the
        // field is cleared.
        exoPlayer.release();
        exoPlayer = null;
    }
}
