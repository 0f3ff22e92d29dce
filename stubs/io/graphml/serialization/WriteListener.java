/* Stand-in for the GraphML engine: write listener. */
package io.graphml.serialization;

class WriteListener {
  WriteListener(GraphmlSerializerRegistry registry) {}
}
