/*
 * Data for one category. Its id, type, image type, default live channel id and view-more flag have
 * only getters, while the redirect flag and the content list can also be set.
 */
package com.garrilin.streannott.model.content;

import com.garrilin.streannott.model.reseller.FeaturedContentDTO;

import java.util.List;

public class Category {
    /**
     * CategoryScrollItem takes this id as its own.
     */
    private String id;
    private String type;
    private String categoryImageType;
    private String defaultLiveChannelId;
    private boolean viewMore;
    private boolean redirectToLastWatchedX;
    /**
     * May be null until set. setContent stores the given list reference itself, not a copy.
     */
    private List<FeaturedContentDTO> content;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getCategoryImageType() {
        return categoryImageType;
    }

    public String getDefaultLiveChannelId() {
        return defaultLiveChannelId;
    }

    public boolean isViewMore() {
        return viewMore;
    }

    /**
     * Whether opening an item goes to the last watched point.
     */
    public boolean isRedirectToLastWatchedX() {
        return redirectToLastWatchedX;
    }

    public void setRedirectToLastWatchedX(boolean redirectToLastWatchedX) {
        this.redirectToLastWatchedX = redirectToLastWatchedX;
    }

    public List<FeaturedContentDTO> getContent() {
        return content;
    }

    public void setContent(List<FeaturedContentDTO> content) {
        this.content = content;
    }
}
