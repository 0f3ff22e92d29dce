/*
 * A key listener on a binding's view that finishes the binding when its key is released and
 * detaches itself once the binding is inactive.
 */
package app.table;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

/**
 * Finishes the key binding when its key is released and removes itself
 * once the binding is no longer active.
 */
class KeyReleaseListener implements KeyListener {

    private final KeyBinding owner;

    KeyReleaseListener(final KeyBinding owner) {
        this.owner = owner;
    }

    // implements java.awt.event.KeyListener
    public void keyTyped(KeyEvent e) {
    }

    // implements java.awt.event.KeyListener
    public void keyPressed(KeyEvent e) {
    }

    // implements java.awt.event.KeyListener
    public void keyReleased(KeyEvent e) {
        // Other keys are ignored while the binding is active.
        if (owner.isActive() && 
               e.getKeyCode() == KeyBinding.getKeyCode(owner)) {
            owner.finish();
        }

        // Checked after finish, so the listener removes itself on the same release that ended the
        // binding. It also removes itself on any release if the binding was already inactive, and
        // clears the binding's reference to it.
        if (!owner.isActive()) {
            owner.view.removeKeyListener(this);
            KeyBinding.setReleaseListener(owner, null);
        }
    }
}
