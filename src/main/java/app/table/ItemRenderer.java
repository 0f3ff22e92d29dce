package app.table;

import java.awt.Graphics2D;

import app.geom.RelativePoint;

/**
 * Interface for renderers that paint nodes using multiple methods.
 */
public interface ItemRenderer {

    /**
     * Paints the given node.
     * 
     * @param node Cell, whose state is used for painting.
     * @param pen Graphics object used for painting.
     */
    void paintItem(ItemBase node, Graphics2D pen);

    /**
     * Paints a segment of the given node described by the given values.
     * 
     * @param node Cell, whose state is used for painting.
     * @param pen Graphics object used for painting.
     */
    void paintSegment(ItemBase node, Graphics2D pen, double start, double relArcSize, double end, double relPaintWidth);

    /**
     * Paints a range of the given node described by the given values.
     * 
     * @param node Cell, whose state is used for painting.
     * @param pen Graphics object used for painting.
     */
    void paintRange(ItemBase node, Graphics2D pen, double startWidth, double startPortWidth, double endWidth, double endPortWidth);

    /**
     * Returns the start point for the given node.
     */
    RelativePoint startPoint(ItemBase node);

    /**
     * Returns the end point for the given node.
     */
    RelativePoint endPoint(ItemBase node);
}
