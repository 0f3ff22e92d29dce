/*
 * Paints a node realizer; the node painter of a NodeRealizerConfiguration.
 */
package app.table;

import java.awt.Graphics2D;

public interface NodePainter2 {

    void paint(ItemBase item, Graphics2D g);
}
