/*
 * Shows one NodeRecord in an inner canvas component. It keeps a zoom and the world point at the
 * top left corner of the canvas, converts between world and view coordinates, and paints each
 * node's realizer in the ascending order of its LayerManager's item source, with its PaintContext
 * on the Graphics2D. View modes listen on the canvas component. While a popup asks for it, an
 * event recorder keeps the last mouse event on the canvas.
 */
package app.table;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.util.Iterator;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;

import app.graph.Node;

public class CanvasPane extends JPanel implements PaintSurface {

    private final NodeRecord graph;
    private final LayerManager layerManager = new LayerManager();
    private final PaintContext context = new PaintContext(this);
    private double zoom = 1;
    private double originX;
    private double originY;
    MouseEvent lastEvent;

    private final JComponent canvas = new JComponent() {
        protected void paintComponent(Graphics g) {
            paintGraph((Graphics2D) g);
        }
    };

    private final MouseAdapter eventRecorder = new MouseAdapter() {
        public void mousePressed(MouseEvent e) {
            lastEvent = e;
        }

        public void mouseReleased(MouseEvent e) {
            lastEvent = e;
        }

        public void mouseMoved(MouseEvent e) {
            lastEvent = e;
        }

        public void mouseDragged(MouseEvent e) {
            lastEvent = e;
        }
    };

    public CanvasPane(NodeRecord graph) {
        super(new BorderLayout());
        this.graph = graph;
        add(canvas, BorderLayout.CENTER);
        graph.setCurrentSurface(this);
    }

    public NodeRecord getGraph() {
        return graph;
    }

    public LayerManager getLayerManager() {
        return layerManager;
    }

    public JComponent getCanvasComponent() {
        return canvas;
    }

    static Component canvasOf(CanvasPane pane) {
        return pane.canvas;
    }

    static MouseAdapter eventRecorderOf(CanvasPane pane) {
        return pane.eventRecorder;
    }

    public void addViewMode(MouseAdapterBase mode) {
        mode.view = this;
        canvas.addMouseListener(mode);
        canvas.addMouseMotionListener(mode);
        mode.activate(true);
    }

    public void removeViewMode(MouseAdapterBase mode) {
        mode.activate(false);
        canvas.removeMouseListener(mode);
        canvas.removeMouseMotionListener(mode);
    }

    /**
     * Shows the popup on the canvas. The event recorder listens for mouse motion, mouse buttons or
     * both while the popup is shown, as the flags say; a PopupRecorder removes it again.
     */
    public void showPopup(JPopupMenu popup, int x, int y, boolean recordMotion, boolean recordMouse) {
        if (recordMotion) {
            canvas.addMouseMotionListener(eventRecorder);
        }
        if (recordMouse) {
            canvas.addMouseListener(eventRecorder);
        }
        popup.addPopupMenuListener(new PopupRecorder(this, popup, recordMotion, recordMouse));
        popup.show(canvas, x, y);
    }

    public double getZoom() {
        return zoom;
    }

    public void setZoom(double zoom) {
        this.zoom = zoom;
    }

    /**
     * Returns the world point at the centre of the canvas.
     */
    public Point2D getCenter() {
        return new Point2D.Double(toWorldX(canvas.getWidth() / 2.0), toWorldY(canvas.getHeight() / 2.0));
    }

    public void setCenter(double x, double y) {
        originX = x - canvas.getWidth() / (2 * zoom);
        originY = y - canvas.getHeight() / (2 * zoom);
    }

    /**
     * Zooms so that the given world box fills the canvas, centred on it.
     */
    public void zoomToArea(double x, double y, double width, double height) {
        zoom = Math.min(canvas.getWidth() / width, canvas.getHeight() / height);
        setCenter(x + width / 2, y + height / 2);
    }

    /**
     * Sets the zoom and centres the canvas on the given world point; the centerView flag is
     * accepted for callers, the point is centred either way.
     */
    public void zoomTo(double zoom, Point2D center, boolean centerView) {
        this.zoom = zoom;
        setCenter(center.getX(), center.getY());
    }

    public void updateView() {
        canvas.repaint();
    }

    public Cursor getViewCursor() {
        return canvas.getCursor();
    }

    public void setViewCursor(Cursor cursor) {
        canvas.setCursor(cursor);
    }

    public double toWorldX(double viewX) {
        return originX + viewX / zoom;
    }

    public double toWorldY(double viewY) {
        return originY + viewY / zoom;
    }

    private void paintGraph(Graphics2D g) {
        Graphics2D g2 = (Graphics2D) g.create();
        PaintContext previous = PaintContext.current;
        PaintContext.current = context;
        try {
            g2.scale(zoom, zoom);
            g2.translate(-originX, -originY);
            g2.setRenderingHint(PaintContext.KEY, context);
            Iterator it = layerManager.getItemSource().iterateAscending(graph, 0x01);
            while (it.hasNext()) {
                graph.getRealizer((Node) it.next()).paint(g2);
            }
        } finally {
            PaintContext.current = previous;
            g2.dispose();
        }
    }
}
