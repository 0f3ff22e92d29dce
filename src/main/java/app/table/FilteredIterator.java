/*
 * Narrows an iteration of layer-sorted graph elements by the filter bits in 0x7c. The one state an
 * item has is selection, and only node realizers have it. So the rule is: when the filter holds a
 * node bit inside 0x7c (0x10 or 0x40, the part of the node mask 0x51 that lies in 0x7c), only nodes
 * whose realizer is selected pass; otherwise every node passes. Edges have no realizer and no
 * selection, so the edge bits inside 0x7c (0x04, 0x08, 0x20) narrow nothing and every edge passes.
 * Filter 0x12, for example, gives the selected nodes and all edges. The wrapped iterator already
 * runs in the direction the ascending flag names, so the order is kept as it comes.
 */
package app.table;

import java.util.Iterator;
import java.util.NoSuchElementException;

import app.graph.Node;

/**
 * Hands out the elements of another iterator that pass the filter.
 */
final class FilteredIterator implements Iterator {

    private final NodeRecord graph;
    private final Iterator source;
    private final boolean selectedNodesOnly;

    private boolean nextReady;
    private Object nextValue;

    FilteredIterator(NodeRecord graph, Iterator source, int filter, boolean ascending) {
        this.graph = graph;
        this.source = source;
        this.selectedNodesOnly = (filter & 0x50) != 0;
    }

    public boolean hasNext() {
        // Repeated calls consume nothing; only next clears the ready flag.
        while (!nextReady && source.hasNext()) {
            Object item = source.next();
            if (!(item instanceof Node) || !selectedNodesOnly
                || graph.getRealizer((Node) item).isSelected()) {
                nextValue = item;
                nextReady = true;
            }
        }
        return nextReady;
    }

    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        nextReady = false;
        return nextValue;
    }
}
