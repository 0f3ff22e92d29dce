/*
 * The context of a layout run (context type 1); its copier keeps the node hierarchy of a copy.
 */
package app.table;

public class LayoutContext extends CellOwner {

    public LayoutContext() {
        copier.setCopyFactory(new TreeMerger(this));
    }

    int getContextType() {
        return 1;
    }
}
