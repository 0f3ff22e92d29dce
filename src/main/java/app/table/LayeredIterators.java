/*
 * Supplies graph elements in layer order. A collection pass gathers edges and nodes according to
 * the filter bits, taking nodes from the node hierarchy when the graph has one, and places edges
 * before or after the nodes depending on reverseOrder. It then regroups everything by the layer
 * the LayerManager reports, keeping the collection order inside each layer. The iterate methods
 * wrap the list in an ascending or descending iterator, and add a FilteredIterator when bits in
 * 0x7c are set.
 */
package app.table;

import java.util.ArrayList;
import java.util.Iterator;

import app.graph.Edge;
import app.graph.EdgeCursor;
import app.graph.Graph;
import app.graph.Node;
import app.graph.NodeCursor;
import app.table.hierarchy.NodeHierarchy;

/**
 * Implementation of {@link ItemSource} which uses a
 * {@link LayerManager} to determine the order of the elements.
 */
final class LayeredIterators implements ItemSource {

    private final LayerManager manager;
    /**
     * When set, edges are collected before nodes instead of after them, which flips their order
     * within each layer; it defaults to false.
     */
    boolean reverseOrder;

    /**
     * Constructs a new item source that uses the given layer manager.
     */
    private LayeredIterators(final LayerManager manager) {
        this.manager = manager;
    }

    public Iterator iterateAscending(NodeRecord graph, int filter) {
        ListIterator iter
            = new ListIterator(collectFiltered(graph, filter));

        // 0x7c overlaps both the node mask 0x51 and the edge mask 0x2e, so a kind chosen by the
        // filter can still be narrowed by FilteredIterator; true marks the ascending direction.
        if ((filter & 0x7c) != 0) {
            return new FilteredIterator(graph, iter, filter, true);
        }

        return iter;
    }

    public Iterator iterateDescending(NodeRecord graph, int filter) {
        ArrayListIterator iter
            = new ArrayListIterator(collectFiltered(graph, filter));

        if ((filter & 0x7c) != 0) {
            return new FilteredIterator(graph, iter, filter, false);
        }

        return iter;
    }

    /**
     * Collects the elements of the given graph that the filter asks for.
     */
    private ArrayList collectFiltered(Graph source, 
                                                       int filter) {
        // Nodes are collected when any bit of 0x51 is set, and edges when any bit of 0x2e is set;
        // filter 0x01 yields nodes only, 0x02 edges only and 0x03 both.
        boolean addNodes = (filter & 0x51) != 0;
        boolean addEdges = (filter & 0x2e) != 0;

        return collectElements(source, addNodes, addEdges);
    }

    /**
     * Returns the requested elements of the given graph, sorted by layer.
     */
    private ArrayList collectElements(final Graph source, 
                                                       final boolean addNodes, 
                                                       final boolean addEdges) {
        // Initial capacity is capped at 250; larger graphs grow the list as needed.
        ArrayList result
            = new ArrayList(Math.min(250, source.nodeCount()
                                                      + source.edgeCount()));

        // Adds the cursor elements first if the order is reversed
        if (addEdges && reverseOrder) {
            EdgeCursor edges = source.edges();
            while (edges.isValid()) {
                result.add(edges.current());
                edges.next();
            }
        }

        // Adds the hierarchy elements, or the node cursor elements
        // if the graph has no hierarchy
        if (addNodes) {
            // With a hierarchy, nodes come in the order visitDescendants walks them below the
            // graph's anchor node, gathered by ListCollector; without one, they come in node
            // cursor order.
            NodeHierarchy hierarchy
                = NodeHierarchy.getInstance(source);
            if (hierarchy != null) {
                hierarchy.visitDescendants(hierarchy.getAnchorNode(source), 
                                   new ListCollector(this, result));
            } else {
                NodeCursor nodes = source.nodes();
                while (nodes.isValid()) {
                    result.add(nodes.current());
                    nodes.next();
                }
            }
        }

        // Adds the cursor elements last if the order is not reversed
        if (addEdges && !reverseOrder) {
            EdgeCursor edges = source.edges();
            while (edges.isValid()) {
                result.add(edges.current());
                edges.next();
            }
        }

        // An empty collection gives an empty result, as does a graph that is not a NodeRecord,
        // since layers are looked up through a NodeRecord.
        ArrayList sorted = new ArrayList(result.size());

        // Copies the elements layer by layer
        if (!result.isEmpty() && source instanceof NodeRecord) {
            int i = 0;
            ArrayList[] layers = groupByLayer(result, (NodeRecord) source);

            while (i < layers.length) {
                // Empty layers stay null in the array and are skipped; the result runs from layer
                // 0 upward.
                if (layers[i] != null) {
                    for (int j = 0, n = layers[i].size(); j < n; ++j) {
                        sorted.add(layers[i].get(j));
                    }
                }

                ++i;
            }
        }

        return sorted;
    }

    /**
     * Returns the list entries grouped by their layer.
     */
    private ArrayList[] groupByLayer(final ArrayList result, 
                                          final NodeRecord source) {
        int maxLayer = 0;
        // Starts with 10 layers; a higher layer grows the array to layer + 5, so layer 12 gives 17
        // slots.
        ArrayList[] sortedResult = new ArrayList[10];

        for (int i = 0, n = result.size(); i < n; ++i) {
            Object element = result.get(i);
            int layer;

            // Anything that is not a Node is taken to be an Edge, since collectElements adds only
            // those two kinds.
            if (element instanceof Node) {
                layer = manager.getLayer(source, (Node) element);
            } else {
                layer = manager.getLayer(source, (Edge) element);
            }

            maxLayer = Math.max(layer, maxLayer);

            if (layer >= sortedResult.length) {
                ArrayList[] tmp = new ArrayList[layer + 5];
                System.arraycopy(sortedResult, 0, tmp, 0, sortedResult.length);
                sortedResult = tmp;
            }

            if (sortedResult[layer] == null) {
                // Each layer keeps its elements in collection order, so nodes and edges keep their
                // relative order within a layer.
                sortedResult[layer] = new ArrayList(64);
            }

            sortedResult[layer].add(element);
        }

        // Shrinks array if larger than the maximum layer
        if (maxLayer < sortedResult.length - 1) {
            ArrayList[] tmp = new ArrayList[maxLayer + 1];
            System.arraycopy(sortedResult, 0, tmp, 0, maxLayer + 1);
            sortedResult = tmp;
        }

        return sortedResult;
    }

    LayeredIterators(LayerManager manager, ListCollector collector) {
        this(manager);
    }
}
