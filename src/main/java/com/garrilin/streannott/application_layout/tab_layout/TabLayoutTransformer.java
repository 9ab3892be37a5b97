/*
 * Walks a tab's app layouts once, at construction, and builds one ScrollLayout for each layout
 * that has categories, keyed by layout id. On the same pass it records where the first
 * recommendation, wishlist and continue-watching categories and the first my_list layout sit,
 * records where inside_poll items sit, and indexes vod items by id. Public methods later fill or
 * remove those special slots through the stored list indexes, push last-watched indexes into the
 * indexed vod items, and filter or update polls. The stored positions are never adjusted, so each
 * removal by index shifts the entries that other stored positions point at.
 */
package com.garrilin.streannott.application_layout.tab_layout;

import android.text.TextUtils;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;
import com.garrilin.streannott.application_layout.scroll_layout.CategoryScrollItem;
import com.garrilin.streannott.application_layout.scroll_layout.ScrollLayout;
import com.garrilin.streannott.application_layout.scroll_layout.livechannels.LiveChannelsScrollItem;
import com.garrilin.streannott.application_layout.scroll_layout.liveplayer.PlayerScrollItem;
import com.garrilin.streannott.campaign.inside_poll.model.Poll;
import com.garrilin.streannott.model.content.AppLayout;
import com.garrilin.streannott.model.content.Category;
import com.garrilin.streannott.model.content.TabLayoutContent;
import com.garrilin.streannott.model.content.VodIndexDTO;
import com.garrilin.streannott.model.reseller.FeaturedContentDTO;
import com.garrilin.streannott.util.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

class TabLayoutTransformer {

    /**
     * Keyed by app layout id, and passed by reference to MainLayout in the constructor, so entries
     * added later by populateMyListAppLayout go into the same map.
     */
    public HashMap<String, ScrollLayout> scrollLayouts = new HashMap<>();

    // private, used for popuplating recommendations
    private Integer recommendedLayoutPosition = null;
    /**
     * Integer rather than int so that null can mean no matching category was found; every populate
     * and remove method checks for null before it indexes.
     */
    private Integer recommendedCategoryPosition = null;
    private String recommendedCategoryImageType = null;

    // private, used for populating wishlist
    private Integer wishlistLayoutPosition = null;
    private Integer wishlistCategoryPosition = null;
    private String wishlistCategoryImageType = null;

    // private, used for populating continue watching
    private Integer continueWatchingLayoutPosition = null;
    private Integer continueWatchingCategoryPosition = null;
    private String continueWatchingCategoryImageType = null;
    /**
     * Only the continue-watching slot keeps its category id, which getContinueWatchingCategoryId
     * exposes.
     */
    private String continueWatchingCategoryId = null;

    /**
     * Copied from the content's continue-watching flag; when false, copyVodsFromListToMap adds
     * nothing, so vodsMap stays empty and isWatchedProgressSupported returns false.
     */
    private boolean supportsWatchedProgress;
    /**
     * This flag and the next two are set by the first matching category only, so any later
     * category of the same type is added as an ordinary category and its position is not kept.
     */
    private boolean hasContinueWatching;
    private boolean hasRecommended;
    private boolean hasWishlistCategory;
    /**
     * Set only by a live_player category that has a default live channel id.
     */
    private boolean hasLivePlayerCategory = false;
    private boolean hasLiveChannelsCategory = false;

    /**
     * Index of the first my_list layout in the content's layout list, or null if there is none.
     */
    private Integer myListAppLayoutPosition = null;

    /**
     * Distinct indexes of layouts that hold at least one inside_poll item; removeInvalidPolls
     * visits only these.
     */
    private List<Integer> listOfLayoutsWithPolls = new ArrayList<>();

    private boolean hasMyListAppLayout;

    private TabLayoutContent tabLayoutContent;
    public MainLayout fullMainTabLayout;

