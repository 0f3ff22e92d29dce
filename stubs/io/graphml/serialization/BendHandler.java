/* Stand-in for the GraphML engine: parser handler. */
package io.graphml.serialization;

class BendHandler {
  BendHandler(GraphmlSerializerRegistry registry) {}
}
