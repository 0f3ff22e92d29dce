/* Stand-in for the GraphML engine: element parser. */
package io.graphml.serialization;

import b.o.A.input.ElementParser;

class GraphParser implements ElementParser {
  GraphParser(GraphmlSerializerRegistry registry) {}
}
