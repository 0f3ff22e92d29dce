/*
 * The node realizer component that gives a node's values.
 */
package app.table;

public interface ValueSource {
}
