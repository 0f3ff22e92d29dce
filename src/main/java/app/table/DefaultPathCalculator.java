/*
 * The path calculator of the default edge-router configuration and of createDefaultHandlers' map.
 */
package app.table;

public class DefaultPathCalculator implements ne {
}
