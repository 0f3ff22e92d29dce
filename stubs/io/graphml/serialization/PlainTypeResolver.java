/* Stand-in for the GraphML engine: type resolver. */
package io.graphml.serialization;

import b.o.A.input.TypeResolver;

class PlainTypeResolver extends TypeResolver {
}
