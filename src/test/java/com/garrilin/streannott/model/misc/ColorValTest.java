/*
 * Checks that ColorVal turns a #rrggbb string into an opaque ARGB int and keeps the text, rejects
 * non-hex digits, and has opaque black and white constants.
 */
package com.garrilin.streannott.model.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ColorValTest {

    @Test
    public void parsesHexAndRejectsBadHex() throws Exception {
        ColorVal red = new ColorVal("#ff0000");
        assertEquals("#ff0000", red.getHex());
        assertEquals(0xffff0000, red.getVal());
        assertThrows(IllegalArgumentException.class, () -> new ColorVal("#ff00zz"));
        assertEquals(0xff000000, ColorVal.BLACK.getVal());
        assertEquals(0xffffffff, ColorVal.WHITE.getVal());
    }
}