    /**
     * One PollItem per inside_poll item, holding its id, layout index and index within that
     * layout's content; updatePollInfos replaces the whole list.
     */
    private List<PollItem> originalPollItems = new ArrayList<>();

    // vodId -> all featured content items with that id
    private Multimap<String, FeaturedContentDTO> vodsMap = HashMultimap.create();

    /**
     * Category and layout types are compared with equals, so the match is exact and
     * case-sensitive.
     */
    public static String CATEGORY_TYPE_RECOMMENDATION = "recommendation";
    public static String CATEGORY_TYPE_WISHLIST = "mylist";
    public static String CATEGORY_TYPE_CONTWATCHING = "continue-watching";
    public static String CATEGORY_TYPE_LIVE_PLAYER = "live_player";
    public static String CATEGORY_TYPE_LIVE_CHANNELS = "live_channels";
    public static String APPLAYOUT_TYPE_MYLIST = "my_list";

    /**
     * analyzeTabLayout must run before MainLayout is built, because it fills scrollLayouts and
     * rewrites layout types and ids that MainLayout receives.
     */
    public TabLayoutTransformer(TabLayoutContent tabLayoutContent) {
        this.tabLayoutContent = tabLayoutContent;
        this.supportsWatchedProgress = tabLayoutContent.isContinueWatching();
        analyzeTabLayout(tabLayoutContent);
        this.fullMainTabLayout = new MainLayout(tabLayoutContent, scrollLayouts);
    }

