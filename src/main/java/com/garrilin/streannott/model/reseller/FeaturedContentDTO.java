/*
 * Mutable record of one item. Its id, type, image type, watched position and poll are each set
 * through a setter with no checks, and the image type has no getter here.
 */
package com.garrilin.streannott.model.reseller;

import com.garrilin.streannott.campaign.inside_poll.model.Poll;

/**
 * An item of a category or layout: a vod, a poll ("inside_poll"), a view-more dummy and so on.
 */
public class FeaturedContentDTO {
    private String id;
    private String type;
    private String categoryImageType;
    /**
     * Zero until set.
     */
    private long lastWatchedIndex;
    /**
     * Null unless setPoll is called.
     */
    private Poll poll;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setCategoryImageType(String categoryImageType) {
        this.categoryImageType = categoryImageType;
    }

    public long getLastWatchedIndex() {
        return lastWatchedIndex;
    }

    public void setLastWatchedIndex(long lastWatchedIndex) {
        this.lastWatchedIndex = lastWatchedIndex;
    }

    public Poll getPoll() {
        return poll;
    }

    public void setPoll(Poll poll) {
        this.poll = poll;
    }
}
