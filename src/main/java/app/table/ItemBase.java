/*
 * The realizer of a node: its frame, fill colors, line color and stroke, selection and
 * visibility, and the node it stands for. Painting is left to subclasses; repaint reaches the
 * surface that shows the node's graph.
 */
package app.table;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Stroke;
import java.awt.geom.Rectangle2D;

import app.graph.Node;

public abstract class ItemBase implements Cloneable {

    /**
     * Painters read these static flags to run extra painting branches; both stay false.
     */
    public static boolean fallThrough;
    public static boolean debugFlag;

    private Rectangle2D.Double frame = new Rectangle2D.Double(0, 0, 30, 30);
    private Color fillColor = new Color(204, 204, 255);
    private Color fillColor2;
    private Color lineColor = Color.BLACK;
    private Stroke lineStroke = new BasicStroke(1f);
    private boolean selected;
    private boolean visible = true;
    private Node node;

    public abstract void paint(Graphics2D g);

    public double getX() {
        return frame.x;
    }

    public double getY() {
        return frame.y;
    }

    public double getWidth() {
        return frame.width;
    }

    public double getHeight() {
        return frame.height;
    }

    public Rectangle2D.Double getBounds() {
        return new Rectangle2D.Double(frame.x, frame.y, frame.width, frame.height);
    }

    public void setFrame(Rectangle2D r) {
        frame.setRect(r);
    }

    public Color getFillColor() {
        return fillColor;
    }

    public void setFillColor(Color fillColor) {
        this.fillColor = fillColor;
    }

    public Color getFillColor2() {
        return fillColor2;
    }

    public void setFillColor2(Color fillColor2) {
        this.fillColor2 = fillColor2;
    }

    public Color getLineColor() {
        return lineColor;
    }

    public void setLineColor(Color lineColor) {
        this.lineColor = lineColor;
    }

    public Stroke getLineStroke() {
        return lineStroke;
    }

    public void setLineStroke(Stroke lineStroke) {
        this.lineStroke = lineStroke;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isHidden() {
        return !visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public Node getNode() {
        return node;
    }

    void setNode(Node node) {
        this.node = node;
    }

    /**
     * Returns a realizer like this one, with its own frame and no node yet.
     */
    public ItemBase createCopy() {
        try {
            ItemBase copy = (ItemBase) clone();
            copy.frame = getBounds();
            copy.node = null;
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e.getMessage());
        }
    }

    /**
     * Asks the surface that currently shows the node's graph to repaint; without one nothing
     * happens.
     */
    public void repaint() {
        PaintSurface surface = surfaceOf(this);
        if (surface != null) {
            surface.repaint();
        }
    }

    static PaintSurface surfaceOf(ItemBase item) {
        return item.node == null ? null : ((NodeRecord) item.node.getGraph()).getCurrentSurface();
    }
}