    /**
     * Makes one pass over the layouts. Layouts with categories become scroll layouts. Layouts
     * without categories are scanned for polls and vods.
     */
    private void analyzeTabLayout(TabLayoutContent tabLayoutContent) {

        if (tabLayoutContent.getLayouts() != null) {
            for (AppLayout appLayout : tabLayoutContent.getLayouts()) {
                // Ids are assigned first, because scrollLayouts is keyed by id and
                // populateFeaturedContent may use the id as its map key.
                checkLayoutId(appLayout);
                populateFeaturedContent(tabLayoutContent, appLayout);

                boolean isNormalLayout = true;

                // Only the first my_list layout is taken. Changing its type to scroll lets
                // removeCategoriesFromScrollLayout treat it like the other scroll layouts.
                if (!hasMyListAppLayout && appLayout.getType().equals(APPLAYOUT_TYPE_MYLIST)) {
                    myListAppLayoutPosition = tabLayoutContent.getLayouts().indexOf(appLayout);
                    hasMyListAppLayout = true;

                    appLayout.setType("scroll");

                    ScrollLayout scrollLayout = new ScrollLayout();
                    scrollLayout.setAppLayout(appLayout);
                    scrollLayouts.put(appLayout.getId(), scrollLayout);
                    // Turns off special category handling for this layout, so all of its
                    // categories become plain CategoryScrollItems.
                    isNormalLayout = false; // it is handled as a scroll category
                }

                // A put under the same id replaces any ScrollLayout that the my_list branch above
                // stored for this layout.
                if (appLayout.getCategories() != null) {
                    ScrollLayout scrollLayout = new ScrollLayout();
                    scrollLayout.setAppLayout(appLayout);
                    scrollLayouts.put(appLayout.getId(), scrollLayout);

                    // indexOf finds the first element equal to this layout, and that index is what
                    // the populate and remove methods later use.
                    int layoutPosition = tabLayoutContent.getLayouts().indexOf(appLayout);

                    for (Category category : appLayout.getCategories()) {
                        String categoryType = category.getType();

                        int categoryPosition = appLayout.getCategories().indexOf(category);

                        if (!TextUtils.isEmpty(categoryType)) {
                            // Example: recommendation categories at layout 1 index 0 and at layout
                            // 3 index 2 store only (1, 0); the second falls through to the plain
                            // else branch.
                            if (isNormalLayout && !hasRecommended && categoryType.equals(CATEGORY_TYPE_RECOMMENDATION)) {
                                recommendedLayoutPosition = layoutPosition;
                                recommendedCategoryPosition = categoryPosition;
                                recommendedCategoryImageType = category.getCategoryImageType();
                                hasRecommended = true;
                                // Only the continue-watching category gets the redirect flag set
                                // to true; the recommendation and wishlist categories get false.
                                category.setRedirectToLastWatchedX(false);
                                scrollLayout.addScrollItem(new CategoryScrollItem(category));
                            } else if (isNormalLayout && !hasWishlistCategory && categoryType.equals(CATEGORY_TYPE_WISHLIST)) {
                                wishlistLayoutPosition = layoutPosition;
                                wishlistCategoryPosition = categoryPosition;
                                hasWishlistCategory = true;
                                wishlistCategoryImageType = category.getCategoryImageType();
                                category.setRedirectToLastWatchedX(false);
                                scrollLayout.addScrollItem(new CategoryScrollItem(category));
                            } else if (isNormalLayout && !hasContinueWatching && categoryType.equals(CATEGORY_TYPE_CONTWATCHING)) {
                                continueWatchingLayoutPosition = layoutPosition;
                                continueWatchingCategoryPosition = categoryPosition;
                                hasContinueWatching = true;
                                continueWatchingCategoryImageType = category.getCategoryImageType();
                                continueWatchingCategoryId = category.getId();
                                category.setRedirectToLastWatchedX(true);
                                scrollLayout.addScrollItem(new CategoryScrollItem(category));
                            } else if (isNormalLayout && !TextUtils.isEmpty(category.getDefaultLiveChannelId()) && categoryType.equals(CATEGORY_TYPE_LIVE_PLAYER)) {
                                PlayerScrollItem item = new PlayerScrollItem(category.getId());
                                item.setChannelId(category.getDefaultLiveChannelId());
                                scrollLayout.setPlayerScrollItem(item);
                                item.setAppLayoutId(appLayout.getId());
                                hasLivePlayerCategory = true;
                            } else if (isNormalLayout && categoryType.equals(CATEGORY_TYPE_LIVE_CHANNELS)) {
                                LiveChannelsScrollItem item = new LiveChannelsScrollItem(category.getId());
                                item.setAppLayoutId(appLayout.getId());
                                scrollLayout.addScrollItem(item);
                                hasLiveChannelsCategory = true;
                                scrollLayout.setShouldCheckLiveChannels(true);
                            } else {
                                scrollLayout.addScrollItem(new CategoryScrollItem(category));
                            }
                        } else {
                            // normal type of category
                            scrollLayout.addScrollItem(new CategoryScrollItem(category));
                        }

                        // The view-more item is appended to the category's own content list after
                        // the scroll item has been created.
                        checkViewMoreCategory(category);
                        // The view_more_x item added just before this has type view_more_x, not
                        // vod, so it is never indexed.
                        copyVodsFromListToMap(category.getContent());
                    }
                } else {
                    // Layouts without categories are scanned for inside_poll items and vod items
                    // only.
                    int layoutPosition = tabLayoutContent.getLayouts().indexOf(appLayout);

                    // Find poll item
                    if (appLayout.getContent() != null && appLayout.getContent().size() != 0) {
                        for (FeaturedContentDTO featuredContent : appLayout.getContent()) {
                            int position = appLayout.getContent().indexOf(featuredContent);

                            String featuredItemType = featuredContent.getType();

                            // The type must equal inside_poll exactly; an empty or null type is
                            // skipped.
                            if (!TextUtils.isEmpty(featuredItemType) && featuredItemType.equals("inside_poll")) {
                                //## Filtered item
                                if (!listOfLayoutsWithPolls.contains(layoutPosition)) {
                                    // contains keeps each layout index once, however many polls
                                    // that layout holds.
                                    listOfLayoutsWithPolls.add(layoutPosition);
                                }
                                // ## original item
                                originalPollItems.add(new PollItem(
                                        featuredContent.getId(),
                                        layoutPosition,
                                        position));
                            }
                        }
                    }

                    copyVodsFromListToMap(appLayout.getContent());
                }
            }
        }

    }

