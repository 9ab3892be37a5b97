/*
 * Tests that the transformer, built from a tab layout parsed with Gson, indexes that layout into
 * scroll layouts, per-layout featured content, poll positions and a vod map, and then rewrites the
 * same parsed layout objects in place through its populate, remove and update calls. Every test
 * builds a fresh transformer from one of three JSON fixtures, so changes made in one test never
 * reach another. Assertions read both the transformer's own collections and the layouts returned
 * by getTabLayoutContent. The helpers address categories by layout index and category index, so a
 * removal shifts the positions that later assertions use.
 */
package com.garrilin.streannott.application_layout.tab_layout;

import static com.garrilin.streannott.application_layout.tab_layout.FeaturedContentAppLayout.GLOBAL_ID;
import static com.garrilin.streannott.application_layout.tab_layout.FeaturedContentAppLayout.NONE_ID;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.garrilin.streannott.application_layout.scroll_layout.CategoryScrollItem;
import com.garrilin.streannott.application_layout.scroll_layout.ScrollItem;
import com.garrilin.streannott.application_layout.scroll_layout.ScrollLayout;
import com.garrilin.streannott.application_layout.scroll_layout.livechannels.LiveChannelsScrollItem;
import com.garrilin.streannott.application_layout.scroll_layout.liveplayer.PlayerScrollItem;
import com.garrilin.streannott.campaign.inside_poll.model.Poll;
import com.garrilin.streannott.model.content.AppLayout;
import com.garrilin.streannott.model.content.Category;
import com.garrilin.streannott.model.content.TabLayoutContent;
import com.garrilin.streannott.model.content.VodIndexDTO;
import com.garrilin.streannott.model.reseller.FeaturedContentDTO;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class TabLayoutTransformerTest {

    /**
     * The fixtures and the populate arguments both go through this Gson, so the objects under test
     * have the shape the transformer gets from parsed JSON.
     */
    private static final Gson GSON = new Gson();

    // Layouts: first my_list (own featured content), scroll with the special categories, banner with
    // polls and an untyped item, second my_list; the last two without id.
    private static final String TAB = """
            {"continueWatching": true, "featuredContent": [{"id": "g1"}], "layouts": [
              {"id": "ML", "type": "my_list", "featuredContent": [{"id": "f0"}],
               "landscapeFeaturedContent": [{"id": "f1"}], "categories": [
                {"id": "mlr", "type": "recommendation", "redirectToLastWatchedX": true,
                 "content": [{"id": "v1", "type": "vod"}]},
                {"id": "mlc", "type": "live_channels"}]},
              {"id": "L1", "type": "scroll", "categories": [
                {"id": "rec", "type": "recommendation", "categoryImageType": "poster", "redirectToLastWatchedX": true,
                 "content": [{"id": "v1", "type": "vod"}]},
                {"id": "wish", "type": "mylist", "redirectToLastWatchedX": true,
                 "content": [{"id": "v1", "type": "vod"}, {"id": "v2", "type": "vod"}]},
                {"id": "cw", "type": "continue-watching", "viewMore": true, "content": [{"id": "v2", "type": "vod"}]},
                {"id": "rec2", "type": "recommendation", "categoryImageType": "landscape", "redirectToLastWatchedX": true},
                {"id": "lp", "type": "live_player", "defaultLiveChannelId": "ch1"},
                {"id": "lp2", "type": "live_player"},
                {"id": "lc", "type": "live_channels"},
                {"id": "cw2", "type": "continue-watching"}]},
              {"id": "", "type": "banner", "content": [{"id": "v3", "type": "vod"},
                {"id": "p1", "type": "inside_poll", "poll": {"visible": true}},
                {"id": "p2", "type": "inside_poll", "poll": {"visible": false}},
                {"id": "p3", "type": "inside_poll", "poll": {"visible": true, "oneTimeVote": true, "userVoted": true, "dismissAfterVote": true}},
                {"id": "p4", "type": "inside_poll", "poll": {"visible": true, "oneTimeVote": true, "userVoted": true}},
                {"id": "p5", "type": "inside_poll", "poll": {"visible": true, "oneTimeVote": true, "dismissAfterVote": true}},
                {"id": "p6", "type": "inside_poll", "poll": {"visible": true, "userVoted": true, "dismissAfterVote": true}},
                {"id": "p7", "type": "inside_poll"}, {"id": "t0"}]},
              {"id": "", "type": "my_list", "categories": [{"id": "p"}]}]}
            """;

    /**
     * The replace needs the exact spacing used in TAB; if that text in TAB changes, this fixture
     * silently becomes identical to TAB.
     */
    private static final String NO_WATCHED_PROGRESS = TAB.replace("\"continueWatching\": true", "\"continueWatching\": false");

    // Watched progress on, but no vods, special categories or featured content.
    private static final String PLAIN_TAB = """
            {"continueWatching": true, "layouts": [{"id": "x", "type": "scroll", "categories": [{"id": "c"}]}]}
            """;

    @Test
    public void scanBuildsScrollLayoutsFeaturedContentPollsAndVodIndex() {
        TabLayoutTransformer t = transformer(TAB);
        List<AppLayout> layouts = t.getTabLayoutContent().getLayouts();
        // The second my_list layout has an empty id in the JSON. UUID.fromString throws unless the
        // scan replaced that id with a generated UUID, so the next line is itself an assertion.
        String secondMyListId = layouts.get(3).getId();
        UUID.fromString(secondMyListId);
        // Only the my_list and scroll layouts get scroll layouts. The banner at index 2 also gets
        // a generated id, yet it has no entry here, so the key set has three ids from four
        // layouts.
        assertEquals(Set.of("ML", "L1", secondMyListId), t.scrollLayouts.keySet());
        assertEquals(List.of(t.scrollLayouts.get("ML"), t.scrollLayouts.get("L1"), t.scrollLayouts.get(secondMyListId)),
                t.fullMainTabLayout.getScrollLayouts());
        // After the scan the first my_list layout reports type scroll, while the second one keeps
        // my_list.
        assertEquals("scroll", layouts.get(0).getType());
        assertEquals("my_list", layouts.get(3).getType());

        ScrollLayout scroll = t.scrollLayouts.get("L1");
        // Eight categories give seven items. The first live_player category, lp, becomes the
        // layout's player item (checked below) and is not in this list, while lp2 stays an
        // ordinary item.
        assertEquals(List.of("rec", "wish", "cw", "rec2", "lp2", "lc", "cw2"), itemIds(scroll));
        // At indexes 0, 1 and 2 sit rec, wish and cw. rec and wish were parsed with the flag true
        // and now read false; cw was parsed without it and now reads true.
        assertEquals(List.of(false, false, true), List.of(category(t, 1, 0).isRedirectToLastWatchedX(),
                category(t, 1, 1).isRedirectToLastWatchedX(), category(t, 1, 2).isRedirectToLastWatchedX()));
        PlayerScrollItem player = scroll.getPlayerScrollItem();
        assertEquals(List.of("lp", "ch1", "L1"), List.of(player.getId(), player.getChannelId(), player.getAppLayoutId()));
        // Index 5 of the seven items is lc, the live_channels category, which becomes its own item
        // type and turns on the layout's live channel check.
        assertTrue(scroll.getScrollItems().get(5) instanceof LiveChannelsScrollItem);
        assertTrue(scroll.isShouldCheckLiveChannels());
        assertTrue(t.hasLivePlayerCategory() && t.hasLiveChannelsCategory());
        // cw has viewMore set, so an entry carrying the category's own id and the type view_more_x
        // is appended after its content: [v2] becomes [v2, cw].
        List<FeaturedContentDTO> withViewMore = category(t, 1, 2).getContent();
        assertEquals(List.of("v2", "cw"), contentIds(withViewMore));
        assertEquals("view_more_x", withViewMore.get(1).getType());

        var featured = t.getTabLayoutContent().getFeaturedContentMap();
        // ML's own featured lists are stored under its id and the tab-level list under GLOBAL_ID.
        // The next assertion shows each layout pointing at its key, with every layout lacking its
        // own lists falling back to GLOBAL_ID.
        assertEquals(Set.of("ML", GLOBAL_ID), featured.keySet());
        assertEquals("f1", featured.get("ML").getLandscapeFeaturedContent().get(0).getId());
        assertEquals("g1", featured.get(GLOBAL_ID).getFeaturedContent().get(0).getId());
        assertEquals(List.of("ML", GLOBAL_ID, GLOBAL_ID, GLOBAL_ID),
                layouts.stream().map(AppLayout::getFeaturedContentLayoutId).toList());
        // The featured lists are moved off the layout into the map, so the layout's own fields
        // read null afterwards.
        assertNull(layouts.get(0).getFeaturedContent());
        assertNull(layouts.get(0).getLandscapeFeaturedContent());
        // PLAIN_TAB has featured content neither at tab level nor in a layout, so its map holds
        // only NONE_ID.
        assertEquals(Set.of(NONE_ID), transformer(PLAIN_TAB).getTabLayoutContent().getFeaturedContentMap().keySet());

        // Each inside_poll entry is recorded with layout index 2 (the banner) and its index in
        // that layout's content. p7 has no poll object and is still recorded; v3 at 0 and t0 at 8
        // are skipped.
        assertEquals(List.of("p1@2:1", "p2@2:2", "p3@2:3", "p4@2:4", "p5@2:5", "p6@2:6", "p7@2:7"), t.getOriginalPollItems()
                .stream().map(p -> p.getId() + "@" + p.getLayoutPosition() + ":" + p.getItemPosition()).toList());
        assertEquals(Set.of("v1", "v2", "v3"), t.getVodsMap().keySet());
        // v1 occurs in ML's recommendation, in rec and in wish, so its vod map entry holds three
        // items; the my_list layout's content is indexed too.
        assertEquals(3, t.getVodsMap().get("v1").size());
    }

    @Test
    public void onlyFirstSpecialCategoryOfAKindInANormalLayoutIsRecorded() {
        TabLayoutTransformer t = transformer(TAB);
        // second recommendation and continue watching are left as parsed
        assertTrue(category(t, 1, 3).isRedirectToLastWatchedX());
        assertFalse(category(t, 1, 7).isRedirectToLastWatchedX());
        // The image type comes from the first recommendation, poster, not from rec2's landscape.
        assertEquals("poster", t.getRecommendedCategoryImageType());
        assertEquals("cw", t.getContinueWatchingCategoryId());
        // in the my_list layout special types are plain categories
        assertTrue(category(t, 0, 0).isRedirectToLastWatchedX());
        ScrollLayout myList = t.scrollLayouts.get("ML");
        // Index 1 of ML is its live_channels category, here a plain item. hasLiveChannelsCategory
        // was still true in the first test because of L1.
        assertTrue(myList.getScrollItems().get(1) instanceof CategoryScrollItem);
        assertFalse(myList.isShouldCheckLiveChannels());
    }

    @Test
    public void withoutWatchedProgressEveryLayoutIsScannedButNoVodIndexed() {
        TabLayoutTransformer t = transformer(NO_WATCHED_PROGRESS);
        AppLayout banner = t.getTabLayoutContent().getLayouts().get(2);
        // Switching off watched progress still gives the banner a generated id and the global
        // featured key, and still collects three scroll layouts and seven polls; only the vod
        // index stays empty.
        UUID.fromString(banner.getId());
        assertEquals(GLOBAL_ID, banner.getFeaturedContentLayoutId());
        assertEquals(3, t.fullMainTabLayout.getScrollLayouts().size());
        assertEquals(7, t.getOriginalPollItems().size());
        assertTrue(t.getVodsMap().isEmpty());
    }

    @Test
    public void populatesAndRemovesSpecialCategoriesAndMyList() {
        TabLayoutTransformer t = transformer(TAB);
        TabLayoutTransformer plain = transformer(PLAIN_TAB);
        // The flag order is recommended, wishlist, continue watching, my_list, watched progress.
        // PLAIN_TAB sets continueWatching true, yet its last flag is false, so that flag depends
        // on more than the JSON switch.
        assertEquals(List.of(true, true, true, true, true), flags(t));
        assertEquals(List.of(false, false, false, false, false), flags(plain));
        List<AppLayout> layouts = t.getTabLayoutContent().getLayouts();

        List<FeaturedContentDTO> rec = vods("n1");
        List<FeaturedContentDTO> wish = vods("n2");
        List<FeaturedContentDTO> cw = vods("n3");
        t.populateRecommendations(rec);
        t.populateWishlistCategory(wish);
        t.populateContinueWatchingCategory(cw);
        // Each populate call stores the given list itself in the recorded category, as assertSame
        // shows.
        assertSame(rec, category(t, 1, 0).getContent());
        assertSame(wish, category(t, 1, 1).getContent());
        assertSame(cw, category(t, 1, 2).getContent());
        // cw has viewMore set, yet the populated list gets no view-more entry and keeps its single
        // item.
        assertEquals(1, cw.size());
        assertTrue(t.getVodsMap().keySet().containsAll(List.of("n1", "n2", "n3")));

        List<Category> custom = Arrays.asList(GSON.fromJson(
                "[{\"id\": \"m1\", \"type\": \"continue-watching\", \"redirectToLastWatchedX\": true}]", Category[].class));
        t.populateMyListAppLayout(custom);
        assertSame(custom, layouts.get(0).getCategories());
        // The categories become the given list, yet ML's items keep mlr and mlc and have m1
        // appended after them.
        assertEquals(List.of("mlr", "mlc", "m1"), itemIds(t.scrollLayouts.get("ML")));
        // The my_list layout's continue-watching category has its flag cleared, the opposite of cw
        // in L1 during the scan.
        assertFalse(custom.get(0).isRedirectToLastWatchedX());

        t.removeContinueWatchingCategory();
        t.removeWishlistCategory();
        t.removeRecommendedCategory();
        // Only the recorded first category of each kind leaves L1; rec2 and cw2 stay.
        assertEquals(List.of("rec2", "lp", "lp2", "lc", "cw2"), categoryIds(layouts.get(1)));

        // scroll layouts, the rewritten my_list one included, lose their categories but keep their items
        t.removeCategoriesFromScrollLayout();
        assertNull(layouts.get(0).getCategories());
        assertNull(layouts.get(1).getCategories());
        // The second my_list layout keeps its p category.
        assertEquals(List.of("p"), categoryIds(layouts.get(3)));
        assertEquals(7, t.scrollLayouts.get("L1").getScrollItems().size());
        // the populate and remove methods reading the cleared categories only log
        t.populateRecommendations(vods("n4"));
        t.removeWishlistCategory();
        // n4 is missing from the vod map, which shows the populate call above did nothing.
        assertFalse(t.getVodsMap().containsKey("n4"));

        t.removeMyListAppLayout();
        // Only the first my_list layout, ML, is removed; the second one with its generated id
        // stays, and L1 moves to index 0.
        assertEquals(3, layouts.size());
        assertEquals("L1", layouts.get(0).getId());
    }

    @Test
    public void removalShiftsLaterPositionsWhileStoredOnesStay() {
        TabLayoutTransformer t = transformer(TAB);
        List<AppLayout> layouts = t.getTabLayoutContent().getLayouts();
        List<FeaturedContentDTO> items = vods("n1");
        // Removing rec shifts wish to index 0 and cw to index 1, while the transformer keeps its
        // recorded indexes.
        t.removeRecommendedCategory();
        t.populateWishlistCategory(items);
        // The wishlist write goes to recorded index 1, which now holds cw, so cw gets the items
        // and wish keeps v1 and v2.
        assertEquals("cw", category(t, 1, 1).getId());
        assertSame(items, category(t, 1, 1).getContent());
        assertEquals(List.of("v1", "v2"), contentIds(category(t, 1, 0).getContent()));
        t.removeContinueWatchingCategory();
        // Recorded index 2 now holds rec2, so rec2 is removed and cw stays.
        assertEquals(List.of("wish", "cw", "lp", "lp2", "lc", "cw2"), categoryIds(layouts.get(1)));

        // the banner moves to position 1, its stored poll position 2 now points at the second my_list
        t.removeMyListAppLayout();
        t.removeInvalidPolls();
        // The banner keeps all nine content entries, polls p2 and p3 included.
        assertEquals(9, layouts.get(1).getContent().size());
    }

    @Test
    public void updatesWatchedIndexesAndPolls() {
        TabLayoutTransformer t = transformer(TAB);
        t.updateLastWatchedIndexes(Arrays.asList(GSON.fromJson(
                "[{\"contentId\": \"v1\", \"index\": 42}, {\"contentId\": \"x\", \"index\": 7}]", VodIndexDTO[].class)));
        List<FeaturedContentDTO> wished = category(t, 1, 1).getContent();
        // Every v1 occurrence, in rec and in wish, gets index 42. v2 keeps 0, and the unknown id x
        // changes nothing.
        assertEquals(List.of(42L, 42L, 0L), List.of(category(t, 1, 0).getContent().get(0).getLastWatchedIndex(),
                wished.get(0).getLastWatchedIndex(), wished.get(1).getLastWatchedIndex()));

        AppLayout banner = t.getTabLayoutContent().getLayouts().get(2);
        PollItem first = t.getOriginalPollItems().get(0);
        first.setPoll(GSON.fromJson("{\"visible\": false}", Poll.class));
        t.updatePoll(first);
        // updatePoll puts the item's poll into the content entry at its recorded layout and item
        // position; banner entry 1 is p1.
        assertSame(first.getPoll(), banner.getContent().get(1).getPoll());
        // An item position beyond the banner's nine entries is accepted without an exception.
        t.updatePoll(new PollItem("x", 2, 99));
        // p1 (now) and p2 are invisible, p3 is a voted one-time poll that dismisses; the rest stay
        t.removeInvalidPolls();
        // p4 voted on a one-time poll but does not dismiss, p5 has not voted, p6 is not one-time,
        // and p7 has no poll, so all of them stay, along with the non-poll entries v3 and t0.
        assertEquals(List.of("v3", "p4", "p5", "p6", "p7", "t0"), contentIds(banner.getContent()));

        List<PollItem> infos = new ArrayList<>();
        t.updatePollInfos(infos);
        // The stored list is replaced by the given list itself.
        assertSame(infos, t.getOriginalPollItems());
    }

    private static TabLayoutTransformer transformer(String json) {
        return new TabLayoutTransformer(GSON.fromJson(json, TabLayoutContent.class));
    }

    /**
     * First index is the layout, second the category within it; both read the live list, so they
     * reflect any earlier removal.
     */
    private static Category category(TabLayoutTransformer t, int layout, int position) {
        return t.getTabLayoutContent().getLayouts().get(layout).getCategories().get(position);
    }

    private static List<Boolean> flags(TabLayoutTransformer t) {
        return List.of(t.isRecommendedCategoryValid(), t.isWishlistCategoryValid(), t.isContinueWatchingCategoryValid(),
                t.isMyListLayoutValid(), t.isWatchedProgressSupported());
    }

    private static List<FeaturedContentDTO> vods(String id) {
        FeaturedContentDTO item = new FeaturedContentDTO();
        item.setId(id);
        item.setType("vod");
        // Returns a modifiable list holding one vod item, unlike the List.of it wraps.
        return new ArrayList<>(List.of(item));
    }

    private static List<String> itemIds(ScrollLayout layout) {
        return layout.getScrollItems().stream().map(ScrollItem::getId).toList();
    }

    private static List<String> categoryIds(AppLayout layout) {
        return layout.getCategories().stream().map(Category::getId).toList();
    }

    private static List<String> contentIds(List<FeaturedContentDTO> content) {
        return content.stream().map(FeaturedContentDTO::getId).toList();
    }
}
