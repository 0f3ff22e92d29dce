/* Stand-in for the GraphML engine: reader provider. */
package io.graphml.serialization;

class GraphStyleInput {
}
