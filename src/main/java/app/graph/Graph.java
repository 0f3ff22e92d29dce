/*
 * A directed graph: nodes and edges in creation order, cursors over them, edge ends that can be
 * changed, and data maps registered under keys.
 */
package app.graph;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.lookup.ModelItem;

public class Graph implements ModelItem {

    /**
     * Both lists keep creation order, and the cursors walk them in that order.
     */
    private final List nodes = new ArrayList();
    private final List edges = new ArrayList();
    private final Map dataMaps = new HashMap();

    public Node createNode() {
        Node node = new Node(this);
        nodes.add(node);
        return node;
    }

    public Edge createEdge(Node source, Node target) {
        Edge edge = new Edge(source, target);
        edges.add(edge);
        return edge;
    }

    public int nodeCount() {
        return nodes.size();
    }

    public int edgeCount() {
        return edges.size();
    }

    /**
     * The cursor reads the live list and stops at its current size, so nodes created during a walk
     * are visited as well.
     */
    public NodeCursor nodes() {
        return new NodeCursor(nodes);
    }

    public EdgeCursor edges() {
        return new EdgeCursor(edges);
    }

    /**
     * Only the ends change; the edge keeps its place in the edge order.
     */
    public void changeEdge(Edge edge, Node source, Node target) {
        edge.source = source;
        edge.target = target;
    }

    /**
     * A second map under the same key replaces the first. getDataMap returns null for a key never
     * added.
     */
    public void addDataMap(Object key, DataMap map) {
        dataMaps.put(key, map);
    }

    public DataMap getDataMap(Object key) {
        return (DataMap) dataMaps.get(key);
    }
}
