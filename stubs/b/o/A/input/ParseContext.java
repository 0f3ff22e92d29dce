/* Stand-in for the outside library: the state of one read, holding the graph being read. */
package b.o.A.input;

import b.lookup.BaseGraph;

public class ParseContext {
  private final BaseGraph graph;

  public ParseContext(BaseGraph graph) {
    this.graph = graph;
  }

  public BaseGraph getGraph() {
    return graph;
  }
}
