/*
 * The base of view modes. A mode listens on its view's canvas component while it is active and
 * turns the view coordinates of each event into world coordinates for the handlers below, which
 * do nothing here. A mode built on a host mode shares the host's view.
 */
package app.table;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

public class MouseAdapterBase extends MouseAdapter {

    CanvasPane view;
    boolean active;

    public MouseAdapterBase() {
    }

    public MouseAdapterBase(MouseAdapterBase host) {
        this.view = host.view;
    }

    public void activate(boolean flag) {
        active = flag;
    }

    public void mousePressed(MouseEvent e) {
        if (active) {
            mousePressed(view.toWorldX(e.getX()), view.toWorldY(e.getY()));
        }
    }

    public void mouseDragged(MouseEvent e) {
        if (active) {
            mouseDragged(view.toWorldX(e.getX()), view.toWorldY(e.getY()));
        }
    }

    public void mouseReleased(MouseEvent e) {
        if (active) {
            mouseReleased(view.toWorldX(e.getX()), view.toWorldY(e.getY()));
        }
    }

    public void mouseMoved(MouseEvent e) {
        if (active) {
            mouseMoved(view.toWorldX(e.getX()), view.toWorldY(e.getY()));
        }
    }

    public void mousePressed(double x, double y) {
    }

    public void mouseDragged(double x, double y) {
    }

    public void mouseReleased(double x, double y) {
    }

    public void mouseMoved(double x, double y) {
    }
}
