/* Stand-in for the GraphML engine: parser handler. */
package io.graphml.serialization;

class EdgeHandler {
  EdgeHandler(GraphmlSerializerRegistry registry) {}
}
