/* Stand-in for the GraphML engine: edge serializer. */
package io.graphml.serialization;

class ArcEdgeSerializer implements EdgeSerializer {
}
