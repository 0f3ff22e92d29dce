/*
 * A Swing action whose name is the given key. It forwards every event to its owner as command 0,
 * with the target that the owner resolves from the event.
 */
package app.table;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Action that forwards its events to an {@link ActionOwner}.
 */
class ActionBinding extends AbstractAction {

    private final ActionOwner owner;

    /**
     * Constructs an action with the given name for the given owner.
     */
    ActionBinding(ActionOwner owner, String key) {
        super(key);

        this.owner = owner;
    }

    // implements java.awt.event.ActionListener
    public void actionPerformed(ActionEvent evt) {
        // The target is resolved per event, so one action instance can act on different targets.
        owner.runCommand((byte) 0, 
                              owner.resolveTarget(evt));
    }
}
