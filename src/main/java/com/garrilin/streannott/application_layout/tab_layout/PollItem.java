package com.garrilin.streannott.application_layout.tab_layout;

import com.garrilin.streannott.campaign.inside_poll.model.Poll;

/**
 * A poll found in a layout's featured content, at positions in tabLayoutContent.getLayouts() and in
 * that layout's content.
 */
public class PollItem {
    private final String id;
    private final int layoutPosition;
    private final int itemPosition;
    private Poll poll;

    public PollItem(String id, int layoutPosition, int itemPosition) {
        this.id = id;
        this.layoutPosition = layoutPosition;
        this.itemPosition = itemPosition;
    }

    public String getId() {
        return id;
    }

    public int getLayoutPosition() {
        return layoutPosition;
    }

    public int getItemPosition() {
        return itemPosition;
    }

    public Poll getPoll() {
        return poll;
    }

    public void setPoll(Poll poll) {
        this.poll = poll;
    }
}
