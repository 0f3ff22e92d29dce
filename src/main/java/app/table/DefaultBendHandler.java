/*
 * The bend handler of the default edge-router configuration and of createDefaultHandlers' map.
 */
package app.table;

public class DefaultBendHandler implements nc {
}
