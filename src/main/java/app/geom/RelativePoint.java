/*
 * A point given relative to a node, as returned by ItemRenderer.startPoint and endPoint.
 */
package app.geom;

public class RelativePoint {
}
