/*
 * A node of a graph; it knows the graph that created it.
 */
package app.graph;

public class Node {

    private final Graph graph;

    Node(Graph graph) {
        this.graph = graph;
    }

    public Graph getGraph() {
        return graph;
    }
}
