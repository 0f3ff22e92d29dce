/*
 * The node realizer component that paints arrows at a node.
 */
package app.table;

public interface ArrowPainter {
}
