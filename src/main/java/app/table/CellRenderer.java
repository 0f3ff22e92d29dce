/*
 * Gives the Swing component that shows a node on a canvas, for the style kept for the node and
 * its selection state; NodeCellPainter paints that component into the node's bounds.
 */
package app.table;

import java.awt.Component;

public interface CellRenderer {

    Component getNodeCellRendererComponent(CanvasPane canvas, ItemBase node, Object style, boolean selected);
}
