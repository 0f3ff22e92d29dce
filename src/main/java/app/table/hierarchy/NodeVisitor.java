/*
 * Receives the nodes that NodeHierarchy.visitDescendants walks, one call per node.
 */
package app.table.hierarchy;

import app.graph.Node;

public interface NodeVisitor {

    void visit(Node node);
}
