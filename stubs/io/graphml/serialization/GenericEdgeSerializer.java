/* Stand-in for the GraphML engine: edge serializer. */
package io.graphml.serialization;

class GenericEdgeSerializer implements EdgeSerializer {
}
