/*
 * A redo action for an UndoManager that starts disabled. When triggered, it redoes an edit and
 * then has the manager refresh the enabled state of its actions.
 */
package app.table;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Internal action for redoing an undone edit.
 */
final class RedoAction extends AbstractAction {

    private final UndoManager manager;
    private static final long keySeed = KeySource.create(-6470618118369627362L, 755664727700390442L, null).derive(156082226243869L);

    /**
     * Constructs a redo action for the given manager.
     */
    RedoAction(UndoManager manager) {
        super("Redo");
        final long key = keySeed ^ 0x57FEA3C10BE1L;
        this.manager = manager;

        // Starts disabled; enabling is left to the manager's action updates.
        setEnabled(false);
    }

    // implements java.awt.event.ActionListener
    public void actionPerformed(ActionEvent evt) {
        manager.redo();
        // Refreshes after the redo, so the enabled states reflect the manager's state after the
        // edit.
        UndoManager.updateActions(manager);
    }
}
