/*
 * A one-shot popup listener. When its popup is about to hide, it unregisters itself and removes
 * the canvas's event recorder from the canvas component, as a mouse-motion listener, a mouse
 * listener or both, according to its flags. Cancel and show events are ignored.
 */
package app.table;

import javax.swing.JPopupMenu;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

/**
 * Internal listener that stops recording mouse events once the popup closes.
 */
class PopupRecorder implements PopupMenuListener {

    private final JPopupMenu popup;
    private final boolean recordMotion;
    private final boolean recordMouse;
    private final CanvasPane canvas;

    PopupRecorder(CanvasPane canvas, JPopupMenu popup, 
                                boolean recordMotion, 
                                boolean recordMouse) {
        this.canvas = canvas;
        this.popup = popup;
        this.recordMotion = recordMotion;
        this.recordMouse = recordMouse;
    }

    // implements javax.swing.event.PopupMenuListener
    public void popupMenuCanceled(PopupMenuEvent e) {
    }

    // implements javax.swing.event.PopupMenuListener
    public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
        // Removing itself first makes the cleanup run once per showing of the popup.
        popup.removePopupMenuListener(this);

        // Only the listener types whose flag is set are removed; a recorder registered any other
        // way stays attached.
        if (recordMotion) {
            CanvasPane.canvasOf(canvas).removeMouseMotionListener(CanvasPane.eventRecorderOf(canvas));
        }

        if (recordMouse) {
            CanvasPane.canvasOf(canvas).removeMouseListener(CanvasPane.eventRecorderOf(canvas));
        }
    }

    // implements javax.swing.event.PopupMenuListener
    public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
    }
}
