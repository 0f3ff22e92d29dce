/* Stand-in for the GraphML engine: node serializer. */
package io.graphml.serialization;

class GroupNodeSerializer implements NodeSerializer {
}
