/*
 * A mouse listener built on a host listener; it only records a release on its selection handler by
 * setting the released flag, and does nothing on mouse enter.
 */
package app.table;

import java.awt.event.MouseEvent;

/**
 * Mouse listener that notifies its selection handler on mouse release.
 */
class MouseReleaseHandler extends MouseAdapterBase {

    private final SelectionHandler owner;

    MouseReleaseHandler(final SelectionHandler owner,
                                    final MouseAdapterBase host) {
        super(host);
        this.owner = owner;
    }

    // implements java.awt.event.MouseListener
    public void mouseReleased(MouseEvent e) {
        owner.setReleased(true);
    }

    public void mouseEntered(MouseEvent e) {
    }
}
