/*
 * A named property value with its namespace uri and data type.
 */
package io.graphml.serialization;

import b.o.A.n.DataType;

interface PropertyEntry {
  String getUri();

  String getName();

  DataType getType();

  Object getValue();
}
