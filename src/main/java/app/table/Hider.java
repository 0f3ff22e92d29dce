/*
 * The node realizer component that decides whether a node is hidden.
 */
package app.table;

public interface Hider {
}
