/*
 * Stand-in for the GraphML engine: the handler that NodeRealizerWriter attaches to a write event to
 * write a realizer through the serializers of its registry; it keeps the registry it is given,
 * which may be null.
 */
package io.graphml.serialization;

class SerializerListWriter {
  final GraphmlSerializerRegistry registry;

  SerializerListWriter(GraphmlSerializerRegistry registry) {
    this.registry = registry;
  }
}
