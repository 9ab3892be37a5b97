package com.garrilin.streannott.model.content;

import com.garrilin.streannott.application_layout.tab_layout.FeaturedContentAppLayout;
import com.garrilin.streannott.model.reseller.FeaturedContentDTO;

import java.util.HashMap;
import java.util.List;

/**
 * A tab's layout as the backend sends it, with the tab's global featured content.
 */
public class TabLayoutContent {
    private List<AppLayout> layouts;
    private boolean continueWatching;
    private List<FeaturedContentDTO> featuredContent;
    private List<FeaturedContentDTO> landscapeFeaturedContent;
    private final transient HashMap<String, FeaturedContentAppLayout> featuredContentMap = new HashMap<>();

    public List<AppLayout> getLayouts() {
        return layouts;
    }

    /**
     * Whether the tab supports watched progress.
     */
    public boolean isContinueWatching() {
        return continueWatching;
    }

    public List<FeaturedContentDTO> getFeaturedContent() {
        return featuredContent;
    }

    public List<FeaturedContentDTO> getLandscapeFeaturedContent() {
        return landscapeFeaturedContent;
    }

    public void addToFeaturedContentMap(String featuredContentLayoutId, FeaturedContentAppLayout featuredContentAppLayout) {
        featuredContentMap.put(featuredContentLayoutId, featuredContentAppLayout);
    }

    /**
     * Keyed by each layout's featured content layout id.
     */
    public HashMap<String, FeaturedContentAppLayout> getFeaturedContentMap() {
        return featuredContentMap;
    }
}
