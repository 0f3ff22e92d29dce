/*
 * Delays hover handling. Every mouse move stores its position and restarts a one-shot timer, so
 * the timer's MoveDelayAction fires only once the mouse has rested for the owner's hover delay.
 * The static accessors let that action read and reset the last point and reach the owner.
 */
package app.table;

import app.geom.Location;

import javax.swing.Timer;

/**
 * Listener that remembers the last mouse position and restarts a one-shot
 * timer on every mouse move.
 */
class MouseMoveDelay extends MouseAdapterBase {

    private final Timer timer;

    private Location lastPoint;

    private final CellOwner owner;

    /**
     * Constructs a listener that uses the delay of the given owner.
     */
    MouseMoveDelay(final CellOwner owner) {
        this.owner = owner;
        // The delay is read once, here; later changes to the owner's hover delay do not affect
        // this timer.
        timer = new Timer(this.owner.getHoverDelay(), new MoveDelayAction(this));
        timer.setRepeats(false);
    }

    public void mouseMoved(double x, double y) {
        super.mouseMoved(x, y);
        lastPoint = new Location(x, y);
        // Restarting drops any pending fire; with a 500 ms delay, for example, moves every 100 ms
        // keep postponing it.
        timer.restart();
    }

    static Location getLastPoint(MouseMoveDelay delay) {
        return delay.lastPoint;
    }

    static CellOwner getOwner(MouseMoveDelay delay) {
        return delay.owner;
    }

    static Location setLastPoint(MouseMoveDelay delay, Location point) {
        delay.lastPoint = point;
        return point;
    }
}
