/*
 * The node realizer component that adds decorations to a node.
 */
package app.table;

public interface Decorator {
}
