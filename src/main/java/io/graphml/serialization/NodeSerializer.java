/*
 * The type of the node serializers that GraphmlSerializerRegistry keeps in its node list.
 */
package io.graphml.serialization;

/**
 * Reads and writes one kind of node realizer.
 */
public interface NodeSerializer {
}
