/*
 * Registers the name ProxyAutoBoundsNode for nodes of class b.M.T.a. That class is resolved on the
 * first getNodeClass call and cached in a static field; everything else comes from
 * GenericNodeSerializer.
 */
package io.graphml.serialization;

/**
 * Provides serialization support for
 * {@link b.M.T.a}.
 */
public class ProxyAutoBoundsNodeSerializer extends GenericNodeSerializer {

  static Class nodeClass;
  
  public String getName() {
    return "ProxyAutoBoundsNode";
  }

  public Class getNodeClass() {
    return nodeClass == null ?
        (nodeClass = loadClass("b.M.T.a")) : nodeClass;
  }
  
  static Class loadClass(String name) {
    try {
      return Class.forName(name);
    } catch (ClassNotFoundException cnfe) {
      throw new NoClassDefFoundError(cnfe.getMessage());
    }
  }
  
  
}
