/* Stand-in for the GraphML engine: output handler. */
package io.graphml.serialization;

import b.o.A.n.OutputHandler;

class GroupWriter implements OutputHandler {
  GroupWriter(GraphmlSerializerRegistry registry) {}
}