    /**
     * Gives an id-less layout a random UUID, so each layout has a key in scrollLayouts and, where
     * used, the featured content map.
     */
    private void checkLayoutId(AppLayout appLayout) {
        if (TextUtils.isEmpty(appLayout.getId())) {
            appLayout.setId(UUID.randomUUID().toString());
        }
    }

    /**
     * Wraps the layout's featured content, then registers it in the tab content under the shared
     * GLOBAL_ID or NONE_ID key when its source is global or none, and under the layout's own id
     * otherwise. The layout is tagged with the same key.
     */
    private void populateFeaturedContent(TabLayoutContent tabLayoutContent, AppLayout appLayout) {
        FeaturedContentAppLayout featuredContentAppLayout = new FeaturedContentAppLayout(tabLayoutContent, appLayout);
        if (featuredContentAppLayout.getSource().equals(FeaturedContentAppLayout.Source.GLOBAL)) {
            appLayout.setFeaturedContentLayoutId(FeaturedContentAppLayout.GLOBAL_ID);
            tabLayoutContent.addToFeaturedContentMap(FeaturedContentAppLayout.GLOBAL_ID, featuredContentAppLayout);
        } else if (featuredContentAppLayout.getSource().equals(FeaturedContentAppLayout.Source.NONE)) {
            appLayout.setFeaturedContentLayoutId(FeaturedContentAppLayout.NONE_ID);
            tabLayoutContent.addToFeaturedContentMap(FeaturedContentAppLayout.NONE_ID, featuredContentAppLayout);
        } else {
            appLayout.setFeaturedContentLayoutId(appLayout.getId());
            tabLayoutContent.addToFeaturedContentMap(appLayout.getId(), featuredContentAppLayout);
        }
        // These are cleared only after the wrapper has been created above, while the layout still
        // held its featured content.
        appLayout.setFeaturedContent(null);
        appLayout.setLandscapeFeaturedContent(null);
    }


    private void checkViewMoreCategory(Category category) {
        /*
         * if the category has the view more flag set and some content, a view more item
         * is appended at the end of its content
         * */
        if (category.isViewMore() && !TextUtils.isEmpty(category.getId()) &&
                category.getContent() != null && category.getContent().size() > 0) {
            // A category needs the view-more flag, a non-empty id and at least one content item;
            // an empty category gets no trailing item.
            appendViewMoreToCategory(category);
        }
    }

    /**
     * The appended item carries the category id and image type, so it can identify which category
     * to open in full.
     */
    private void appendViewMoreToCategory(Category category) {
        FeaturedContentDTO viewMoreDummyItem = new FeaturedContentDTO();
        viewMoreDummyItem.setId(category.getId());
        viewMoreDummyItem.setType("view_more_x");
        viewMoreDummyItem.setCategoryImageType(category.getCategoryImageType());
        category.getContent().add(viewMoreDummyItem);
    }

    /**
     * Replaces the stored recommendation category's content and indexes its vods. Out-of-range
     * positions, for example after an earlier removal shifted the list, are caught and logged
     * rather than thrown.
     */
    public void populateRecommendations(List<FeaturedContentDTO> items) {
        try {
            if (recommendedLayoutPosition != null && recommendedCategoryPosition != null) {
                AppLayout appLayout = tabLayoutContent.getLayouts().get(recommendedLayoutPosition);
                Category category = appLayout.getCategories().get(recommendedCategoryPosition);
                category.setContent(items);
                copyVodsFromListToMap(items);
            } else {
                Logger.log("addRecommendation - position value is null");
            }
        } catch (Exception e) {
            Logger.log("addRecommendation - error", e.getMessage());
        }
    }

