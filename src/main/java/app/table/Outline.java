/*
 * The node realizer component that gives a node's outline.
 */
package app.table;

public interface Outline {
}
