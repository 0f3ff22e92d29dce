/*
 * An undo manager that owns a redo action and keeps it enabled only while there is an edit to
 * redo: the state is refreshed after an undo and after a new edit, and the action refreshes it
 * after its redo.
 */
package app.table;

import javax.swing.Action;
import javax.swing.undo.UndoableEdit;

public class UndoManager extends javax.swing.undo.UndoManager {

    private final RedoAction redoAction = new RedoAction(this);

    public Action getRedoAction() {
        return redoAction;
    }

    public synchronized void undo() {
        super.undo();
        updateActions(this);
    }

    public synchronized boolean addEdit(UndoableEdit edit) {
        boolean added = super.addEdit(edit);
        updateActions(this);
        return added;
    }

    static void updateActions(UndoManager manager) {
        manager.redoAction.setEnabled(manager.canRedo());
    }
}
