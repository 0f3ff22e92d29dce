/*
 * Output handler that checks whether a write event's lookup yields an entry for the realizer class
 * cached in GraphmlSerializerRegistry and, if so, attaches a SerializerListWriter at DEFAULT
 * precedence.
 */
package io.graphml.serialization;

import b.o.A.n.OutputHandler;
import b.o.A.n.WriteEvent;

/**
 * Adds a serializer list writer to the write event if the event's
 * lookup provides an entry for the realizer class.
 */
class NodeRealizerWriter implements OutputHandler  {
  private final GraphmlSerializerRegistry registry;
  
  NodeRealizerWriter(GraphmlSerializerRegistry registry) {
    this.registry = registry;
  }
  
  public void writeRealizerSerializer(WriteEvent w) {
    // Shares the lazily loaded realizerClass cache with GraphmlSerializerRegistry.addBaseWriters,
    // so whichever runs first loads the class; a null lookup result means no handler is added.
    if(w.getLookup().lookup(GraphmlSerializerRegistry.realizerClass == null ?
        (GraphmlSerializerRegistry.realizerClass = GraphmlSerializerRegistry.loadClass("b.o.A.l.um")) :
        GraphmlSerializerRegistry.realizerClass) != null ) {
      w.addHandler(new SerializerListWriter(null), b.o.A.Precedence.DEFAULT);
    }
  }
  
}
