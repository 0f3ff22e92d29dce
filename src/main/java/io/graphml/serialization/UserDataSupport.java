/*
 * Reads the value of a user data element: the element's text, turned into a value by the given
 * DataHandler, which may give null.
 */
package io.graphml.serialization;

import b.o.A.input.ParseContext;
import b.util.DataHandler;

import org.w3c.dom.Node;

final class UserDataSupport {
  private UserDataSupport() {}

  static Object readValue(Node node, ParseContext context, DataHandler handler) {
    return handler.parse(node.getTextContent());
  }
}