    public void removeRecommendedCategory() {
        try {
            if (recommendedLayoutPosition != null && recommendedCategoryPosition != null) {
                AppLayout appLayout = tabLayoutContent.getLayouts().get(recommendedLayoutPosition);
                // intValue selects List.remove(int index); passing the Integer itself would call
                // remove(Object) and look for an equal element.
                appLayout.getCategories().remove(recommendedCategoryPosition.intValue());
            } else {
                Logger.log("removeRecommendedCategory - position value is null");
            }
        } catch (Exception e) {
            Logger.log("removeRecommendedCategory - error", e.getMessage());
        }
    }

    /**
     * Same steps as populateRecommendations, applied to the stored wishlist slot.
     */
    public void populateWishlistCategory(List<FeaturedContentDTO> items) {
        try {
            if (wishlistLayoutPosition != null && wishlistCategoryPosition != null) {
                AppLayout appLayout = tabLayoutContent.getLayouts().get(wishlistLayoutPosition);
                Category category = appLayout.getCategories().get(wishlistCategoryPosition);
                category.setContent(items);
                copyVodsFromListToMap(items);
            } else {
                Logger.log("populateWishlistCategory - position value is null");
            }
        } catch (Exception e) {
            Logger.log("populateWishlistCategory - error", e.getMessage());
        }
    }

    public void removeWishlistCategory() {
        try {
            if (wishlistLayoutPosition != null && wishlistCategoryPosition != null) {
                AppLayout appLayout = tabLayoutContent.getLayouts().get(wishlistLayoutPosition);
                // intValue forces removal by index, as in removeRecommendedCategory.
                appLayout.getCategories().remove(wishlistCategoryPosition.intValue());
            } else {
                Logger.log("removeWishlistCategory - position value is null");
            }
        } catch (Exception e) {
            Logger.log("removeWishlistCategory - error", e.getMessage());
        }
    }

    /**
     * Same steps as populateRecommendations, applied to the stored continue-watching slot.
     */
    public void populateContinueWatchingCategory(List<FeaturedContentDTO> items) {
        try {
            if (continueWatchingLayoutPosition != null && continueWatchingCategoryPosition != null) {
                AppLayout appLayout = tabLayoutContent.getLayouts().get(continueWatchingLayoutPosition);
                Category category = appLayout.getCategories().get(continueWatchingCategoryPosition);
                category.setContent(items);
                copyVodsFromListToMap(items);
            } else {
                Logger.log("populateContinueWatchingCategory - position value is null");
            }
        } catch (Exception e) {
            Logger.log("populateContinueWatchingCategory - error", e.getMessage());
        }
    }

    /**
     * Does nothing unless watched progress is supported. Only items whose type is exactly vod are
     * indexed, and items that share an id are all kept under that id.
     */
    public void copyVodsFromListToMap(List<FeaturedContentDTO> items) {
        if (supportsWatchedProgress && items != null) {
            for (FeaturedContentDTO item : items) {
                String itemType = item.getType();

                if (!TextUtils.isEmpty(itemType) && itemType.equals("vod")) {
                    vodsMap.put(item.getId(), item);
                }
            }
        }
    }

    public void removeContinueWatchingCategory() {
        try {
            if (continueWatchingLayoutPosition != null && continueWatchingCategoryPosition != null) {
                AppLayout appLayout = tabLayoutContent.getLayouts().get(continueWatchingLayoutPosition);
                // intValue forces removal by index, as in removeRecommendedCategory.
                appLayout.getCategories().remove(continueWatchingCategoryPosition.intValue());
            } else {
                Logger.log("removeContinueWatchingCategory - position value is null");
            }
        } catch (Exception e) {
            Logger.log("removeContinueWatchingCategory - error", e.getMessage());
        }
    }

