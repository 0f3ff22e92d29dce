/*
 * The bend handler of an edge-router configuration (its providerHandler), one of its two required parts.
 */
package app.table;

public interface nc {
}
