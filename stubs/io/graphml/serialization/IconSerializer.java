/* Stand-in for the GraphML engine: value type serializer. */
package io.graphml.serialization;

class IconSerializer {
}
