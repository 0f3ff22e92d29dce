/*
 * The timer action of a MouseMoveDelay: it takes the last mouse point, clears it, and hands it to
 * the delay's owner as a hover.
 */
package app.table;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import app.geom.Location;

class MoveDelayAction implements ActionListener {

    private final MouseMoveDelay delay;

    MoveDelayAction(MouseMoveDelay delay) {
        this.delay = delay;
    }

    public void actionPerformed(ActionEvent e) {
        Location point = MouseMoveDelay.getLastPoint(delay);
        MouseMoveDelay.setLastPoint(delay, null);
        MouseMoveDelay.getOwner(delay).hover(point);
    }
}
