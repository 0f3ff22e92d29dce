/*
 * A zoom tool that fits the view to a box dragged with the mouse. While active it swaps in its own
 * cursor. It widens boxes smaller than 20 screen pixels and measures the zoom and center that
 * fitting the box would give. It then restores the view and applies that zoom through zoomAround
 * and applyZoom, which subclasses can override.
 */
package app.table;

import java.awt.Cursor;
import java.awt.Rectangle;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

/**
 * A tool that zooms the view to an area selected with the mouse.
 */
public class ZoomAreaTool extends ZoomToolBase {

    /**
     * The cursor in place before activation, put back on deactivation.
     */
    private Cursor previousCursor;
    private Cursor zoomCursor = Cursor.getDefaultCursor();
    /**
     * Passed to the view as its centerView flag when the zoom is applied.
     */
    private boolean keepAspect = false;

    private static final long keySeed = KeySource.create(3330959899763094197L, -6647599330036001240L, null).derive(277951925649756L);

    public ZoomAreaTool() {
        super();
        final long key = keySeed ^ 0x6719129C8C3BL;
        setModeName("NAVIGATION_AREAZOOM");
    }

    protected void selectionBoxAction(Rectangle selectionBox,
                                                boolean isMouseDown){}

    public void activate(boolean flag) {
        super.activate(flag);
        if (flag) {
            previousCursor = view.getViewCursor();
            view.setViewCursor(zoomCursor);
            return;
        }
        view.setViewCursor(previousCursor);
    }

    protected void zoomToBox(Rectangle2D.Double geo, boolean onMouseUp) {
        double scale = view.getZoom();

        // Ensures that the minimum size is not lower than 20 pixels
        double minSize = 20 / scale;

        if (geo.width < minSize) {
            // Growing keeps the box centred: a box at x 100 with width 4 at zoom 2 becomes x 97
            // with width 10.
            geo.x += (geo.width - minSize) / 2;
            geo.width = minSize;
        }

        if (geo.height < minSize) {
            geo.y += (geo.height - minSize) / 2;
            geo.height = minSize;
        }

        // Remembers the current center of the view
        Point2D center = view.getCenter();

        // Used as a probe: the fitted zoom and center are read back and the view is then reset, so
        // the visible change happens in zoomAround.
        view.zoomToArea(geo.x, geo.y, geo.width, geo.height);

        // Takes zoom and center of the fitted area, then restores the view
        double fittedZoom = view.getZoom();
        Point2D fittedCenter = view.getCenter();

        view.setZoom(scale);
        view.setCenter(center.getX(), center.getY());

        zoomAround(fittedZoom, fittedCenter);
    }

    protected void zoomAround(double scale, Point2D p) {
        applyZoom(scale, p, isKeepAspect());
    }

    /**
     * Zooms the view to the given scale and point and updates it.
     */
    protected void applyZoom(double scale, Point2D p, boolean centerView) {
        view.zoomTo(scale, p, centerView);
        view.updateView();        
    }

    /**
     * Returns the cursor used for this zoom handler.
     */
    public Cursor getZoomCursor() {
        return zoomCursor;
    }

    /**
     * Sets the cursor to be used for this zoom handler.
     * 
     * @param zoomCursor The cursor to use.
     */
    public void setZoomCursor(Cursor zoomCursor) {
        this.zoomCursor = zoomCursor;
    }

    /**
     * Sets the keepAspect.
     * @param keepAspect The keepAspect to set
     */
    public void setKeepAspect(boolean keepAspect) {
        this.keepAspect = keepAspect;
    }

    /**
     * Returns the keepAspect.
     * @return boolean
     */
    public boolean isKeepAspect() {
        return keepAspect;
    }

}
