/*
 * Base of the node painters. paint runs the full painting of a node and paintSloppy the plain,
 * bounds-only one; both go to the paintNode hook of the subclass. The other hooks read what the
 * painting needs from the node realizer: its selection, fill colors, line color and stroke.
 * They only answer and leave the Graphics2D as it is. Gradients are used unless the Graphics2D's
 * rendering hints ask for speed.
 */
package app.table;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Stroke;

public abstract class AbstractNodePainter implements NodePainter2 {

    public void paint(ItemBase item, Graphics2D g) {
        paintNode(item, g, false);
    }

    public void paintSloppy(ItemBase item, Graphics2D g) {
        paintNode(item, g, true);
    }

    /**
     * Paints the given node; sloppy asks for the plain form only.
     */
    protected abstract void paintNode(ItemBase item, Graphics2D g, boolean sloppy);

    protected boolean isSelected(ItemBase item, Graphics2D g) {
        return item.isSelected();
    }

    /**
     * Whether the node has a fill color for its selection state.
     */
    protected boolean prepareFill(ItemBase item, Graphics2D g) {
        return getFillColor(item, isSelected(item, g)) != null;
    }

    /**
     * Whether the node has both a line color and a stroke for its selection state.
     */
    protected boolean prepareOutline(ItemBase item, Graphics2D g) {
        boolean selected = isSelected(item, g);
        return getLineColor(item, selected) != null && getOutlineStroke(item, selected) != null;
    }

    /**
     * The realizer's colors and stroke; the selection flag is handed on so that a subclass may
     * answer differently for selected nodes.
     */
    protected Color getFillColor(ItemBase item, boolean selected) {
        return item.getFillColor();
    }

    protected Color getSecondFillColor(ItemBase item, boolean selected) {
        return item.getFillColor2();
    }

    protected Color getLineColor(ItemBase item, boolean selected) {
        return item.getLineColor();
    }

    protected Stroke getOutlineStroke(ItemBase item, boolean selected) {
        return item.getLineStroke();
    }

    /**
     * False when the Graphics2D's rendering hint asks for speed, true otherwise.
     */
    protected boolean useGradient(Graphics2D g) {
        return g.getRenderingHint(RenderingHints.KEY_RENDERING) != RenderingHints.VALUE_RENDER_SPEED;
    }
}
