/*
 * An immutable point in world coordinates.
 */
package app.geom;

public class Location {

    public final double x;
    public final double y;

    public Location(double x, double y) {
        this.x = x;
        this.y = y;
    }
}
