/*
 * The node realizer component that gives a node's shape.
 */
package app.table.shape;

public interface NodeShape {
}
