/*
 * The node realizer component that holds a node's constraints.
 */
package app.table;

public interface ConstraintRealizer {
}
