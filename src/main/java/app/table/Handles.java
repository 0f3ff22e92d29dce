/*
 * The node realizer component that gives a node's handles.
 */
package app.table;

public interface Handles {
}
