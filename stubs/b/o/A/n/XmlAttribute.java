/* Stand-in for the outside library: an XML attribute: name, namespace and value. */
package b.o.A.n;

public class XmlAttribute {
  private final String name;
  private final String namespace;
  private final String value;

  public XmlAttribute(String name, String namespace, String value) {
    this.name = name;
    this.namespace = namespace;
    this.value = value;
  }

  public String getName() {
    return name;
  }

  public String getNamespace() {
    return namespace;
  }

  public String getValue() {
    return value;
  }
}
