/*
 * Serializer of generic node realizers, registered under the name GenericNode. Subclasses bind
 * another name to another realizer class.
 */
package io.graphml.serialization;

import b.M.GenericNodeRealizer;

/**
 * Serializer for generic node realizers.
 */
public class GenericNodeSerializer implements NodeSerializer {

  public String getName() {
    return "GenericNode";
  }

  public Class getNodeClass() {
    return GenericNodeRealizer.class;
  }
}
