/*
 * The owner of an ActionBinding: it runs a command on a target that it resolves from the action
 * event.
 */
package app.table;

import java.awt.event.ActionEvent;

interface ActionOwner {

    void runCommand(byte command, Object target);

    Object resolveTarget(ActionEvent e);
}
