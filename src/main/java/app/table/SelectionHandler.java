/*
 * A box-selection view mode. Pressing the mouse starts a box and registers a MouseReleaseHandler
 * on the view; dragging moves the box's far corner. When the handler reports the release, the
 * nodes whose realizers lie inside the box are selected and the handler is removed.
 */
package app.table;

import java.awt.geom.Rectangle2D;

import app.graph.NodeCursor;

public class SelectionHandler extends MouseAdapterBase {

    private double startX;
    private double startY;
    private double endX;
    private double endY;
    private MouseReleaseHandler releaseHandler;

    public void mousePressed(double x, double y) {
        // One box and handler per drag; a second button pressed during the drag starts neither.
        if (releaseHandler == null) {
            startX = endX = x;
            startY = endY = y;
            releaseHandler = new MouseReleaseHandler(this, this);
            view.addViewMode(releaseHandler);
        }
    }

    public void mouseDragged(double x, double y) {
        endX = x;
        endY = y;
    }

    void setReleased(boolean released) {
        if (released && releaseHandler != null) {
            Rectangle2D.Double box = new Rectangle2D.Double(Math.min(startX, endX), Math.min(startY, endY),
                                                            Math.abs(endX - startX), Math.abs(endY - startY));
            NodeRecord graph = view.getGraph();
            for (NodeCursor nc = graph.nodes(); nc.isValid(); nc.next()) {
                ItemBase item = graph.getRealizer(nc.current());
                if (box.contains(item.getBounds())) {
                    item.setSelected(true);
                }
            }
            view.removeViewMode(releaseHandler);
            releaseHandler = null;
            view.updateView();
        }
    }
}
