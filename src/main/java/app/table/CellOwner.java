/*
 * A context that owns cells: it copies graphs through its copier, tells its context type, gives
 * the hover delay and handles a hover, and makes the group cell for a node that has become a
 * parent in a copy.
 */
package app.table;

import app.copy.GraphCopier;
import app.geom.Location;
import app.graph.Node;
import app.table.hierarchy.GroupCell;

public abstract class CellOwner {

    public final GraphCopier copier = new GraphCopier();

    abstract int getContextType();

    int getHoverDelay() {
        return 500;
    }

    /**
     * Called when the mouse has rested at the given world point; a context without a view does
     * nothing.
     */
    void hover(Location point) {
    }

    /**
     * Returns a new group cell with the frame of the old parent's realizer.
     */
    ItemBase createParentCell(Node oldParent, Node newParent) {
        GroupCell cell = new GroupCell();
        cell.setFrame(((NodeRecord) oldParent.getGraph()).getRealizer(oldParent).getBounds());
        return cell;
    }
}
