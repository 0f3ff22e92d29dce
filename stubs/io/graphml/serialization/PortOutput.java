/* Stand-in for the GraphML engine: writer provider. */
package io.graphml.serialization;

class PortOutput {
  PortOutput(GraphmlSerializerRegistry registry) {}
}
