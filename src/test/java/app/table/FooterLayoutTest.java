/*
 * Tests FooterLayout, which lays out a band at the bottom of the printable area of a page tile and
 * draws the footer text inside it. The band is the text height plus 20. The layout helper builds a
 * 300 by 400 paper with a 200 by 300 imageable area at (20, 30) and asks for the band of one tile
 * in a grid of rows and columns.
 */
package app.table;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Paper;

import org.junit.Test;

public class FooterLayoutTest {

    final FooterLayout footer = new FooterLayout();
    final BufferedImage image = new BufferedImage(300, 400, BufferedImage.TYPE_INT_RGB);
    final Graphics2D g = image.createGraphics();

    Rectangle2D.Double layout(int orientation, int rows, int row, int columns, int column) {
        Paper paper = new Paper();
        paper.setSize(300, 400);
        paper.setImageableArea(20, 30, 200, 300);
        PageFormat format = new PageFormat();
        format.setPaper(paper);
        format.setOrientation(orientation);
        return footer.layout(g, format, rows, row, columns, column);
    }

    /**
     * Reads the text layout made by the last layout call, so it must run after layout.
     */
    double band() {
        return footer.textLayout.getBounds().getHeight() + 20;
    }

    @Test
    public void footerBandIsLaidOutAndTextDrawnInIt() {
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 300, 400);
        g.setColor(Color.BLACK);
        footer.setText("Footer");
        Rectangle2D.Double r = layout(PageFormat.PORTRAIT, 1, 0, 1, 0);
        // Single portrait tile: x is the imageable x of 20, the band's bottom is 30 + 300 = 330,
        // and its width is 200.
        assertEquals(new Rectangle2D.Double(20, 330 - band(), 200, band()), r);
        int darkRows = 0;
        for (int y = 0; y < 400; y++) {
            boolean dark = false;
            for (int x = 0; x < 300; x++) {
                dark |= image.getRGB(x, y) != Color.WHITE.getRGB();
            }
            if (dark) {
                // Every drawn row lies more than 9 pixels inside the band's top and bottom edges.
                assertTrue(y > r.y + 9 && y < r.y + r.height - 9);
                darkRows++;
            }
        }
        assertTrue(darkRows > 0);
    }

    @Test
    public void tileShiftsBandByPrintableSizesAndSpansColumns() {
        footer.setText("Footer");
        Rectangle2D.Double r = layout(PageFormat.PORTRAIT, 3, 0, 2, 1);
        // Three rows, tile row 0: the bottom moves down by 2 × 300, giving 930. Two columns, tile
        // column 1: x moves left by 200 to -180 and the width spans 2 × 200 = 400.
        assertEquals(new Rectangle2D.Double(-180, 930 - band(), 400, band()), r);
        r = layout(PageFormat.LANDSCAPE, 3, 0, 1, 0);
        // In landscape, PageFormat gives imageable x = 400 − 330 = 70 and y = 20 with a 300 by 200
        // area, so the bottom is 20 + 200 + 2 × 200 = 620.
        assertEquals(new Rectangle2D.Double(70, 620 - band(), 300, band()), r);
        r = layout(PageFormat.REVERSE_LANDSCAPE, 1, 0, 1, 0);
        // In reverse landscape the imageable x is 30 and the y is 300 − 220 = 80, so the bottom is
        // 80 + 200 = 280.
        assertEquals(new Rectangle2D.Double(30, 280 - band(), 300, band()), r);
    }

    @Test
    public void missingTextGivesZeroBandAndNoLayout() {
        footer.setText("Footer");
        layout(PageFormat.PORTRAIT, 1, 0, 1, 0);
        footer.setText("");
        // Empty or null text gives an empty rectangle and clears the text layout left over from
        // the earlier call.
        assertEquals(new Rectangle2D.Double(), layout(PageFormat.PORTRAIT, 1, 0, 1, 0));
        assertNull(footer.textLayout);
        footer.setText(null);
        assertEquals(new Rectangle2D.Double(), layout(PageFormat.PORTRAIT, 1, 0, 1, 0));
    }
}
