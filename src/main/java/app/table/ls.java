/*
 * The shadow handler part of an edge-router configuration.
 */
package app.table;

public interface ls {
}
