/*
 * The view's graph: every node has a realizer (a new node gets a GenericNodeRealizer), the graph
 * keeps its node hierarchy, and it knows the surface that currently shows it.
 */
package app.table;

import java.util.HashMap;
import java.util.Map;

import app.graph.Graph;
import app.graph.Node;
import app.table.hierarchy.NodeHierarchy;

public class NodeRecord extends Graph {

    private final Map realizers = new HashMap();
    private final NodeHierarchy hierarchy = new NodeHierarchy(this);
    private PaintSurface currentSurface;

    public Node createNode() {
        Node node = super.createNode();
        setRealizer(node, new GenericNodeRealizer());
        return node;
    }

    public ItemBase getRealizer(Node node) {
        return (ItemBase) realizers.get(node);
    }

    public void setRealizer(Node node, ItemBase realizer) {
        realizer.setNode(node);
        realizers.put(node, realizer);
    }

    public NodeHierarchy getHierarchy() {
        return hierarchy;
    }

    public PaintSurface getCurrentSurface() {
        return currentSurface;
    }

    void setCurrentSurface(PaintSurface surface) {
        this.currentSurface = surface;
    }
}
