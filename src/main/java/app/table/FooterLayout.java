/*
 * Computes the rectangle of the page footer. The footer is a band as high as the footer text plus
 * 20 units, placed along the bottom edge of the printable area, in the coordinates of a page grid
 * of rows by columns. The band is shifted by whole printable heights or widths so that one logical
 * footer lines up with the current tile, and it is stretched across all columns.
 */
package app.table;

import java.awt.font.TextLayout;
import java.awt.geom.Rectangle2D;
import java.awt.print.PageFormat;
import java.awt.print.Paper;

public class FooterLayout extends PageLayoutBase {

    void layout() {
        // Bounds start empty, so a null or empty text leaves a zero rectangle and builds no text
        // layout.
        bounds.setFrame(0.0D, 0.0D, 0.0D, 0.0D);

        if (text != null && !"".equals(text)) {
            textLayout
                = new TextLayout(text,
                                 font,
                                 page.graphics
                                     .getFontRenderContext());

            // Example: text 12 high gives a band 32 high.
            double l = textLayout.getBounds().getHeight() + 20.0;
            Paper paper = page.pageFormat.getPaper();

            // In the landscape cases the paper's x and y swap roles, so imageable width and height
            // trade places.
            if (page.pageFormat.getOrientation() == PageFormat.PORTRAIT) {
                bounds
                    = new Rectangle2D.Double(paper.getImageableX(),
                                             paper.getImageableY()
                                                 + paper.getImageableHeight()
                                                 - l,
                                             paper.getImageableWidth(),
                                             l);
                // Each row below the current one pushes the band down by one printable height.
                // With 3 rows and row 0 it moves down two heights; on the last row it does not
                // move.
                bounds.y += (page.rows - page.row - 1)
                    * paper.getImageableHeight();
            } else if (page.pageFormat.getOrientation() == PageFormat.LANDSCAPE) {
                bounds
                    = new Rectangle2D.Double(paper.getHeight()
                                                 - paper.getImageableY()
                                                 - paper.getImageableHeight(),
                                             paper.getImageableX()
                                                 + paper.getImageableWidth()
                                                 - l,
                                             paper.getImageableHeight(), l);
                bounds.y += (page.rows - page.row - 1)
                    * paper.getImageableWidth();
            } else if (page.pageFormat.getOrientation() == PageFormat.REVERSE_LANDSCAPE) {
                bounds
                    = new Rectangle2D.Double(paper.getImageableY(),
                                             paper.getWidth()
                                                 - paper.getImageableX() - l,
                                             paper.getImageableHeight(), l);
                bounds.y += (page.rows - page.row - 1)
                    * paper.getImageableWidth();
            }
            // Example: with 2 columns, column 1 and width 500, x is reduced by 500 and width
            // becomes 1000, so the band spans both tiles.
            bounds.x -= page.column
                * bounds.width;
            bounds.width *= page.columns;
        }
    }
}
