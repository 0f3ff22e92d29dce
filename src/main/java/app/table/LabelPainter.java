/*
 * The node realizer component that paints a node's labels.
 */
package app.table;

public interface LabelPainter {
}
