/*
 * Gathers the nodes a NodeHierarchy walk visits, in visiting order, into the list that
 * LayeredIterators collects a graph's elements in.
 */
package app.table;

import java.util.ArrayList;

import app.graph.Node;
import app.table.hierarchy.NodeVisitor;

/**
 * Adds each visited node to a list.
 */
final class ListCollector implements NodeVisitor {

    private final ArrayList list;

    /**
     * The item source is the one collecting; the nodes go to the given list.
     */
    ListCollector(LayeredIterators source, ArrayList list) {
        this.list = list;
    }

    public void visit(Node node) {
        list.add(node);
    }
}
