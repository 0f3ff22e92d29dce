/* Stand-in for the GraphML engine: output handler. */
package io.graphml.serialization;

import b.o.A.n.OutputHandler;

class NodeWriter implements OutputHandler {
  NodeWriter(GraphmlSerializerRegistry registry) {}
}
