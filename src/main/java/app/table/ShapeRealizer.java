/*
 * The node realizer component that realizes a node's shape.
 */
package app.table;

public interface ShapeRealizer {
}
