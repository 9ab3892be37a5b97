/*
 * Checks how LiveChannelScrollItem fills its fields from one channel. When the language matches,
 * it takes the translated name, description and landscape image. When no language matches, it
 * falls back to the program image and leaves the title null. An item with no channel gets empty
 * strings everywhere.
 */
package com.garrilin.streannott.application_layout.scroll_layout.livechannels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.garrilin.streannott.model.content.LiveChannelDTO;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LiveChannelScrollItemTest {
    /**
     * One current program, p1, has German text and a German landscape image, and its own program
     * image already carries a query.
     */
    private static final String CHANNEL = "{\"currentTvProgram\": {\"tvprogramId\": \"p1\", \"image\": \"img/p.jpg?w=1\","
            + " \"dataInfos\": [{\"language\": \"de\", \"name\": \"Nachrichten\", \"description\": \"Heute\"}],"
            + " \"imagesInfos\": [{\"language\": \"de\", \"landscapeImage\": \"img/de.jpg\"}]}}";

    private static LiveChannelScrollItem item() {
        return new LiveChannelScrollItem(new Gson().fromJson(CHANNEL, LiveChannelDTO.class));
    }

    @Test
    public void fillsTheTranslatedTitleDescriptionAndImage() {
        LiveChannelScrollItem item = item();
        item.populateTranslatedInfo("de");

        assertEquals("p1", item.getId());
        assertEquals("Nachrichten", item.getTitle());
        assertEquals("Heute", item.getDescription());
        // The image gains a cachebuster of digits whose value varies, so only the pattern is
        // asserted.
        assertTrue(item.getImage(), item.getImage().matches("img/de\\.jpg\\?cachebuster=\\d+"));
    }

    @Test
    public void fallsBackToTheProgramImageAndBlanksWithoutAProgram() {
        LiveChannelScrollItem item = item();
        item.populateTranslatedInfo("fr");
        // Because img/p.jpg already has ?w=1, the cachebuster is joined with & rather than ?. The
        // untranslated title stays null.
        assertTrue(item.getImage(), item.getImage().matches("img/p\\.jpg\\?w=1&cachebuster=\\d+"));
        assertNull(item.getTitle());

        // Built from a string alone, with a title set first, to show that populateTranslatedInfo
        // overwrites it with the empty string instead of leaving null.
        LiveChannelScrollItem empty = new LiveChannelScrollItem("row");
        empty.setTitle("old");
        empty.populateTranslatedInfo("de");
        assertEquals("", empty.getTitle());
        assertEquals("", empty.getDescription());
        assertEquals("", empty.getImage());
    }
}
