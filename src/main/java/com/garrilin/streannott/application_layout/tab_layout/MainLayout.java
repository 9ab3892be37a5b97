/*
 * Looks up each of the tab's app layouts by id in the given map and keeps the matching scroll
 * layouts in the tab's order.
 */
package com.garrilin.streannott.application_layout.tab_layout;

import com.garrilin.streannott.application_layout.scroll_layout.ScrollLayout;
import com.garrilin.streannott.model.content.AppLayout;
import com.garrilin.streannott.model.content.TabLayoutContent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The tab's scroll layouts in the order of its app layouts. Layouts without a scroll layout are left
 * out.
 */
public class MainLayout {
    private final List<ScrollLayout> scrollLayouts = new ArrayList<>();

    public MainLayout(TabLayoutContent tabLayoutContent, Map<String, ScrollLayout> scrollLayoutsById) {
        // A tab with no layouts gives an empty list, not an error.
        if (tabLayoutContent.getLayouts() != null) {
            for (AppLayout appLayout : tabLayoutContent.getLayouts()) {
                // An id missing from the map, or mapped to null, skips that layout. An id listed
                // twice adds the same scroll layout twice.
                ScrollLayout scrollLayout = scrollLayoutsById.get(appLayout.getId());
                if (scrollLayout != null) {
                    scrollLayouts.add(scrollLayout);
                }
            }
        }
    }

    public List<ScrollLayout> getScrollLayouts() {
        return scrollLayouts;
    }
}
