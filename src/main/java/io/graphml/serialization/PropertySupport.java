/*
 * Reads serialization properties from a write context: a property is true only when the context
 * holds Boolean.TRUE under its key.
 */
package io.graphml.serialization;

import b.o.A.n.WriteContext;

final class PropertySupport {
  private PropertySupport() {}

  static boolean isTrue(WriteContext context, String key) {
    return Boolean.TRUE.equals(context.getProperty(key));
  }
}
