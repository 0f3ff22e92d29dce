/*
 * The parent a NodeCellPainter gives a renderer component while the component paints. It is
 * never shown and never laid out: it has no layout, stays invisible, and neither paints nor
 * passes invalidation up to the canvas it is put into, so parenting a component in the middle of
 * painting does not ask the canvas to lay out or paint again.
 */
package app.table;

import java.awt.Graphics;

import javax.swing.JComponent;

public class RendererWrapper extends JComponent {

    /**
     * Each painter makes its own wrapper.
     */
    public RendererWrapper(NodeCellPainter painter) {
        setLayout(null);
        setVisible(false);
    }

    public void invalidate() {
    }

    public void paint(Graphics g) {
    }

    public void update(Graphics g) {
    }
}
