/*
 * Stand-in for the outside library: a drawable graph. Its default edge renderer starts as a
 * poly-line renderer; its grouping support is null until one is set.
 */
package b.M;

import b.M.T.GroupingSupport;
import b.lookup.BaseGraph;

public class NodeRecord extends BaseGraph {
  private final EdgeRenderer defaultEdgeRenderer = new Qo();
  private GroupingSupport groupingSupport;

  public EdgeRenderer getDefaultEdgeRenderer() {
    return defaultEdgeRenderer;
  }

  public GroupingSupport getGroupingSupport() {
    return groupingSupport;
  }

  public void setGroupingSupport(GroupingSupport groupingSupport) {
    this.groupingSupport = groupingSupport;
  }
}
