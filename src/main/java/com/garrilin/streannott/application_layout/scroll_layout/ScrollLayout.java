/*
 * Mutable holder for one layout's rows. Items are appended in call order to a list that
 * getScrollItems hands out directly. The player item and the check flag are set independently of
 * that list.
 */
package com.garrilin.streannott.application_layout.scroll_layout;

import com.garrilin.streannott.application_layout.scroll_layout.liveplayer.PlayerScrollItem;
import com.garrilin.streannott.model.content.AppLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of one app layout: its scroll items and, for a live player category, the player item.
 */
public class ScrollLayout {
    private AppLayout appLayout;
    /**
     * Never null. The returned list is this same instance, so changes made through it change the
     * layout.
     */
    private final List<ScrollItem> scrollItems = new ArrayList<>();
    private PlayerScrollItem playerScrollItem;
    /**
     * False until setShouldCheckLiveChannels is called.
     */
    private boolean shouldCheckLiveChannels;

    public void setAppLayout(AppLayout appLayout) {
        this.appLayout = appLayout;
    }

    public void addScrollItem(ScrollItem scrollItem) {
        scrollItems.add(scrollItem);
    }

    public List<ScrollItem> getScrollItems() {
        return scrollItems;
    }

    public PlayerScrollItem getPlayerScrollItem() {
        return playerScrollItem;
    }

    public void setPlayerScrollItem(PlayerScrollItem playerScrollItem) {
        this.playerScrollItem = playerScrollItem;
    }

    public boolean isShouldCheckLiveChannels() {
        return shouldCheckLiveChannels;
    }

    public void setShouldCheckLiveChannels(boolean shouldCheckLiveChannels) {
        this.shouldCheckLiveChannels = shouldCheckLiveChannels;
    }
}
