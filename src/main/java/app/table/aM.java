/*
 * The part an edge-router configuration keeps in its bendHandler field.
 */
package app.table;

public interface aM {
}
