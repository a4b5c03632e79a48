/*
 * Round-trips a ChannelToggleList through toJson and ChannelToggleList.parse, after appending
 * malformed entries to the stored array.
 */
package com.eltaza.SchoenerFernsehen2.guide.content.toggles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChannelToggleListTest {

    @Test
    public void togglesAreReadBackAsSavedAndBadEntriesSkipped() throws Exception {
        ChannelToggleList list = new ChannelToggleList();
        list.add(new ChannelToggle("Eins"));
        ChannelToggle off = new ChannelToggle("Zwei");
        off.setEnabled(false);
        list.add(off);
        // The array holds four entries: two saved toggles, a bare string and an object with only a
        // name. Three toggles come back, so the string is skipped, and the name-only object is
        // read as enabled.
        JSONArray stored = list.toJson().put("junk").put(new JSONObject().put("name", "Drei"));

        ChannelToggleList read = ChannelToggleList.parse(stored.toString());

        assertEquals(3, read.getToggles().size());
        ChannelToggle second = (ChannelToggle) read.getToggles().get(1);
        assertEquals("Zwei", second.getName());
        assertFalse(second.isEnabled());
        assertTrue(((ChannelToggle) read.getToggles().get(0)).isEnabled());
        assertTrue(((ChannelToggle) read.getToggles().get(2)).isEnabled());
    }
}
