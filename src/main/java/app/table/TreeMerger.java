/*
 * Wraps another copy factory and, once it has copied a graph, rebuilds the node hierarchy in the
 * target. Every copy callback is forwarded unchanged. Only postCopyGraphData adds work: it reads
 * parent links from the source NodeHierarchy and writes them into the target's, turns copied
 * parents into group nodes with a fresh cell from the owning context, and moves copied inter edges
 * onto the nearest copied ancestors of their real ends. unwrapLink is a separate static helper
 * that activates the first item of a grouped cell and expands group cells.
 */
package app.table;

import java.util.Iterator;
import java.util.Map;

import app.copy.CopyFactory;
import app.graph.Edge;
import app.graph.Graph;
import app.graph.Node;
import app.table.hierarchy.GroupCell;
import app.table.hierarchy.NodeHierarchy;

/**
 * A copy factory that delegates the copying and afterwards restores the
 * node hierarchy of the copied elements in the target graph.
 */
final class TreeMerger implements CopyFactory {
    /**
     * Decides in createParentCell which context type creates parent cells; both package
     * constructors pass their context here.
     */
    private final CellOwner owner;
    /**
     * Does the actual copying. It is taken from the context's copier at construction, so a later
     * change of the copier's factory is not seen here.
     */
    private final CopyFactory delegate;

    TreeMerger(LayoutContext context) {
        this(context, context.copier.getCopyFactory());
    }

    TreeMerger(ViewContext context) {
        this(context, context.copier.getCopyFactory());
    }

    private TreeMerger(CellOwner owner, CopyFactory delegate) {
        this.owner = owner;
        this.delegate = delegate;
    }

    public Node copyNode(Graph target, Node node) {
        return this.delegate.copyNode(target, node);
    }

    public Edge copyEdge(Graph target, Node source, Node targetNode, Edge edge) {
        return this.delegate.copyEdge(target, source, targetNode, edge);
    }

    public Graph createGraph() {
        return this.delegate.createGraph();
    }

    public void preCopyGraphData(Graph source, Graph target) {
        this.delegate.preCopyGraphData(source, target);
    }

    /**
     * Lets the delegate finish the copy, then places each copied node below
     * the copy of its former parent and reconnects copied inter edges to the
     * nearest copied ancestors of their real end nodes.
     *
     * The first map holds the node copies, the second one the edge copies.
     */
    public void postCopyGraphData(Graph source,
                                  Graph target,
                                  Map nodeCopies,
                                  Map edgeCopies) {
        // Runs first so that both copy maps are complete before the hierarchy is rebuilt from
        // them.
        this.delegate.postCopyGraphData(source, target, nodeCopies, edgeCopies);

        NodeHierarchy sourceHierarchy = ((NodeRecord) source).getHierarchy();
        NodeHierarchy targetHierarchy = ((NodeRecord) target).getHierarchy();
        NodeRecord targetRecord = (NodeRecord) target;

        // re-parent the copied nodes
        Iterator iter = nodeCopies.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();
            Node oldNode = (Node) entry.getKey();
            Node newNode = (Node) entry.getValue();

            // find old and new parent nodes
            Node oldParent = sourceHierarchy.getParentNode(oldNode);
            // A node without a parent in the source gets no parent in the target.
            if (oldParent == null) {
                continue;
            }
            Node newParent = (Node) nodeCopies.get(oldParent);
            // If the parent was not copied, the child copy is left where the delegate placed it.
            if (newParent == null) {
                continue;
            }

            // turn the new parent into a group node if it is none yet
            boolean resetParent = false;
            // Normal and folder parents are converted to groups before the child is attached
            // below; a parent that is neither is left as it is.
            if (targetHierarchy.isNormalNode(newParent)) {
                targetHierarchy.convertToGroupNode(newParent);
                resetParent = true;
            } else if (targetHierarchy.isFolderNode(newParent)) {
                targetHierarchy.convertFolderToGroupNode(newParent);
                resetParent = true;
            }

            if (resetParent) {
                // give the new parent a matching cell
                ItemBase newCell = createParentCell(oldParent, newParent);
                if (newCell != null && newCell != targetRecord.getRealizer(newParent)) {
                    targetRecord.setRealizer(newParent, newCell);
                }
            }

            // Runs for every copied child. A parent that was converted for an earlier child is no
            // longer normal or folder, so it is converted only once.
            targetHierarchy.setParentNode(newNode, newParent);
        }

        // reconnect the copied inter edges
        iter = edgeCopies.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();
            Edge oldEdge = (Edge) entry.getKey();
            Edge newEdge = (Edge) entry.getValue();
            // Only edges that were inter edges in the source are moved; all other copies keep the
            // ends the delegate gave them.
            if (!sourceHierarchy.isInterEdge(oldEdge)) {
                continue;
            }

            boolean endsMoved = false;

            // find new edge, start
            Node newSource = newEdge.getSource();
            // Walks upward from the real source until it finds a node that was copied, so the edge
            // attaches to the innermost copied ancestor. Example: a real source A inside group G,
            // with only G copied, makes the copy of G the new source. If no ancestor was copied,
            // the delegate's source is kept.
            Node node = sourceHierarchy.getRealSource(oldEdge);
            while (node != null) {
                Node copy = (Node) nodeCopies.get(node);
                if (copy != null) {
                    if (newSource != copy) {
                        newSource = copy;
                        endsMoved = true;
                    }
                    break;
                }
                node = sourceHierarchy.getParentNode(node);
            }

            // find new edge, end
            Node newTarget = newEdge.getTarget();
            // Same upward search, for the target end.
            node = sourceHierarchy.getRealTarget(oldEdge);
            while (node != null) {
                Node copy = (Node) nodeCopies.get(node);
                if (copy != null) {
                    if (newTarget != copy) {
                        newTarget = copy;
                        endsMoved = true;
                    }
                    break;
                }
                node = sourceHierarchy.getParentNode(node);
            }

            // changeEdge runs only when at least one end actually moved.
            if (endsMoved) {
                target.changeEdge(newEdge, newSource, newTarget);
            }
        }
    }

    private ItemBase createParentCell(Node oldParent, Node newParent) {
        // Both context types offer createParentCell with the same arguments: the source parent and
        // the target node that has just become a group.
        if (1 == owner.getContextType()) {
            return ((LayoutContext) owner).createParentCell(oldParent, newParent);
        } else {
            return ((ViewContext) owner).createParentCell(oldParent, newParent);
        }
    }

    /**
     * Activates the first item of a grouped cell of the given node and
     * expands group cells.
     */
    static ItemBase unwrapLink(Node sourceNode, Node node) {
        // Reads the cell from the node's own graph, which must be a NodeRecord.
        ItemBase cell = ((NodeRecord) node.getGraph()).getRealizer(node);
        if (cell instanceof ItemGroup) {
            final ItemGroup group = (ItemGroup) cell;
            // Item 0 takes the group's current frame before it is made active, so switching does
            // not move or resize the visible cell. The group itself is returned, not the item.
            final ItemBase first = group.getItem(0);
            first.setFrame(group.getBounds());
            group.setActiveItem(first);
            if (first instanceof GroupCell) {
                ((GroupCell) first).setCollapsed(false);
            }
            return cell;
        }
        // A plain GroupCell is only expanded; any other cell is returned unchanged.
        if (cell instanceof GroupCell) {
            ((GroupCell) cell).setCollapsed(false);
        }
        return cell;
    }
}
