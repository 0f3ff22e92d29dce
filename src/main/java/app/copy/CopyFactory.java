/*
 * Creates the copies of nodes and edges while a graph is copied, and runs before and after the
 * copy of a graph.
 */
package app.copy;

import java.util.Map;

import app.graph.Edge;
import app.graph.Graph;
import app.graph.Node;

public interface CopyFactory {

    Node copyNode(Graph target, Node node);

    Edge copyEdge(Graph target, Node source, Node targetNode, Edge edge);

    Graph createGraph();

    void preCopyGraphData(Graph source, Graph target);

    /**
     * The first map takes each source node to its copy, the second each source edge to its copy.
     */
    void postCopyGraphData(Graph source, Graph target, Map nodeCopies, Map edgeCopies);
}
