/*
 * Maps graph elements to values; callers hand one in.
 */
package app.graph;

public interface DataMap {

    Object get(Object key);
}
