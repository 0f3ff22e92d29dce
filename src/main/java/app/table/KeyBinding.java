/*
 * Binds a key to a view mode. Pressing the key on the view component runs command 0, which starts
 * the binding: the mode is added to the canvas pane that holds the component, and a
 * KeyReleaseListener waits for the key's release, which finishes the binding and removes the mode.
 */
package app.table;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.JComponent;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

public class KeyBinding implements ActionOwner {

    final JComponent view;
    private final int keyCode;
    private final MouseAdapterBase mode;
    private boolean active;
    private CanvasPane pane;
    private KeyReleaseListener releaseListener;

    /**
     * Binds the key to the mode on the given view component, which shows the canvas of a pane.
     */
    public KeyBinding(JComponent view, int keyCode, MouseAdapterBase mode) {
        this.view = view;
        this.keyCode = keyCode;
        this.mode = mode;
        String name = KeyEvent.getKeyText(keyCode);
        view.getInputMap().put(KeyStroke.getKeyStroke(keyCode, 0), name);
        view.getActionMap().put(name, new ActionBinding(this, name));
    }

    /**
     * Command 0 starts the binding on the given canvas pane; a held key repeats the press, and
     * those repeats find the binding active and do nothing.
     */
    public void runCommand(byte command, Object target) {
        if (command != 0 || active) {
            return;
        }
        active = true;
        pane = (CanvasPane) target;
        // A listener left from a binding finished by other means is still attached; it is kept.
        if (releaseListener == null) {
            releaseListener = new KeyReleaseListener(this);
            view.addKeyListener(releaseListener);
        }
        pane.addViewMode(mode);
    }

    /**
     * Returns the canvas pane that holds the component the key was pressed on.
     */
    public Object resolveTarget(ActionEvent e) {
        return SwingUtilities.getAncestorOfClass(CanvasPane.class, (Component) e.getSource());
    }

    public boolean isActive() {
        return active;
    }

    public void finish() {
        active = false;
        pane.removeViewMode(mode);
    }

    static int getKeyCode(KeyBinding binding) {
        return binding.keyCode;
    }

    static void setReleaseListener(KeyBinding binding, KeyReleaseListener listener) {
        binding.releaseListener = listener;
    }
}
