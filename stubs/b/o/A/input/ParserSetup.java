/*
 * Stand-in for the outside library: what a read uses, as the hooks put it in: element parsers,
 * type deserializers, handlers by key class, parse listeners, the type resolver and properties.
 */
package b.o.A.input;

import b.util.ListenerList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ParserSetup {
  private final List elementParsers = new ArrayList();
  private final List typeDeserializers = new ArrayList();
  private final Map handlers = new HashMap();
  private final ListenerList parseEvents = new ListenerList();
  private final Map properties = new HashMap();
  private TypeResolver typeResolver;

  public void addElementParser(ElementParser parser) {
    elementParsers.add(parser);
  }

  public List getElementParsers() {
    return elementParsers;
  }

  public void addTypeDeserializer(Object deserializer) {
    typeDeserializers.add(deserializer);
  }

  public List getTypeDeserializers() {
    return typeDeserializers;
  }

  public void putHandler(Class key, Object handler) {
    handlers.put(key, handler);
  }

  public Object getHandler(Class key) {
    return handlers.get(key);
  }

  public ListenerList getParseEvents() {
    return parseEvents;
  }

  public void setProperty(String key, Object value) {
    properties.put(key, value);
  }

  public Map getProperties() {
    return properties;
  }

  public TypeResolver getTypeResolver() {
    return typeResolver;
  }

  public void setTypeResolver(TypeResolver typeResolver) {
    this.typeResolver = typeResolver;
  }
}
