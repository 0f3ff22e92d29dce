/*
 * The node hierarchy of one NodeRecord: the parent of each node, the kind of each node (normal,
 * group or folder) and, for inter edges, the real end nodes they stand for. A node without a
 * parent lies at the top level, which the anchor node, null, stands for. visitDescendants walks
 * the nodes below a node depth first: each node is followed by its own descendants before its
 * next sibling, and siblings come in the graph's creation order.
 */
package app.table.hierarchy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.graph.Edge;
import app.graph.Graph;
import app.graph.Node;
import app.graph.NodeCursor;
import app.table.NodeRecord;

/**
 * Parent links, node kinds and inter edge ends of a graph.
 */
public class NodeHierarchy {

    private static final Object GROUP = "group";
    private static final Object FOLDER = "folder";

    private final NodeRecord graph;
    private final Map parents = new HashMap();
    /** Group and folder nodes; a node that is in neither is normal. */
    private final Map kinds = new HashMap();
    /** The real source and target of each inter edge. */
    private final Map realEnds = new HashMap();

    public NodeHierarchy(NodeRecord graph) {
        this.graph = graph;
    }

    /**
     * Returns the hierarchy of the given graph, or null when it is a plain graph.
     */
    public static NodeHierarchy getInstance(Graph graph) {
        return graph instanceof NodeRecord ? ((NodeRecord) graph).getHierarchy() : null;
    }

    /**
     * Returns the node that stands for the top level of the given graph: null.
     */
    public Node getAnchorNode(Graph graph) {
        return null;
    }

    public Node getParentNode(Node node) {
        return (Node) parents.get(node);
    }

    /**
     * Moves the node below the given parent, or to the top level for null.
     */
    public void setParentNode(Node node, Node parent) {
        parents.put(node, parent);
    }

    public boolean isNormalNode(Node node) {
        return kinds.get(node) == null;
    }

    public boolean isFolderNode(Node node) {
        return kinds.get(node) == FOLDER;
    }

    public void convertToGroupNode(Node node) {
        kinds.put(node, GROUP);
    }

    public void convertToFolderNode(Node node) {
        kinds.put(node, FOLDER);
    }

    public void convertFolderToGroupNode(Node node) {
        kinds.put(node, GROUP);
    }

    public boolean isInterEdge(Edge edge) {
        return realEnds.containsKey(edge);
    }

    /**
     * Makes the edge an inter edge that stands for an edge between the given real end nodes.
     */
    public void setRealEnds(Edge edge, Node realSource, Node realTarget) {
        realEnds.put(edge, new Node[] {realSource, realTarget});
    }

    /**
     * Returns the real source of an inter edge, or the source of any other edge.
     */
    public Node getRealSource(Edge edge) {
        Node[] ends = (Node[]) realEnds.get(edge);
        return ends == null ? edge.getSource() : ends[0];
    }

    /**
     * Returns the real target of an inter edge, or the target of any other edge.
     */
    public Node getRealTarget(Edge edge) {
        Node[] ends = (Node[]) realEnds.get(edge);
        return ends == null ? edge.getTarget() : ends[1];
    }

    /**
     * Hands every node below the given one (all nodes for the anchor node) to the visitor, depth
     * first. The node itself is not visited.
     */
    public void visitDescendants(Node node, NodeVisitor visitor) {
        // Children lists in creation order, keyed by parent; top-level nodes are under null.
        Map children = new HashMap();
        for (NodeCursor nc = graph.nodes(); nc.isValid(); nc.next()) {
            Object parent = parents.get(nc.current());
            ArrayList list = (ArrayList) children.get(parent);
            if (list == null) {
                list = new ArrayList();
                children.put(parent, list);
            }
            list.add(nc.current());
        }
        visitChildren(node, children, visitor);
    }

    private static void visitChildren(Node parent, Map children, NodeVisitor visitor) {
        ArrayList list = (ArrayList) children.get(parent);
        if (list == null) {
            return;
        }
        for (int i = 0, n = list.size(); i < n; ++i) {
            Node child = (Node) list.get(i);
            visitor.visit(child);
            visitChildren(child, children, visitor);
        }
    }
}
