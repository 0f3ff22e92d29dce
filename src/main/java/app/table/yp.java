/*
 * The layout handler part of an edge-router configuration.
 */
package app.table;

public interface yp {
}
