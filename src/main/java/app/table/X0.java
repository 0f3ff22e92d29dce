/*
 * The edge-label handler part of an edge-router configuration.
 */
package app.table;

public interface X0 {
}
