/*
 * Reads port user data from elements named portuserdata and decodes it with the handler from
 * getDataHandler, which a subclass may override to change the decoding.
 */
package io.graphml.serialization;

import b.M.GraphPort;
import b.o.A.input.ParseContext;
import b.o.A.input.ParseException;
import b.util.DataHandler;
import b.util.DataHandlers;

import org.w3c.dom.Node;

/**
 * Serializer for user data registered at Port objects.
 */
public class PortUserDataSerializer extends UserDataDeserializer {
  public String getLocalName() {
    return "portuserdata";
  }
  
  public void deserialize(GraphPort target, Node node, ParseContext context)
      throws ParseException {
    Object value = UserDataSupport.readValue(node, context, getDataHandler());
    // A null result leaves any user data already on the port untouched.
    if (value != null) target.setUserData(value);
  }

  protected DataHandler getDataHandler() {
    return DataHandlers.defaultHandler();
  }
}
