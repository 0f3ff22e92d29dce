/*
 * Holds one property value together with its name, namespace uri and DataType, and exposes them
 * through the PropertyEntry getters; the fields are set only in the constructor and never changed.
 */
package io.graphml.serialization;

import b.o.A.n.DataType;

/**
 * Named property value together with its namespace uri and data type.
 */
class RealizerEntry implements PropertyEntry {
  private Object value;
  private String name;
  private DataType type;
  private String uri;

  /**
   * Returns the uri of the realizer this property belongs to.
   * @return the uri of the realizer this property belongs to.
   */
  public String getUri() {
    return uri;
  }

  /**
   * Stores the arguments as given, without null checks; the parameter order is name, uri, type,
   * value.
   */
  public RealizerEntry(final String name, final String uri,
                        final DataType type, final Object value) {
    this.value = value;
    this.name = name;
    this.type = type;
    this.uri = uri;
  }

  public String getName() {
    return name;
  }

  public DataType getType() {
    return type;
  }

  public Object getValue() {
    return value;
  }
}
