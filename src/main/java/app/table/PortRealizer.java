/*
 * The node realizer component that realizes a node's ports.
 */
package app.table;

public interface PortRealizer {
}
