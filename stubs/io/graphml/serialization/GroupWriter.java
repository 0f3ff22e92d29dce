/* Stand-in for the GraphML engine: output handler. */
package io.graphml.serialization;

import b.o.A.n.OutputHandler;
import b.o.A.n.WriteEvent;

class GroupWriter implements OutputHandler {
  GroupWriter(GraphmlSerializerRegistry registry) {}

  public void writeRealizerSerializer(WriteEvent event) {}
}
