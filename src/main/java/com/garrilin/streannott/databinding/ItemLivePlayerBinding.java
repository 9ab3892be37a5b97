/*
 * Inflates the live player row layout and looks up its player, fullscreen button, audio toggle and
 * three text views once. Callers then reach these views through final fields instead of repeated
 * lookups.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.garrilin.streannott.R;
import com.google.android.exoplayer2.ui.PlayerView;

/**
 * View binding of res/layout/item_live_player.xml, as the view binding generator would write it.
 */
public final class ItemLivePlayerBinding {
    private final LinearLayout rootView;
    public final PlayerView itemLivePlayer;
    public final Button itemLivePlayerFullscreenBtn;
    public final ToggleButton itemLivePlayerAudioBtn;
    public final TextView itemLivePlayerChannelTv;
    public final TextView itemLivePlayerProgramTitle;
    public final TextView itemLivePlayerProgramSubtitle;

    private ItemLivePlayerBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // Each lookup returns null if the layout lacks that id; nothing here checks for it.
        itemLivePlayer = rootView.findViewById(R.id.item_live_player);
        itemLivePlayerFullscreenBtn = rootView.findViewById(R.id.item_live_player_fullscreen_btn);
        itemLivePlayerAudioBtn = rootView.findViewById(R.id.item_live_player_audio_btn);
        itemLivePlayerChannelTv = rootView.findViewById(R.id.item_live_player_channel_tv);
        itemLivePlayerProgramTitle = rootView.findViewById(R.id.item_live_player_program_title);
        itemLivePlayerProgramSubtitle = rootView.findViewById(R.id.item_live_player_program_subtitle);
    }

    public static ItemLivePlayerBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so the root gets no layout parameters from the XML and the
        // caller sets them when adding it. The cast needs the root of the layout to be a
        // LinearLayout.
        return new ItemLivePlayerBinding((LinearLayout) inflater.inflate(R.layout.item_live_player, null, false));
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
