/* Stand-in for the GraphML engine: writer handler. */
package io.graphml.serialization;

class MarkerHandler {
}
