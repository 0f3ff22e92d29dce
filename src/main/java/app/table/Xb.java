/*
 * The hit-test handler part of an edge-router configuration.
 */
package app.table;

public interface Xb {
}
