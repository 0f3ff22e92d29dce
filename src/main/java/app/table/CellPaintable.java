/*
 * Paints the plain frame of a node: its bounds filled and outlined.
 */
package app.table;

import java.awt.Graphics2D;

public interface CellPaintable {

    void paintFrame(ItemBase node, Graphics2D g);
}
