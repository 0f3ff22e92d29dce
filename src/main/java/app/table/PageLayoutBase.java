/*
 * The base of page decorations such as the footer. For one page tile of a grid of rows by columns
 * a subclass lays out the band of its text in bounds; the text is then drawn in that band, 10
 * units below its top edge and centred across it.
 */
package app.table;

import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.font.TextLayout;
import java.awt.geom.Rectangle2D;
import java.awt.print.PageFormat;

public abstract class PageLayoutBase {

    Rectangle2D.Double bounds = new Rectangle2D.Double();
    String text;
    Font font = new Font("Dialog", Font.PLAIN, 10);
    TextLayout textLayout;
    Page page;

    /**
     * The page being laid out: its graphics and format, and its tile in the grid.
     */
    static class Page {
        Graphics2D graphics;
        PageFormat pageFormat;
        int rows;
        int row;
        int columns;
        int column;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setFont(Font font) {
        this.font = font;
    }

    /**
     * Sets bounds, and textLayout when there is text, for the current page.
     */
    abstract void layout();

    /**
     * Lays out the band for the tile at row and column of a grid of rows by columns, draws the
     * text in it and returns the band.
     */
    public Rectangle2D.Double layout(Graphics2D graphics, PageFormat pageFormat,
                                     int rows, int row, int columns, int column) {
        page = new Page();
        page.graphics = graphics;
        page.pageFormat = pageFormat;
        page.rows = rows;
        page.row = row;
        page.columns = columns;
        page.column = column;
        textLayout = null;
        layout();
        if (textLayout != null) {
            Rectangle2D textBounds = textLayout.getBounds();
            textLayout.draw(graphics,
                            (float) (bounds.x + (bounds.width - textBounds.getWidth()) / 2 - textBounds.getX()),
                            (float) (bounds.y + 10 - textBounds.getY()));
        }
        return bounds;
    }
}
