/*
 * Walks the nodes of a graph in creation order.
 */
package app.graph;

import java.util.List;

public class NodeCursor {

    private final List nodes;
    private int index;

    NodeCursor(List nodes) {
        this.nodes = nodes;
    }

    public boolean isValid() {
        return index < nodes.size();
    }

    public Node current() {
        return (Node) nodes.get(index);
    }

    public void next() {
        index++;
    }
}
