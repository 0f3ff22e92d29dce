/* Stand-in for the GraphML engine: parse listener. */
package io.graphml.serialization;

class ParseListener {
  ParseListener(GraphmlSerializerRegistry registry) {}
}
