/*
 * Walks the edges of a graph in creation order.
 */
package app.graph;

import java.util.List;

public class EdgeCursor {

    private final List edges;
    private int index;

    EdgeCursor(List edges) {
        this.edges = edges;
    }

    public boolean isValid() {
        return index < edges.size();
    }

    public Edge current() {
        return (Edge) edges.get(index);
    }

    public void next() {
        index++;
    }
}
