/*
 * Base of the readers of user data: a subclass names the element it reads and puts the value it
 * finds there on the target port.
 */
package io.graphml.serialization;

import b.M.GraphPort;
import b.o.A.input.ParseContext;
import b.o.A.input.ParseException;

import org.w3c.dom.Node;

/**
 * Reads user data from elements of one local name.
 */
public abstract class UserDataDeserializer {

  public abstract String getLocalName();

  public abstract void deserialize(GraphPort target, Node node, ParseContext context)
      throws ParseException;
}
