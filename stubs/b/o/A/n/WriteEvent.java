/* Stand-in for the outside library: the writing of one item, with its lookup and the handlers added for it. */
package b.o.A.n;

import b.lookup.Lookup;
import b.o.A.Precedence;

import java.util.LinkedHashMap;
import java.util.Map;

public class WriteEvent {
  private final Lookup lookup;
  private final Map handlers = new LinkedHashMap();

  public WriteEvent(Lookup lookup) {
    this.lookup = lookup;
  }

  public Lookup getLookup() {
    return lookup;
  }

  public void addHandler(Object handler, Precedence precedence) {
    handlers.put(handler, precedence);
  }

  /** The added handlers, each mapped to its precedence, in the order added. */
  public Map getHandlers() {
    return handlers;
  }
}