    /**
     * Adds a scroll item for each custom category to the my_list layout's ScrollLayout, then sets
     * the list as that layout's categories. A null list or a category with a null type throws, and
     * the exception is logged; scroll items already added before the failure stay in place.
     */
    public void populateMyListAppLayout(List<Category> customCategories) {
        try {
            if (myListAppLayoutPosition != null) {
                for (Category category : customCategories) {
                    String categoryType = category.getType();
                    // Wishlist, recommendation and continue-watching categories get the redirect
                    // flag set to false here, including continue-watching, which analyzeTabLayout
                    // sets to true.
                    if (categoryType.equals(CATEGORY_TYPE_WISHLIST)
                            || categoryType.equals(CATEGORY_TYPE_RECOMMENDATION)
                            || categoryType.equals(CATEGORY_TYPE_CONTWATCHING)) {
                        category.setRedirectToLastWatchedX(false);
                    }
                    // Looks up the ScrollLayout that analyzeTabLayout stored under the my_list
                    // layout's id.
                    scrollLayouts.get(tabLayoutContent.getLayouts().get(myListAppLayoutPosition).getId()).addScrollItem(new CategoryScrollItem(category));
                }
                tabLayoutContent.getLayouts().get(myListAppLayoutPosition).setCategories(customCategories);
            } else {
                Logger.log("populateMyListAppLayout - position value is null");
            }
        } catch (Exception e) {
            Logger.log("populateMyListAppLayout - error", e.getMessage());
        }
    }

    public void removeMyListAppLayout() {
        try {
            if (myListAppLayoutPosition != null) {
                // Removes the layout from the content list only; its entry in scrollLayouts
                // remains.
                tabLayoutContent.getLayouts().remove(myListAppLayoutPosition.intValue());
            } else {
                Logger.log("removeMyListAppLayout - position value is null");
            }
        } catch (Exception e) {
            Logger.log("removeMyListAppLayout - error", e.getMessage());
        }
    }

    /**
     * Example: an index entry for content id A with index 5 sets lastWatchedIndex to 5 on every
     * vod item indexed under A, wherever it appears; ids not in vodsMap are skipped.
     */
    public void updateLastWatchedIndexes(List<VodIndexDTO> indexes) {
        try {
            if (indexes != null && indexes.size() > 0) {
                for (VodIndexDTO vodIndex : indexes) {
                    if (vodsMap.containsKey(vodIndex.getContentId())) {
                        for (FeaturedContentDTO item : vodsMap.get(vodIndex.getContentId())) {
                            item.setLastWatchedIndex(vodIndex.getIndex());
                        }
                    }
                }
            }
        } catch (Exception e) {
            Logger.log("updateLastWatchedIndexes - error", e.getMessage());
        }
    }

    /**
     * Each app layout contains a list of featured content, some of them may be polls
     * Here we check if those are valid and clean them up (visible, view-able)
     */
    public void removeInvalidPolls() {
        if (tabLayoutContent != null && tabLayoutContent.getLayouts() != null && tabLayoutContent.getLayouts().size() != 0) {
            for (int i = 0; i < listOfLayoutsWithPolls.size(); i++) {

                // Each entry is a layout index recorded during analysis, so a layout removed since
                // then shifts the index onto a different layout.
                AppLayout appLayout = tabLayoutContent.getLayouts().get(listOfLayoutsWithPolls.get(i));

                List<FeaturedContentDTO> filteredFeaturedContent = appLayout.getContent();

                List<FeaturedContentDTO> cleanedFeaturedContent = new ArrayList<>();

                // A layout whose content is now null or empty is skipped, and its content is left
                // as it is.
                if (filteredFeaturedContent != null && filteredFeaturedContent.size() != 0) {
                    for (FeaturedContentDTO item : filteredFeaturedContent) {
                        if (!"inside_poll".equals(item.getType())) {
                            cleanedFeaturedContent.add(item);
                        } else {
                            Poll poll = item.getPoll();
                            if (poll != null) {
                                // A poll that is not visible is dropped from the content.
                                if (!poll.getVisible()) {
                                    // remove
                                } else {
                                    // A visible poll is dropped only if it is one-time, the user
                                    // has voted, and it dismisses after a vote; in all other cases
                                    // it is kept.
                                    if (poll.isOneTimeVote() && poll.hasUserVoted() && poll.isDismissAfterVote()) {
                                        // remove
                                    } else {
                                        cleanedFeaturedContent.add(item);
                                    }
                                }
                            } else {
                                // An inside_poll item with no poll data is kept.
                                cleanedFeaturedContent.add(item);
                            }
                        }
                    }
                    // Writes the filtered content back as a new list.
                    tabLayoutContent.getLayouts().get(listOfLayoutsWithPolls.get(i)).setContent(cleanedFeaturedContent);
                }

            }
        }
    }

