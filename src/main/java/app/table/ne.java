/*
 * The path calculator of an edge-router configuration, one of its two required parts.
 */
package app.table;

public interface ne {
}
