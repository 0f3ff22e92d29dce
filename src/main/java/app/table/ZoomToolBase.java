/*
 * The base of zoom tools: a view mode in which the mouse drags a box. While the button is down the
 * box, in view coordinates, goes to selectionBoxAction; on release the box in world coordinates
 * goes to zoomToBox.
 */
package app.table;

import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

public abstract class ZoomToolBase extends MouseAdapterBase {

    private String modeName;
    private boolean dragging;
    private double startX;
    private double startY;

    public void setModeName(String modeName) {
        this.modeName = modeName;
    }

    public void mousePressed(double x, double y) {
        dragging = true;
        startX = x;
        startY = y;
    }

    public void mouseDragged(double x, double y) {
        if (dragging) {
            selectionBoxAction(toViewBox(box(x, y)), true);
        }
    }

    public void mouseReleased(double x, double y) {
        if (dragging) {
            dragging = false;
            Rectangle2D.Double box = box(x, y);
            selectionBoxAction(toViewBox(box), false);
            zoomToBox(box, true);
        }
    }

    /**
     * Shows the box being dragged, in view coordinates; isMouseDown is false once the button is
     * released.
     */
    protected abstract void selectionBoxAction(Rectangle selectionBox, boolean isMouseDown);

    /**
     * Zooms to the dragged box, given in world coordinates.
     */
    protected abstract void zoomToBox(Rectangle2D.Double box, boolean onMouseUp);

    private Rectangle2D.Double box(double x, double y) {
        return new Rectangle2D.Double(Math.min(startX, x), Math.min(startY, y),
                                      Math.abs(x - startX), Math.abs(y - startY));
    }

    private Rectangle toViewBox(Rectangle2D.Double box) {
        double zoom = view.getZoom();
        return new Rectangle((int) Math.round((box.x - view.toWorldX(0)) * zoom),
                             (int) Math.round((box.y - view.toWorldY(0)) * zoom),
                             (int) Math.round(box.width * zoom),
                             (int) Math.round(box.height * zoom));
    }
}
