/*
 * Parses a two-area JSON text with AreaManager, then checks the parsed fields and hit tests of tap
 * points at two view scales.
 */
package com.jalsario.findthedifferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.jalsario.findthedifferences.api.Area;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.util.AreaManager;

/** How a picture's areas text is parsed and how a tap hits an area at the view's scale. */
@RunWith(RobolectricTestRunner.class)
public class AreaTest {

    private static final String AREAS = "[{\"shape\":0,\"points\":[{\"x\":100,\"y\":100},{\"x\":500,\"y\":100},"
            + "{\"x\":500,\"y\":300},{\"x\":100,\"y\":300}]},{\"shape\":2,\"gameCollectionId\":7,\"points\":"
            + "[{\"x\":1000,\"y\":1000},{\"x\":1200,\"y\":1000},{\"x\":1200,\"y\":1200},{\"x\":1000,\"y\":1200}]}]";

    @Test
    public void areasAreParsedAndHitAtTheViewScale() {
        // A collection id that is present in the text is kept; one that is absent reads back as
        // -1.
        List<Area> areas = AreaManager.getInstance().parseAreas(AREAS);
        assertEquals(2, areas.size());
        assertEquals(7, areas.get(1).getGameCollectionId());
        assertEquals(-1, areas.get(0).getGameCollectionId());
        // A 1024 px view shows the 2048 base at scale 0.5: base (300, 200) is at (150, 100).
        assertTrue(areas.get(0).containsPoint(150, 100, 0.5f));
        // At scale 0.5, view (300, 200) is base (600, 400), which lies past the rectangle's right
        // edge at 500.
        assertFalse(areas.get(0).containsPoint(300, 200, 0.5f));
        // View (40, 40) is base (80, 80), just above and left of the corner at (100, 100).
        assertFalse(areas.get(0).containsPoint(40, 40, 0.5f));
        assertTrue(areas.get(1).containsPoint(1100, 1100, 1f));
    }

    @Test
    public void botsTakeAreasFromTheParsedList() {
        List<Area> areas = AreaManager.getInstance().parseAreas(AREAS);
        // The parsed list can be changed, so taking one area out leaves the other one.
        areas.remove(0);
        assertEquals(1, areas.size());
    }
}
