/*
 * Stand-in for the GraphML engine: the data writer installed for a NodeRecord graph that has
 * GroupingSupport; it keeps that support and the graph it writes the grouping data of.
 */
package io.graphml.serialization;

import b.M.T.GroupingSupport;
import b.lookup.BaseGraph;
import b.o.A.n.B;

class GroupingDataWriter extends B {
  final GroupingSupport support;
  final BaseGraph graph;

  GroupingDataWriter(GroupingSupport support, BaseGraph graph) {
    this.support = support;
    this.graph = graph;
  }
}
