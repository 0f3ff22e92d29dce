/*
 * Drives a CanvasPane's view modes, key binding, tooltips and popups headlessly by feeding
 * synthetic mouse and key events to its canvas component. The helpers build the input: mouse and
 * drag dispatch events to the canvas, press runs the action bound to a key, release calls the key
 * listeners directly, and node places a 30x30 node with its own tooltip on a layer. The tests then
 * check zoom and centre after a box drag, which listeners stay registered as modes start and end,
 * box selection, and when a popup's event recorder is detached.
 */
package app.table;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.event.*;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import javax.swing.*;

import org.junit.Test;

import app.graph.Node;

public class ViewModesTest {

    final NodeRecord graph = new NodeRecord();
    final CanvasPane pane = new CanvasPane(graph);
    final JComponent canvas = pane.getCanvasComponent();
    {
        // The 400x200 size fixes the fit ratios. A 100x50 box gives zoom 400/100 = 200/50 = 4, and
        // a 10x10 box gives min(40, 20) = 20.
        canvas.setSize(400, 200);
    }

    void mouse(int id, int x, int y) {
        mouse(id, x, y, MouseEvent.BUTTON1);
    }

    void mouse(int id, int x, int y, int button) {
        // The modifier mask comes from the button, so a BUTTON3 press carries the right-button
        // mask; every event has click count 1.
        canvas.dispatchEvent(new MouseEvent(canvas, id, 0, InputEvent.getMaskForButton(button), x, y, 1, false, button));
    }

    void drag(int x0, int y0, int x1, int y1) {
        mouse(MouseEvent.MOUSE_PRESSED, x0, y0);
        mouse(MouseEvent.MOUSE_DRAGGED, x1, y1);
        mouse(MouseEvent.MOUSE_RELEASED, x1, y1);
    }

    // Headless, key events reach neither bindings nor listeners through dispatchEvent: a press
    // runs the action the input map binds to the key, a release goes to the key listeners.
    void press(int code) {
        KeyStroke ks = KeyStroke.getKeyStroke(code, 0);
        KeyEvent e = new KeyEvent(canvas, KeyEvent.KEY_PRESSED, 0, 0, code, KeyEvent.CHAR_UNDEFINED);
        // notifyAction returns false when no enabled action is bound to the key, so an unbound key
        // fails the test here.
        assertTrue(SwingUtilities.notifyAction(canvas.getActionMap().get(canvas.getInputMap().get(ks)), ks, e, canvas, 0));
    }

    void release(int code) {
        KeyEvent e = new KeyEvent(canvas, KeyEvent.KEY_RELEASED, 0, 0, code, KeyEvent.CHAR_UNDEFINED);
        for (KeyListener l : canvas.getKeyListeners()) {
            l.keyReleased(e);
        }
    }

    static boolean has(Object[] listeners, Object l) {
        return Arrays.asList(listeners).contains(l);
    }

    /**
     * The configuration is registered under the tip text itself, so each node gets a Tooltip that
     * returns its own text; the 30x30 frame sits at x,y in the given layer.
     */
    ItemBase node(int x, int y, int layer, final String tip) {
        Node n = graph.createNode();
        GenericNodeRealizer r = (GenericNodeRealizer) graph.getRealizer(n);
        r.setFrame(new Rectangle2D.Double(x, y, 30, 30));
        pane.getLayerManager().setLayer(n, layer);
        NodeRealizerConfigs f = GenericNodeRealizer.getFactory();
        Map map = f.createMap();
        map.put(Tooltip.class, (Tooltip) item -> tip);
        f.addConfiguration(tip, map);
        f.applyConfiguration(r, tip);
        return r;
    }

    @Test
    public void zoomAreaToolFitsDraggedBoxAndRestoresCursor() {
        ZoomAreaTool tool = new ZoomAreaTool();
        tool.setZoomCursor(Cursor.getPredefinedCursor(Cursor.CROSSHAIR_CURSOR));
        pane.setViewCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        pane.addViewMode(tool);
        // Adding the tool swaps in its zoom cursor; removing it must bring back the hand cursor
        // the pane had before.
        assertEquals(Cursor.CROSSHAIR_CURSOR, pane.getViewCursor().getType());
        // The screen box from 100,50 to 200,100 is 100x50, so it fits the 400x200 canvas at zoom
        // 4, centred on 150,75.
        drag(100, 50, 200, 100);
        assertEquals(4, pane.getZoom(), 1e-9);
        assertEquals(new Point2D.Double(150, 75), pane.getCenter());
        pane.removeViewMode(tool);
        assertEquals(Cursor.HAND_CURSOR, pane.getViewCursor().getType());
    }

    @Test
    public void zoomAreaToolWidensSmallBoxAroundItsCentre() {
        pane.setZoom(2);
        pane.addViewMode(new ZoomAreaTool());
        // world box 100,100 4x4 becomes 97,97 10x10; unwidened it would give zoom 50
        drag(200, 200, 208, 208);
        assertEquals(20, pane.getZoom(), 1e-9);
        assertEquals(new Point2D.Double(102, 102), pane.getCenter());
    }

    @Test
    public void heldKeyRunsModeUntilItsRelease() {
        ZoomAreaTool tool = new ZoomAreaTool();
        KeyBinding binding = new KeyBinding(canvas, KeyEvent.VK_Z, tool);
        press(KeyEvent.VK_Z);
        // A second press models key repeat. The asserts show it adds no second key listener and
        // does not register the tool twice as a mouse listener.
        press(KeyEvent.VK_Z);
        assertTrue(binding.isActive() && tool.active);
        assertEquals(1, canvas.getKeyListeners().length);
        assertEquals(1, Collections.frequency(Arrays.asList(canvas.getMouseListeners()), tool));
        // A release of another key must leave the mode running; only the release of VK_Z ends it.
        release(KeyEvent.VK_X);
        assertTrue(binding.isActive());
        release(KeyEvent.VK_Z);
        assertFalse(binding.isActive() || tool.active || has(canvas.getMouseListeners(), tool));
        assertEquals(0, canvas.getKeyListeners().length);
    }

