/*
 * The edge-style handler part of an edge-router configuration.
 */
package app.table;

public interface yv {
}
