/*
 * Iterates the elements of a graph that a filter asks for, in ascending or descending order.
 */
package app.table;

import java.util.Iterator;

public interface ItemSource {

    Iterator iterateAscending(NodeRecord graph, int filter);

    Iterator iterateDescending(NodeRecord graph, int filter);
}
