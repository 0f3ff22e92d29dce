/*
 * Stand-in for the outside library: what a write uses, as the hooks put it in: handlers by key
 * class, output handlers, type serializers, write listeners and properties.
 */
package b.o.A.n;

import b.util.ListenerList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WriterSetup {
  private final Map handlers = new HashMap();
  private final List outputHandlers = new ArrayList();
  private final List typeSerializers = new ArrayList();
  private final ListenerList writeEvents = new ListenerList();
  private final Map properties = new HashMap();

  public void putHandler(Class key, Object handler) {
    handlers.put(key, handler);
  }

  public Object getHandler(Class key) {
    return handlers.get(key);
  }

  public void addOutputHandler(OutputHandler handler) {
    outputHandlers.add(handler);
  }

  public List getOutputHandlers() {
    return outputHandlers;
  }

  public void addTypeSerializer(Object serializer) {
    typeSerializers.add(serializer);
  }

  public List getTypeSerializers() {
    return typeSerializers;
  }

  public ListenerList getWriteEvents() {
    return writeEvents;
  }

  public void setProperty(String key, Object value) {
    properties.put(key, value);
  }

  public Map getProperties() {
    return properties;
  }
}
