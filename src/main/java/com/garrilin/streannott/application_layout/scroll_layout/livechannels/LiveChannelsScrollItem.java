/*
 * Scroll item that also keeps the id of its app layout, set after construction through
 * setAppLayoutId.
 */
package com.garrilin.streannott.application_layout.scroll_layout.livechannels;

import com.garrilin.streannott.application_layout.scroll_layout.ScrollItem;

/**
 * The live channels row of a layout.
 */
public class LiveChannelsScrollItem extends ScrollItem {
    /**
     * Null until setAppLayoutId is called.
     */
    private String appLayoutId;

    public LiveChannelsScrollItem(String id) {
        super(id);
    }

    public void setAppLayoutId(String appLayoutId) {
        this.appLayoutId = appLayoutId;
    }
}
