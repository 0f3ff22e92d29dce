/* Stand-in for the GraphML engine: output handler. */
package io.graphml.serialization;

import b.o.A.n.OutputHandler;
import b.o.A.n.WriteEvent;

class NodeWriter implements OutputHandler {
  NodeWriter(GraphmlSerializerRegistry registry) {}

  public void writeRealizerSerializer(WriteEvent event) {}
}
