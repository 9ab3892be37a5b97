/*
 * Plain holder of one layout's id, type, categories, content lists and featured-content key. Each
 * field is read and written through its own getter and setter, with no checks, and any list may be
 * null until it is set.
 */
package com.garrilin.streannott.model.content;

import com.garrilin.streannott.model.reseller.FeaturedContentDTO;

import java.util.List;

/**
 * One layout of a tab: a scroll layout of categories, or, without categories, a list of content.
 */
public class AppLayout {
    /**
     * MainLayout uses this id as the key to find this layout's scroll layout.
     */
    private String id;
    private String type;
    private List<Category> categories;
    private List<FeaturedContentDTO> content;
    /**
     * FeaturedContentAppLayout reads the portrait and landscape featured lists together. It
     * prefers them over the tab's lists when either one is non-empty.
     */
    private List<FeaturedContentDTO> featuredContent;
    private List<FeaturedContentDTO> landscapeFeaturedContent;
    private String featuredContentLayoutId;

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

    public List<Category> getCategories() {
        return categories;
    }

    public void setCategories(List<Category> categories) {
        this.categories = categories;
    }

    public List<FeaturedContentDTO> getContent() {
        return content;
    }

    public void setContent(List<FeaturedContentDTO> content) {
        this.content = content;
    }

    public List<FeaturedContentDTO> getFeaturedContent() {
        return featuredContent;
    }

    public void setFeaturedContent(List<FeaturedContentDTO> featuredContent) {
        this.featuredContent = featuredContent;
    }

    public List<FeaturedContentDTO> getLandscapeFeaturedContent() {
        return landscapeFeaturedContent;
    }

    public void setLandscapeFeaturedContent(List<FeaturedContentDTO> landscapeFeaturedContent) {
        this.landscapeFeaturedContent = landscapeFeaturedContent;
    }

    /**
     * The key of this layout's entry in TabLayoutContent's featured content map.
     */
    public String getFeaturedContentLayoutId() {
        return featuredContentLayoutId;
    }

    public void setFeaturedContentLayoutId(String featuredContentLayoutId) {
        this.featuredContentLayoutId = featuredContentLayoutId;
    }
}
