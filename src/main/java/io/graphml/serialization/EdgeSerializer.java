/*
 * The type of the edge serializers that GraphmlSerializerRegistry keeps in its edge list.
 */
package io.graphml.serialization;

/**
 * Reads and writes one kind of edge renderer.
 */
public interface EdgeSerializer {
}