    @Test
    public void bindingFinishedElsewhereKeepsOneListenerUntilARelease() {
        KeyBinding binding = new KeyBinding(canvas, KeyEvent.VK_Z, new ZoomAreaTool());
        press(KeyEvent.VK_Z);
        // Calling finish from outside ends the binding, but its key listener stays, and a later
        // press must not add a second one. The next release of any key, here VK_X, removes it.
        binding.finish();
        press(KeyEvent.VK_Z);
        assertEquals(1, canvas.getKeyListeners().length);
        binding.finish();
        release(KeyEvent.VK_X);
        assertEquals(0, canvas.getKeyListeners().length);
    }

    /**
     * Polls for up to 3 seconds, draining the event queue with an empty invokeAndWait every 20 ms,
     * until the tooltip equals the expected text or null. It returns whatever text is current, so
     * a timeout shows up as a failed assert rather than a hang.
     */
    String tipAfterRest(String expected) throws Exception {
        for (long end = System.currentTimeMillis() + 3000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            SwingUtilities.invokeAndWait(() -> { });
            if (expected == null ? canvas.getToolTipText() == null : expected.equals(canvas.getToolTipText())) {
                break;
            }
        }
        return canvas.getToolTipText();
    }

    @Test
    public void restingMouseShowsTooltipOfTopmostNode() throws Exception {
        // The frames 20..50 and 10..40 both contain 25,25, so getting "high" shows the layer-1
        // node is picked over the layer-0 one.
        node(20, 20, 1, "high");
        node(10, 10, 0, "low");
        new ViewContext(pane);
        mouse(MouseEvent.MOUSE_MOVED, 25, 25);
        // There is no tip right after the move; it appears only once the mouse has rested.
        assertNull(canvas.getToolTipText());
        assertEquals("high", tipAfterRest("high"));
        // The point 300,150 lies outside both frames, so the tip must clear.
        mouse(MouseEvent.MOUSE_MOVED, 300, 150);
        assertNull(tipAfterRest(null));
    }

    @Test
    public void boxSelectsNodesInsideThenDropsReleaseHandler() {
        // The box from 5,5 to 60,60 holds the first frame, 10..40, whole but only part of the
        // second, 50..80.
        ItemBase in = node(10, 10, 0, "a"), out = node(50, 10, 0, "b");
        pane.addViewMode(new SelectionHandler());
        int count = canvas.getMouseListeners().length;
        mouse(MouseEvent.MOUSE_PRESSED, 5, 5);
        mouse(MouseEvent.MOUSE_DRAGGED, 30, 30);
        // A right-button press and a further drag during the box drag do not end it; the extra
        // mouse listener counted below stays until the left release.
        mouse(MouseEvent.MOUSE_PRESSED, 30, 30, MouseEvent.BUTTON3);
        mouse(MouseEvent.MOUSE_DRAGGED, 60, 60);
        mouse(MouseEvent.MOUSE_ENTERED, 60, 60);
        assertEquals(count + 1, canvas.getMouseListeners().length);
        assertFalse(in.isSelected());
        mouse(MouseEvent.MOUSE_RELEASED, 60, 60);
        assertTrue(in.isSelected());
        assertFalse(out.isSelected());
        assertEquals(count, canvas.getMouseListeners().length);
    }

    static int recorders(JPopupMenu popup) {
        int n = 0;
        for (Object l : popup.getPopupMenuListeners()) {
            // Only PopupRecorder listeners are counted, so other popup listeners are left out.
            n += l instanceof PopupRecorder ? 1 : 0;
        }
        return n;
    }

    static class Popup extends JPopupMenu {
        /**
         * show does nothing, so no window opens in a headless run; visibility changes are fired by
         * hand through the methods below.
         */
        public void show(Component c, int x, int y) {
        }

        void hidden() {
            firePopupMenuWillBecomeInvisible();
        }

        void cancelledAndShown() {
            firePopupMenuCanceled();
            firePopupMenuWillBecomeVisible();
        }
    }

    @Test
    public void popupHideDetachesRecorderAsFlagsSayOnce() {
        MouseAdapter recorder = CanvasPane.eventRecorderOf(pane);
        Popup motion = new Popup(), both = new Popup();
        // The two popups get different flag pairs: motion passes true,false and both passes
        // true,true. After both is hidden, the recorder leaves the mouse listeners but stays a
        // motion listener.
        pane.showPopup(motion, 0, 0, true, false);
        pane.showPopup(both, 0, 0, true, true);
        both.hidden();
        assertFalse(has(canvas.getMouseListeners(), recorder));
        assertTrue(has(canvas.getMouseMotionListeners(), recorder));
        // Hiding both again must change nothing, and cancelling then re-showing motion keeps the
        // recorder attached with one PopupRecorder on it. Only hiding motion detaches the recorder
        // from the motion listeners and drops that PopupRecorder.
        both.hidden();
        motion.cancelledAndShown();
        assertTrue(has(canvas.getMouseMotionListeners(), recorder));
        assertEquals(1, recorders(motion));
        motion.hidden();
        assertFalse(has(canvas.getMouseMotionListeners(), recorder));
        assertEquals(0, recorders(motion));
    }
}
