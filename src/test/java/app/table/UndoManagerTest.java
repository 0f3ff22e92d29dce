/*
 * Tests that the redo action from an UndoManager is enabled only while an edit can be redone. It
 * starts disabled, turns on after an undo, and turns off again once the edit is redone or a new
 * edit is added.
 */
package app.table;

import static org.junit.Assert.*;

import javax.swing.Action;
import javax.swing.undo.AbstractUndoableEdit;

import org.junit.Test;

public class UndoManagerTest {

    /**
     * JUnit builds a new instance for each test, so each test starts with an empty manager and its
     * own redo action.
     */
    final UndoManager manager = new UndoManager();
    final Action redo = manager.getRedoAction();

    @Test
    public void redoActionEnabledOnlyWhileAnEditCanBeRedone() {
        AbstractUndoableEdit edit = new AbstractUndoableEdit();
        manager.addEdit(edit);
        assertFalse(redo.isEnabled());
        manager.undo();
        assertTrue(redo.isEnabled());
        redo.actionPerformed(null);
        assertTrue(edit.canUndo());
        assertFalse(redo.isEnabled());
    }

    @Test
    public void newEditAfterUndoDisablesRedo() {
        manager.addEdit(new AbstractUndoableEdit());
        manager.undo();
        manager.addEdit(new AbstractUndoableEdit());
        assertFalse(redo.isEnabled());
    }
}
