package com.garrilin.streannott.application_layout.scroll_layout;

/**
 * One item of a scroll layout's row list.
 */
public class ScrollItem {
    private final String id;

    public ScrollItem(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
