/* Stand-in for the GraphML engine: element parser. */
package io.graphml.serialization;

import b.o.A.input.ElementParser;

class PortParser implements ElementParser {
  PortParser(GraphmlSerializerRegistry registry) {}
}
