/*
 * The node realizer component that orders a node's parts.
 */
package app.table;

public interface OrderRealizer {
}
