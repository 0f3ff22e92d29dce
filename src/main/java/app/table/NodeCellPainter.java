/*
 * Paints graph nodes by borrowing a Swing component from a CellRenderer, passing it the node's
 * entry in the style map, and drawing that component into the node's bounds. paintNode finds a
 * CanvasPane from the paint context or from the node's graph. It then parents the component for
 * the moment through a shared wrapper inside the canvas component, and turns off double buffering
 * on the component tree while painting, restoring it afterwards. When there is no canvas or no
 * JComponent, or when only custom painting is asked for, paintFrame draws a filled and outlined
 * rectangle instead.
 */
package app.table;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics2D;

import javax.swing.JComponent;

import app.graph.DataMap;
import app.graph.NodeHandler;

/**
 * A node painter that paints nodes with components of a {@link CellRenderer}
 * and values taken from a node style map.
 */
public class NodeCellPainter extends AbstractNodePainter
                                    implements CellPaintable {

    /**
     * Default instance
     */
    public static final NodeHandler DEFAULT_PAINTER;

    /**
     * Looked up with the graph node behind each cell; the value found is handed to the renderer as
     * it is.
     */
    private DataMap nodeStyles;

    private CellRenderer cellRenderer;

    /**
     * One wrapper per painter, shared by all paint calls; paintNode holds the painter's lock while
     * the wrapper is in use.
     */
    private final JComponent wrapper = new RendererWrapper(this);

    private static final long keySeed = KeySource.create(-7512045561981838736L, -7399289232311316458L, null).derive(273581524106492L);

    static {
        DEFAULT_PAINTER = new DefaultNodeHandler();
    }

    /**
     * Creates a node cell painter based on the given {@link CellRenderer}
     * and node style map.
     */
    public NodeCellPainter(CellRenderer renderer, DataMap provider) {
        this.cellRenderer = renderer;
        this.nodeStyles = provider;
    }

    /**
     * Returns the given cell renderer.
     */
    public CellRenderer getCellRenderer() {
        return cellRenderer;
    }

    /**
     * Returns the given node style map.
     */
    public DataMap getStyles() {
        return nodeStyles;
    }

    // Paints the bounds of the given node as a filled and outlined rectangle.
    public void paintFrame(ItemBase node, Graphics2D g) {
        // The selection state picks the fill and line colors. A null color skips that step, so
        // either part may be left out.
        boolean sel = isSelected(node, g);
        Color fill = getFillColor(node, sel);

        if (fill != null) {
            g.setColor(fill);
            // Coordinates are truncated to int, so a node at 10.7 with width 20.9 is filled from
            // 10 across 20 pixels.
            g.fillRect((int) node.getX(),
                                (int) node.getY(),
                                (int) node.getWidth(),
                                (int) node.getHeight());
        }

        Color stroke = getLineColor(node, sel);
        if (stroke != null) {
            g.setColor(stroke);
            g.drawRect((int) node.getX(),
                                (int) node.getY(),
                                (int) node.getWidth(),
                                (int) node.getHeight());
        }
    }

    /**
     * Returns a customized component for the given node.
     * 
     * @param canvas The canvas the node is painted on.
     * @param node The node to create the component for.
     * @param sel Selection state of the renderer.
     */
    protected Component createComponent(final CanvasPane canvas, 
                                              ItemBase node, 
                                              boolean sel) {
        // The style map is keyed by the graph node, not by the cell.
        return 
            cellRenderer
                .getNodeCellRendererComponent(canvas, 
                                              node, 
                                              nodeStyles.get(node.getNode()), 
                                              sel);
    }

    // Paints the renderer component of the node when a canvas can be found
    // for the graphics or the node's graph, and the plain frame otherwise.
    protected void paintNode(ItemBase item, 
                                              Graphics2D g, 
                                              boolean customOnly) {
        if (!customOnly) {
            // Nodes less than one unit wide or high are not painted at all, not even as a frame.
            if (item.getHeight() < 1 ||
                                    item.getWidth() < 1) {
                return;
            }

            CanvasPane canvas = null;

            // A host from the paint context takes precedence over the graph's current surface;
            // without either of them, the frame is painted.
            PaintContext ctx = PaintContext.fromGraphics(g);
            PaintSurface host;
            if (ctx != null) {
                host = ctx.getHost();
            } else if (item.getNode() != null && item.getNode().getGraph() != null) {
                host = ((NodeRecord) item.getNode().getGraph()).getCurrentSurface();
            } else {
                host = null;
            }

            Container container = null;
            if (host != null && host instanceof CanvasPane) {
                container = ((CanvasPane) host).getCanvasComponent();
                canvas = (CanvasPane) host;
            }
        
            if (canvas != null) {
                // Locking on the painter keeps two paints from adding the shared wrapper or
                // switching buffering flags at the same time.
                synchronized (this) {
                    Component comp = 
                        createComponent(canvas, 
                                        item, isSelected(item, g));
                
                    if (comp != null && comp instanceof JComponent) {
                        double x = item.getX();
                        double y = item.getY();
                    
                        JComponent jcomp = (JComponent) comp;
                        // Turns off double buffering so the component paints directly into g
                        // instead of into an offscreen buffer.
                        disableDoubleBuffering(jcomp);
        
                        // the wrapper parents the component while it paints
                        container.add(wrapper);
                        wrapper.add(jcomp);
        
                        // Translating to the node's corner lets the component paint from 0,0, with
                        // the node's size as its bounds.
                        g.translate(x, y);
                        try {
                            jcomp.setBounds(0, 0, (int) item.getWidth(), 
                                                       (int) item.getHeight());
                            jcomp.validate();
                            jcomp.paint(g);
                        } finally {
                            // The finally block undoes the translation, detaches the wrapper and
                            // the component, and restores buffering even when painting throws.
                            g.translate(-x, -y);
        
                            container.remove(wrapper);
                            wrapper.remove(jcomp);

                            restoreDoubleBuffering(jcomp);
                        }
                    } else {
                        paintFrame(item, g);
                    }
                    return;
                }
            }

            paintFrame(item, g);
            return;
        }

        paintFrame(item, g);
    }

    /**
     * Sets the double buffered flag to false for the given component and
     * all its inner components.
     */
    private void disableDoubleBuffering(JComponent component) {
        final long key = keySeed ^ 0x68208D0900ACL;
        // Only components that were double buffered get the marker, so restoreDoubleBuffering
        // later turns buffering back on for exactly those.
        if (component.isDoubleBuffered()) {
            component.putClientProperty("NodeCellRendererPainter.WAS_DOUBLE_BUFFERED", 
                                   Boolean.TRUE);
            component.setDoubleBuffered(false);
        }

        // Children are visited from the last index down; every nested JComponent is handled, and
        // other AWT components are passed over.
        int k = component.getComponentCount() - 1;
        
        while (k >= 0) {
            Component comp = component.getComponent(k);
            if (comp instanceof JComponent) {
                disableDoubleBuffering((JComponent) comp);
            }

            --k;
        }
    }

    /**
     * Restores the double buffered flag to true for the given component and
     * all inner components if they were set to false by
     * {@link #disableDoubleBuffering(JComponent)} before.
     */
    private void restoreDoubleBuffering(JComponent component) {
        final long key = keySeed ^ 0xCC64D486BBL;
        // The marker is cleared after use, so a second restore changes nothing.
        if (component.getClientProperty("NodeCellRendererPainter.WAS_DOUBLE_BUFFERED") == Boolean.TRUE) {
            component.setDoubleBuffered(true);
            component.putClientProperty("NodeCellRendererPainter.WAS_DOUBLE_BUFFERED", 
                                   null);
        }

        int k = component.getComponentCount() - 1;
        
        while (k >= 0) {
            Component comp = component.getComponent(k);
            if (comp instanceof JComponent) {
                restoreDoubleBuffering((JComponent) comp);
            }

            --k;
        }
    }
}
