/*
 * Copies the nodes and edges of one graph into another through its copy factory. The default
 * factory makes plain copies and, between two NodeRecords, gives each copied node a copy of the
 * original's realizer.
 */
package app.copy;

import java.util.HashMap;
import java.util.Map;

import app.graph.Edge;
import app.graph.EdgeCursor;
import app.graph.Graph;
import app.graph.Node;
import app.graph.NodeCursor;
import app.table.NodeRecord;

public class GraphCopier {

    private CopyFactory copyFactory = new DefaultCopyFactory();

    public CopyFactory getCopyFactory() {
        return copyFactory;
    }

    public void setCopyFactory(CopyFactory copyFactory) {
        this.copyFactory = copyFactory;
    }

    /**
     * Runs the factory hooks in a fixed order: pre-copy, every node, every edge, then post-copy.
     * Nodes are copied first so that each edge can look up the copies of its ends in nodeCopies.
     * Both maps are keyed by source element and are handed to postCopyGraphData once they are
     * complete.
     */
    public void copy(Graph source, Graph target) {
        Map nodeCopies = new HashMap();
        Map edgeCopies = new HashMap();
        copyFactory.preCopyGraphData(source, target);
        for (NodeCursor nc = source.nodes(); nc.isValid(); nc.next()) {
            nodeCopies.put(nc.current(), copyFactory.copyNode(target, nc.current()));
        }
        for (EdgeCursor ec = source.edges(); ec.isValid(); ec.next()) {
            Edge edge = ec.current();
            // Each edge's ends must be nodes of source, because only those have entries in
            // nodeCopies.
            edgeCopies.put(edge, copyFactory.copyEdge(target, (Node) nodeCopies.get(edge.getSource()),
                                                      (Node) nodeCopies.get(edge.getTarget()), edge));
        }
        copyFactory.postCopyGraphData(source, target, nodeCopies, edgeCopies);
    }

    private static class DefaultCopyFactory implements CopyFactory {

        public Node copyNode(Graph target, Node node) {
            Node copy = target.createNode();
            // The realizer is copied only when both graphs are NodeRecords. createCopy gives the
            // copy its own frame and no node yet.
            if (target instanceof NodeRecord && node.getGraph() instanceof NodeRecord) {
                ((NodeRecord) target).setRealizer(copy, ((NodeRecord) node.getGraph()).getRealizer(node).createCopy());
            }
            return copy;
        }

        public Edge copyEdge(Graph target, Node source, Node targetNode, Edge edge) {
            return target.createEdge(source, targetNode);
        }

        /**
         * Returns a plain Graph, not a NodeRecord.
         */
        public Graph createGraph() {
            return new Graph();
        }

        /**
         * The default factory does nothing before or after the copy.
         */
        public void preCopyGraphData(Graph source, Graph target) {
        }

        public void postCopyGraphData(Graph source, Graph target, Map nodeCopies, Map edgeCopies) {
        }
    }
}
