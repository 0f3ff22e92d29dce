/* Stand-in for the outside library: the listeners of one kind of event, in the order added. */
package b.util;

import java.util.ArrayList;
import java.util.List;

public class ListenerList {
  private final List listeners = new ArrayList();

  public void addListener(Object listener) {
    listeners.add(listener);
  }

  public List getListeners() {
    return listeners;
  }
}
