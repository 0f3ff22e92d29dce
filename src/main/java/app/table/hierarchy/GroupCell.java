/*
 * The realizer of a group node; a group can be collapsed or expanded.
 */
package app.table.hierarchy;

import app.table.GenericNodeRealizer;

public class GroupCell extends GenericNodeRealizer {

    private boolean collapsed;

    public boolean isCollapsed() {
        return collapsed;
    }

    public void setCollapsed(boolean collapsed) {
        this.collapsed = collapsed;
    }
}
