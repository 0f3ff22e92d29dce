/*
 * The node realizer component that realizes a node's style.
 */
package app.table;

public interface StyleRealizer {
}
