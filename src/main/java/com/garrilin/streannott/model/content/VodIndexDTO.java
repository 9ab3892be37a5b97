package com.garrilin.streannott.model.content;

/**
 * How far the user watched a vod.
 */
public class VodIndexDTO {
    private String contentId;
    private long index;

    public String getContentId() {
        return contentId;
    }

    public long getIndex() {
        return index;
    }
}
