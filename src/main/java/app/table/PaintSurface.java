/*
 * What shows a graph and can be asked to lay out and repaint; CanvasPane is one.
 */
package app.table;

public interface PaintSurface {

    void invalidate();

    void repaint();
}
