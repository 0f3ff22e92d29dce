/*
 * A directed edge of a graph between a source and a target node; changeEdge on the graph moves
 * its ends.
 */
package app.graph;

public class Edge {

    Node source;
    Node target;

    Edge(Node source, Node target) {
        this.source = source;
        this.target = target;
    }

    public Node getSource() {
        return source;
    }

    public Node getTarget() {
        return target;
    }
}
