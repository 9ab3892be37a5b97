/*
 * Decides at construction which featured content a layout shows, and the choice never changes
 * afterwards. The layout's own lists win if either is non-empty, otherwise the tab's lists are
 * used, otherwise the source is NONE with both lists null.
 */
package com.garrilin.streannott.application_layout.tab_layout;

import com.garrilin.streannott.model.content.AppLayout;
import com.garrilin.streannott.model.content.TabLayoutContent;
import com.garrilin.streannott.model.reseller.FeaturedContentDTO;

import java.util.List;

/**
 * The featured content a layout shows: its own (LAYOUT), else the tab's global one (GLOBAL), else
 * none (NONE).
 */
public class FeaturedContentAppLayout {

    public static final String GLOBAL_ID = "featured_content_global";
    public static final String NONE_ID = "featured_content_none";

    public enum Source {GLOBAL, NONE, LAYOUT}

    private final Source source;
    private final List<FeaturedContentDTO> featuredContent;
    private final List<FeaturedContentDTO> landscapeFeaturedContent;

    public FeaturedContentAppLayout(TabLayoutContent tabLayoutContent, AppLayout appLayout) {
        // Both lists of the chosen source are taken together, even if one of them is null or
        // empty. For example, a layout with two portrait items and no landscape list gives LAYOUT
        // with a null landscape list, and the tab's lists are ignored.
        if (hasAny(appLayout.getFeaturedContent(), appLayout.getLandscapeFeaturedContent())) {
            source = Source.LAYOUT;
            featuredContent = appLayout.getFeaturedContent();
            landscapeFeaturedContent = appLayout.getLandscapeFeaturedContent();
        } else if (hasAny(tabLayoutContent.getFeaturedContent(), tabLayoutContent.getLandscapeFeaturedContent())) {
            source = Source.GLOBAL;
            featuredContent = tabLayoutContent.getFeaturedContent();
            landscapeFeaturedContent = tabLayoutContent.getLandscapeFeaturedContent();
        } else {
            source = Source.NONE;
            // With Source.NONE both getters return null, so callers must check for null.
            featuredContent = null;
            landscapeFeaturedContent = null;
        }
    }

    private static boolean hasAny(List<FeaturedContentDTO> portrait, List<FeaturedContentDTO> landscape) {
        // True when at least one list is non-null and non-empty; two empty lists count as nothing.
        return (portrait != null && !portrait.isEmpty()) || (landscape != null && !landscape.isEmpty());
    }

    public Source getSource() {
        return source;
    }

    public List<FeaturedContentDTO> getFeaturedContent() {
        return featuredContent;
    }

    public List<FeaturedContentDTO> getLandscapeFeaturedContent() {
        return landscapeFeaturedContent;
    }
}
