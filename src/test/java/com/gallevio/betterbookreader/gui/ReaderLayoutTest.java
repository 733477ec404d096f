/*
 * Checks ReaderLayout's zoom limits and its mapping from screen points to the book canvas. Changes
 * in zoom are held between 0.60 and 1.35, and a small window lowers the zoom to fit, but not below
 * 0.50.
 */
package com.gallevio.betterbookreader.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class ReaderLayoutTest {
    @Test
    void zoomStaysWithinItsRangeAndTheWindow() {
        ReaderLayout layout = new ReaderLayout();
        layout.changeZoom(5.0F);
        layout.update(854, 480);
        assertEquals(1.35F, layout.getZoom());
        layout.changeZoom(-5.0F);
        layout.update(854, 480);
        assertEquals(0.60F, layout.getZoom());

        layout.resetZoom();
        layout.update(400, 300);
        // At 400x300 the default zoom is lowered to fit the height, to 300 / 306, just under 1.
        assertEquals(300 / 306.0F, layout.getZoom());
        layout.update(100, 100);
        // 100x100 would need less than 0.50, so 0.50 is used. The larger window then gives back
        // the full 1.0.
        assertEquals(0.50F, layout.getZoom());
        layout.update(854, 480);
        assertEquals(1.0F, layout.getZoom());
    }

    @Test
    void mapsScreenPointsToTheCanvas() {
        ReaderLayout layout = new ReaderLayout();
        layout.update(854, 480);
        // At zoom 1 the canvas starts at x 255, and points round down: 254.5 maps to -1. The book
        // covers 255 to 598 across and 127 to 338 down, edges included.
        assertEquals(0, layout.toLocalX(255));
        assertEquals(-1, layout.toLocalX(254.5));
        assertTrue(layout.isInsideBook(255, 127));
        assertFalse(layout.isInsideBook(255, 126));
        assertTrue(layout.isInsideBook(598, 338));
        assertFalse(layout.isInsideBook(599, 338));

        layout.changeZoom(0.20F);
        layout.update(854, 480);
        // Zoom is now 1.2 and the canvas starts at 221, so 121 pixels are 100.8 canvas units,
        // rounded down to 100.
        assertEquals(100, layout.toLocalX(221 + 121));
    }
}