    /*
     * # Updating the Polls status in application
     * */
    public void updatePoll(PollItem pollItem) {
        try {
            // Uses the layout and item positions stored in the PollItem. If a position is out of
            // range or the content is null, the exception is swallowed and nothing changes.
            FeaturedContentDTO featuredContentDTO = tabLayoutContent.getLayouts().get(pollItem.getLayoutPosition()).getContent().get(pollItem.getItemPosition());
            featuredContentDTO.setPoll(pollItem.getPoll());
        } catch (Exception ignored) {
        }
    }

    /*
     * Clears the categories of the scroll app layouts,
     * their categories are kept as items of the scroll layouts.
     * */
    public void removeCategoriesFromScrollLayout() {
        // Sets categories to null on every scroll layout, including the converted my_list layout;
        // their categories remain reachable as items of the matching ScrollLayout.
        try {
            if (tabLayoutContent.getLayouts() != null) {
                for (AppLayout appLayout : tabLayoutContent.getLayouts()) {
                    // A layout with a null type throws here, and the catch ends the loop early,
                    // leaving later layouts untouched.
                    if (appLayout.getType().equals("scroll") && appLayout.getCategories() != null) {
                        appLayout.setCategories(null);
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }

    public List<PollItem> getOriginalPollItems() {
        return originalPollItems;
    }

    public void updatePollInfos(List<PollItem> items) {
        this.originalPollItems = items;
    }

    public TabLayoutContent getTabLayoutContent() {
        return tabLayoutContent;
    }

    public String getContinueWatchingCategoryId() {
        return continueWatchingCategoryId;
    }

    public String getContinueWatchingCategoryImageType() {
        return continueWatchingCategoryImageType;
    }

    public String getRecommendedCategoryImageType() {
        return recommendedCategoryImageType;
    }

    public String getWishlistCategoryImageType() {
        return wishlistCategoryImageType;
    }

    public boolean isWishlistCategoryValid() {
        // Each isXValid check needs the found flag and both stored positions, which
        // analyzeTabLayout always sets together.
        return hasWishlistCategory && wishlistCategoryPosition != null && wishlistLayoutPosition != null;
    }

    public boolean isContinueWatchingCategoryValid() {
        return hasContinueWatching && continueWatchingLayoutPosition != null && continueWatchingCategoryPosition != null;
    }

    public boolean isRecommendedCategoryValid() {
        return hasRecommended && recommendedCategoryPosition != null && recommendedLayoutPosition != null;
    }

    public boolean isMyListLayoutValid() {
        return hasMyListAppLayout && myListAppLayoutPosition != null;
    }

    public Multimap<String, FeaturedContentDTO> getVodsMap() {
        return vodsMap;
    }

    public boolean isWatchedProgressSupported() {
        // True only when watched progress is supported and at least one vod item has been indexed.
        return (supportsWatchedProgress && vodsMap != null && vodsMap.size() > 0);
    }

    public boolean hasLivePlayerCategory() {
        return hasLivePlayerCategory;
    }

    public boolean hasLiveChannelsCategory() {
        return hasLiveChannelsCategory;
    }
}
