/* Stand-in for the outside library: the grouping support a NodeRecord may have. */
package b.M.T;

import b.M.NodeRecord;
import b.lookup.BaseGraph;

public class GroupingSupport {
  /** Returns the grouping support of the graph, or null if it is no NodeRecord or has none. */
  public static GroupingSupport forGraph(BaseGraph graph) {
    return graph instanceof NodeRecord ? ((NodeRecord) graph).getGroupingSupport() : null;
  }
}
